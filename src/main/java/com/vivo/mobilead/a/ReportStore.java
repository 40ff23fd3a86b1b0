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

/**
 * One store of reports over SQLite: inserts, updates and deletes run in order on its own thread,
 * and queries run on the caller's thread.
 */
public class ReportStore {
    /**
     * volatile, so the double-checked creation below publishes a fully built instance.
     */
    private static volatile ReportStore instance;
    private AtomicInteger openCount;
    private ReportDatabaseHelper helper;
    private SQLiteDatabase database;
    private Handler handler;
    private HandlerThread thread;

    public ReportStore() {
        openCount = new AtomicInteger();
    }

    public static ReportStore getInstance() {
        if (instance == null) {
            synchronized (ReportStore.class) {
                if (instance == null) {
                    instance = new ReportStore();
                }
            }
        }
        return instance;
    }

    // Reference-counted: the database is opened on the first call and closed by closeDatabase() after the last one.
    final synchronized SQLiteDatabase openDatabase() {
        // Before init there is no helper: null is returned and the count is left alone.
        if (helper == null) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return null;
        } else {
            // Only the first open gets the database; later opens share it.
            if (openCount.incrementAndGet() == 1) {
                database = helper.getWritableDatabase();
            }
            return database;
        }
    }

    /**
     * The database closes only when the count falls back to 0, so one task's close never cuts off
     * another's open database.
     */
    final synchronized void closeDatabase() {
        if (helper == null) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (database == null) {
            VADLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            if (openCount.decrementAndGet() == 0) {
                database.close();
                database = null;
            }
        }
    }

    /**
     * Must run before insert, update or delete, because it creates their handler; it keeps the
     * application context, not an activity.
     */
    public final synchronized void init(Context context) {
        helper = new ReportDatabaseHelper(context.getApplicationContext());
        // A single thread runs posted tasks one at a time in posting order, so an update or delete
        // posted after an insert sees the row id that insert set.
        thread = new HandlerThread(StringDecoder.decode("", ""));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public final void insert(ReportRecord record) {
        handler.post(new ReportInsertTask(this, record));
    }

    public final List<ReportRecord> queryAll() {
        // Runs synchronously on the caller's thread; after any failure it returns the records read
        // so far, possibly none.
        List<ReportRecord> results = new ArrayList();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = openDatabase();
            String whereClause = new StringBuffer().append(StringDecoder.decode("", "")).toString();
            cursor = db.query(StringDecoder.decode("", ""), null, whereClause, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int stateIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int state = cursor.getInt(stateIndex);
                    // A negative state counts as 5, and then every state is raised by one: a
                    // stored 2 loads as 3, and -1 loads as 6.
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

                    ReportRecord record = new ReportRecord(source, target, createdAt, type, state, rowId);
                    record.setClickUrl(clickUrl);
                    record.setImpUrl(impUrl);
                    record.setDeeplink(deeplink);
                    record.setRetry(retry);
                    record.setAttempts(attempts);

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

            // Closing in finally keeps the open count balanced after a failure.
            closeDatabase();
        }

        VADLog.d(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(results.size()).toString());
        return results;
    }

    public final void update(ReportRecord record) {
        handler.post(new ReportUpdateTask(this, record));
    }

    public final void delete(ReportRecord record) {
        handler.post(new ReportDeleteTask(this, record));
    }
}
