package com.vivo.mobilead.manager;

import com.vivo.mobilead.a.ReportRecord;
import com.vivo.mobilead.a.ReportStore;
import com.vivo.mobilead.request.UrlChecker;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.VADLog;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Sends the SDK's reports, keeps the ones that fail in the report store, and sends them again when the network returns.
 */
public final class ParamReplacer {
    /** How often a report is tried before it is dropped. */
    static final int MAX_TRIES = 3;
    private static final ParamReplacer instance = new ParamReplacer();

    private ParamReplacer() {
    }

    public static ParamReplacer getInstance() {
        return instance;
    }

    /** Calls the report address off the calling thread; a failed report is stored for the next try. */
    public Future<Boolean> send(final String source, final String url, final int type) {
        // Runs on the TaskExecutor; the Future holds true only when this first call reached the
        // address.
        return TaskExecutor.getInstance().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (UrlChecker.isReachable(url)) {
                    return true;
                }
                // This call was the first try, so the record starts with one attempt and MAX_TRIES
                // as its limit.
                ReportRecord record = new ReportRecord(source, url, System.currentTimeMillis(), type, 0, -1);
                record.setRetry(MAX_TRIES);
                record.setAttempts(1);
                ReportStore.getInstance().insert(record);
                return false;
            }
        });
    }

    /** Sends the stored reports again: a sent one, or one out of tries, is deleted; the others keep their count. */
    public Future<Integer> retryPendingReports() {
        return TaskExecutor.getInstance().submit(new Callable<Integer>() {
            @Override
            public Integer call() {
                int sent = 0;
                // Each pass adds one attempt to a report that fails again: sent once, then two
                // failed passes, make 3 and it is deleted.
                for (ReportRecord record : ReportStore.getInstance().queryAll()) {
                    if (UrlChecker.isReachable(record.getTarget())) {
                        sent++;
                        ReportStore.getInstance().delete(record);
                    } else {
                        record.setAttempts(record.getAttempts() + 1);
                        // A report is deleted once its attempts reach its limit, even though this
                        // last try failed.
                        if (record.getAttempts() >= record.getRetry()) {
                            ReportStore.getInstance().delete(record);
                        } else {
                            ReportStore.getInstance().update(record);
                        }
                    }
                }
                VADLog.i("ParamReplacer", "reports sent again: " + sent);
                // Counts only the reports this pass sent.
                return sent;
            }
        });
    }

    /** Asks again for what failed while offline: the SDK settings, until they have arrived. */
    public void retryPendingRequests() {
        // Once the settings have arrived, nothing is asked again.
        if (!ConfigManager.getInstance().isLoaded()) {
            VivoAdManager.getInstance().loadConfig();
        }
    }
}
