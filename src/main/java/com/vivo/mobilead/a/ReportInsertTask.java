/*
 * Writes one report record as a new row in the report database, then gives the record the row id
 * that the insert returned, so ReportUpdateTask and ReportDeleteTask can find that row later. Each
 * run opens the store's database once and closes it in a finally block, and any exception is
 * logged and swallowed rather than passed on.
 */
package com.vivo.mobilead.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

final class ReportInsertTask implements Runnable {
    private ReportStore store;
    private ReportRecord record;

    ReportInsertTask(ReportStore store, ReportRecord record) {
        this.store = store;
        this.record = record;
    }

    @Override
    public final void run() {
        VADLog.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis()).toString());

        // A null record does nothing beyond the start log entry above, and the database is never
        // opened.
        if (record == null) {
            return;
        }

        try {
            VADLog.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.record.getSource()).append(StringDecoder.decode("", "")).append(this.record.getState()).append(StringDecoder.decode("", "")).append(this.record.getDeeplink()).toString());
            SQLiteDatabase db = store.openDatabase();
            ContentValues values = new ContentValues();
            // Every field except the row id and the deep link is written on every insert; the
            // database assigns the row id.
            values.put(StringDecoder.decode("", ""), record.getSource());
            values.put(StringDecoder.decode("", ""), record.getCreatedAt());
            values.put(StringDecoder.decode("", ""), record.getTarget());
            values.put(StringDecoder.decode("", ""), record.getType());
            values.put(StringDecoder.decode("", ""), record.getState());
            values.put(StringDecoder.decode("", ""), record.getClickUrl());
            values.put(StringDecoder.decode("", ""), record.getImpUrl());
            values.put(StringDecoder.decode("", ""), record.getRetry());
            values.put(StringDecoder.decode("", ""), record.getAttempts());
            // The deep link is written only when it is non-empty, so an empty or null link leaves
            // the column out and the row gets the column's default.
            if (!TextUtils.isEmpty(record.getDeeplink())) {
                values.put(StringDecoder.decode("", ""), record.getDeeplink());
            }

            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and
            // whatever it returns becomes the record's row id, which the later update and delete
            // tasks match on.
            long rowId = db.insert(StringDecoder.decode("", ""), null, values);
            record.setRowId(rowId);
            VADLog.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis()).toString());
        } catch (Exception err) {
            VADLog.e(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(err).toString());
        } finally {
            store.closeDatabase();
        }
    }
}
