/*
 * Writes a stored report's current state and attempt count back to its row, found by row id; every
 * other column keeps the value it was inserted with.
 */
package com.vivo.mobilead.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

/**
 * Stores a report's new state and tries.
 */
final class ReportUpdateTask implements Runnable {
    private ReportStore store;
    private ReportRecord record;

    ReportUpdateTask(ReportStore store, ReportRecord record) {
        this.store = store;
        this.record = record;
    }

    @Override
    public final void run() {
        try {
            SQLiteDatabase db = this.store.openDatabase();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), this.record.getState());
            values.put(StringDecoder.decode("", ""), this.record.getAttempts());
            // If no row has the id, for example after the delete task removed it, the update
            // changes zero rows and raises no error.
            db.update(StringDecoder.decode("", ""), values, StringDecoder.decode("", "") + "=?", new String[]{String.valueOf(this.record.getRowId())});
        } catch (Exception err) {
            VADLog.e("ReportStore", "update failed: " + err);
        } finally {
            // The database is closed whether or not the update throws; failures are only logged.
            this.store.closeDatabase();
        }
    }
}
