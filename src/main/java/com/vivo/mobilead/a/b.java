package com.vivo.mobilead.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class b {
    private static volatile b a;
    private AtomicInteger b;
    private a c;
    private SQLiteDatabase d;
    private Handler f;
    private HandlerThread e;

    public b() {
        b = new AtomicInteger();
    }

    public static b a() {
        if (a == null) {
            synchronized (b.class) {
                if (a == null) {
                    a = new b();
                }
            }
        }
        return a;
    }

    // Reference-counted: the database is opened on the first call and closed by d() after the last one.
    final synchronized SQLiteDatabase c() {
        if (c == null) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return null;
        } else {
            if (b.incrementAndGet() == 1) {
                d = c.getWritableDatabase();
            }
            return d;
        }
    }

    final synchronized void d() {
        if (c == null) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (d == null) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            if (b.decrementAndGet() == 0) {
                d.close();
                d = null;
            }
        }
    }

    public final synchronized void a(Context context) {
        c = new a(context.getApplicationContext());
        e = new HandlerThread(StringDecoder.decode("", ""));
        e.start();
        f = new Handler(e.getLooper());
    }

    public final void a(f record) {
        f.post(new c(this, record));
    }

    public final List<f> b() {
        List<f> results = new ArrayList();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = c();
            String whereClause = new StringBuffer().append(StringDecoder.decode("", "")).toString();
            cursor = db.query(StringDecoder.decode("", ""), null, whereClause, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int stateIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int state = cursor.getInt(stateIndex);
                    if (state < 0) {
                        state = 5;
                    }

                    state++;
                    int startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    long rowId = cursor.getLong(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    String source = cursor.getString(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    String target = cursor.getString(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    long createdAt = cursor.getLong(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int type = cursor.getInt(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    String clickUrl = cursor.getString(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    String impUrl = cursor.getString(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    String deeplink = cursor.getString(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int retry = cursor.getInt(startIndex);
                    startIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int attempts = cursor.getInt(startIndex);

                    f record = new f(source, target, createdAt, type, state, rowId);
                    record.c(clickUrl);
                    record.d(impUrl);
                    record.e(deeplink);
                    record.a(retry);
                    record.b(attempts);

                    results.add(record);
                }
            } else {
                VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        } catch (Exception err) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), err);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception err) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), err);
                }
            }

            d();
        }

        VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(results.size()).toString());
        return results;
    }

    public final void b(f record) {
        f.post(new d(this, record));
    }

    public final void c(f record) {
        f.post(new e(this, record));
    }
}
