package com.vivo.mobilead.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

/**
 * Stores a report's new state and tries.
 */
final class d implements Runnable {
    private b helper;
    private f record;

    d(b helper, f record) {
        this.helper = helper;
        this.record = record;
    }

    @Override
    public final void run() {
        try {
            SQLiteDatabase db = this.helper.c();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), this.record.j());
            values.put(StringDecoder.decode("", ""), this.record.o());
            db.update(StringDecoder.decode("", ""), values, StringDecoder.decode("", "") + "=?", new String[]{String.valueOf(this.record.i())});
        } catch (Exception err) {
            VADLog.e("ReportStore", "update failed: " + err);
        } finally {
            this.helper.d();
        }
    }
}
