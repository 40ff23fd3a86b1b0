package com.vivo.mobilead.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

public final class ReportDatabaseHelper extends SQLiteOpenHelper {
    public ReportDatabaseHelper(Context context) {
        this(context.getApplicationContext(), StringDecoder.decode("", ""));
    }

    private ReportDatabaseHelper(Context context, String name) {
        this(context, name, (byte) 0);
    }

    private ReportDatabaseHelper(Context context, String name, byte b) {
        this(context, name, '\u0000');
    }

    private ReportDatabaseHelper(Context context, String name, char c) {
        super(context, name, null, 4);
    }

    private static void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL(StringDecoder.decode("", ""));
        } catch (Exception err) {
            VADLog.e(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(err).toString());
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        try {
            db.execSQL(StringDecoder.decode("", ""));
        } catch (Exception err) {
            VADLog.e(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(err).toString());
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        VADLog.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(oldVersion).append(StringDecoder.decode("", "")).append(newVersion).toString());
        if (newVersion < oldVersion) {
            dropTable(db);
            onCreate(db);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        VADLog.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(oldVersion).append(StringDecoder.decode("", "")).append(newVersion).toString());
        if (newVersion > oldVersion) {
            dropTable(db);
            onCreate(db);
        }
    }
}
