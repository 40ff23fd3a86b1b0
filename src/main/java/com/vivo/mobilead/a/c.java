package com.vivo.mobilead.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

final class c implements Runnable {
    private b b_3;
    private f a;

    c(b helper, f rec) {
        b_3 = helper;
        a = rec;
    }

    @Override
    public final void run() {
        VADLog.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis()).toString());

        if (a == null) {
            return;
        }

        try {
            VADLog.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(this.a.e()).append(StringDecoder.decode("", "")).append(this.a.j()).append(StringDecoder.decode("", "")).append(this.a.m()).toString());
            SQLiteDatabase db = b_3.c();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), a.e());
            values.put(StringDecoder.decode("", ""), a.g());
            values.put(StringDecoder.decode("", ""), a.f());
            values.put(StringDecoder.decode("", ""), a.h());
            values.put(StringDecoder.decode("", ""), a.j());
            values.put(StringDecoder.decode("", ""), a.k());
            values.put(StringDecoder.decode("", ""), a.l());
            values.put(StringDecoder.decode("", ""), a.n());
            values.put(StringDecoder.decode("", ""), a.o());
            if (!TextUtils.isEmpty(a.m())) {
                values.put(StringDecoder.decode("", ""), a.m());
            }

            long rowId = db.insert(StringDecoder.decode("", ""), null, values);
            a.a(rowId);
            VADLog.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(System.currentTimeMillis()).toString());
        } catch (Exception err) {
            VADLog.e(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(err).toString());
        } finally {
            b_3.d();
        }
    }
}
