/*
 * Deletes one stored report's row from the report database by its row id, the value
 * ReportInsertTask set on the record after its insert.
 */
package com.vivo.mobilead.a;

import android.database.sqlite.SQLiteDatabase;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

/**
 * Deletes a report that is done with.
 */
final class ReportDeleteTask implements Runnable {
    private ReportStore store;
    private ReportRecord record;

    ReportDeleteTask(ReportStore store, ReportRecord record) {
        this.store = store;
        this.record = record;
    }

    @Override
    public final void run() {
        try {
            SQLiteDatabase db = this.store.openDatabase();
            // When no row has that id, the delete removes nothing and raises no error.
            db.delete(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "=?", new String[]{String.valueOf(this.record.getRowId())});
        } catch (Exception err) {
            VADLog.e("ReportStore", "delete failed: " + err);
        } finally {
            // The database is closed whether or not the delete throws, so each run pairs one open
            // with one close; failures are only logged.
            this.store.closeDatabase();
        }
    }
}
