package com.vivo.mobilead.cache;

import java.io.IOException;
import java.util.concurrent.Callable;

final class CleanupTask implements Callable<Void> {

    private DiskCache cache;

    CleanupTask(DiskCache cache) {this.cache = cache;}

    @Override
    public final Void call() throws IOException {
        synchronized (cache) {
            if (cache.journal == null) {
                return null;
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
