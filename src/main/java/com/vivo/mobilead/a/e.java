package com.vivo.mobilead.a;

import android.database.sqlite.SQLiteDatabase;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

/**
 * Deletes a report that is done with.
 */
final class e implements Runnable {
    private b helper;
    private f record;

    e(b helper, f record) {
        this.helper = helper;
        this.record = record;
    }

    @Override
    public final void run() {
        try {
            SQLiteDatabase db = this.helper.c();
            db.delete(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "=?", new String[]{String.valueOf(this.record.i())});
        } catch (Exception err) {
            VADLog.e("ReportStore", "delete failed: " + err);
        } finally {
            this.helper.d();
        }
    }
}
