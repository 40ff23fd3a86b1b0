package com.vivo.mobilead.cache;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * A disk cache of one file a key, at most MAX_SIZE bytes, that drops the least recently used entries first.
 * A journal in the folder records every change:
 * <pre>
 *     vivo.mobilead.cache       the header: a name, the journal version, the app version, the values an entry holds,
 *     1                         and a blank line
 *     1
 *     1
 *
 *     DIRTY key                 an edit has begun
 *     CLEAN key 1024            an edit was committed: the entry can be read, and has this many bytes
 *     REMOVE key                an edit was aborted, or the entry was dropped
 *     READ key                  the entry was read (it moves to the end of the use order)
 * </pre>
 * Opening replays the journal; an entry whose edit never ended is deleted. A journal that cannot be read is dropped
 * with the whole cache. A cleanup task on the cache's own thread trims it and compacts the journal.
 */
final class DiskCache {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TEMP = "journal.tmp";
    static final String JOURNAL_FILE_BACKUP = "journal.bkp";
    static final String MAGIC = "vivo.mobilead.cache";
    static final String VERSION = "1";
    private static final String APP_VERSION = "1";
    private static final String VALUE_COUNT = "1";
    /** The largest the cache grows: 20 MB. */
    static final long MAX_SIZE = 20L * 1024 * 1024;
    /**
     * An optional leading '-' and then 1 to 120 lowercase letters, digits or underscores: "img_01"
     * passes, but "Img" and a 121-character key do not.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("-?[a-z0-9_]{1,120}");
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";

    private final File directory;
    private final File journalFile;
    private final File journalFileTemp;
    private final File journalFileBackup;
    private final long maxSize;
    private long size = 0;
    Writer journal;
    int redundantOpCount;
    /** The entries in their order of use, the least recently used first. */
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * At most one thread, which ends after 60 idle seconds; submissions queue without bound.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final CleanupTask cleanupTask = new CleanupTask(this);

    private DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTemp = new File(directory, JOURNAL_FILE_TEMP);
        this.journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
        this.maxSize = maxSize;
    }

    /** Opens the cache in the folder, replaying its journal, or starts an empty one. */
    static DiskCache open(File directory) throws IOException {
        File backup = new File(directory, JOURNAL_FILE_BACKUP);
        // A backup is left from a rebuild. If a journal is present, the backup is stale; if not,
        // the rebuild stopped between its renames, and the backup is the journal.
        if (backup.exists()) {
            File journal = new File(directory, JOURNAL_FILE);
            if (journal.exists()) {
                backup.delete();
            } else {
                renameTo(backup, journal, false);
            }
        }
        DiskCache cache = new DiskCache(directory, MAX_SIZE);
        if (cache.journalFile.exists()) {
            try {
                // A cut-off last line may leave half a line at the end, so the journal is
                // rewritten instead of appended to.
                boolean truncated = cache.readJournal();
                cache.processJournal();
                if (truncated) {
                    cache.rebuildJournal();
                } else {
                    cache.journal = newWriter(cache.journalFile, true);
                }
                return cache;
            } catch (IOException corrupt) {
                // An unreadable journal drops every file in the folder, and the cache starts over
                // empty.
                IoUtils.deleteContents(directory);
            }
        }
        // Made in case the folder does not exist yet.
        directory.mkdirs();
        cache = new DiskCache(directory, MAX_SIZE);
        cache.rebuildJournal();
        return cache;
    }

    private static Writer newWriter(File file, boolean append) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), IoUtils.charset));
    }

    /** Replays the journal into the entries; true when its last line was cut off. */
    private boolean readJournal() throws IOException {
        LineReader reader = new LineReader(new FileInputStream(this.journalFile), IoUtils.charset);
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersion = reader.readLine();
            String valueCount = reader.readLine();
            String blank = reader.readLine();
            // All five header lines must match, the blank one included, or the whole cache is
            // dropped.
            if (!MAGIC.equals(magic) || !VERSION.equals(version) || !APP_VERSION.equals(appVersion)
                    || !VALUE_COUNT.equals(valueCount) || !"".equals(blank)) {
                throw new IOException("unexpected journal header: " + magic + ", " + version + ", " + valueCount);
            }
            int lineCount = 0;
            while (true) {
                try {
                    readJournalLine(reader.readLine());
                    lineCount++;
                } catch (EOFException endOfJournal) {
                    break;
                }
            }
            // Lines that did not make an entry: 10 lines for 4 entries give 6.
            this.redundantOpCount = lineCount - this.entries.size();
            return reader.isEof();
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    private void readJournalLine(String line) throws IOException {
        String[] parts = line.split(" ");
        if (parts.length < 2 || !KEY_PATTERN.matcher(parts[1]).matches()) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        // REMOVE drops the entry at once; any other command first makes sure an entry exists.
        if (REMOVE.equals(parts[0]) && parts.length == 2) {
            this.entries.remove(key);
            return;
        }
        Entry entry = this.entries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            this.entries.put(key, entry);
        }
        if (CLEAN.equals(parts[0]) && parts.length == 3) {
            entry.readable = true;
            entry.currentEditor = null;
            try {
                entry.length = Long.parseLong(parts[2]);
            } catch (NumberFormatException e) {
                throw new IOException("unexpected journal line: " + line);
            }
        } else if (DIRTY.equals(parts[0]) && parts.length == 2) {
            // An edit has begun; if no CLEAN or REMOVE follows, processJournal deletes the entry.
            entry.currentEditor = new Editor(entry);
        } else if (!READ.equals(parts[0]) || parts.length != 2) {
            // A READ line only reorders the entry, which the get above already did; any other
            // command or part count is an error.
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Counts the size of the readable entries and deletes the ones whose edit never ended. */
    private void processJournal() {
        // A temp journal is a rebuild that never finished; the journal itself is still complete.
        this.journalFileTemp.delete();
        for (Iterator<Entry> i = this.entries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            if (entry.currentEditor == null) {
                this.size += entry.length;
            } else {
                // An edit still open at the end of the journal was never committed, so both of its
                // files go.
                entry.currentEditor = null;
                entry.getCleanFile().delete();
                entry.getDirtyFile().delete();
                i.remove();
            }
        }
    }

    /** Writes a journal of only the current entries and puts it in place of the old one. */
    synchronized void rebuildJournal() throws IOException {
        if (this.journal != null) {
            this.journal.close();
        }
        Writer writer = newWriter(this.journalFileTemp, false);
        try {
            writer.write(MAGIC + "\n" + VERSION + "\n" + APP_VERSION + "\n" + VALUE_COUNT + "\n\n");
            for (Entry entry : this.entries.values()) {
                // Entries still being edited stay DIRTY, so a crash before their commit still
                // clears them on open.
                writer.write(entry.currentEditor != null ? DIRTY + " " + entry.key + "\n"
                        : CLEAN + " " + entry.key + " " + entry.length + "\n");
            }
        } finally {
            writer.close();
        }
        // Old journal to backup, temp to journal, then the backup is deleted: whenever a crash
        // hits, one full journal remains for open to find.
        if (this.journalFile.exists()) {
            renameTo(this.journalFile, this.journalFileBackup, true);
        }
        renameTo(this.journalFileTemp, this.journalFile, false);
        this.journalFileBackup.delete();
        this.journal = newWriter(this.journalFile, true);
    }

    private static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        // The destination is deleted first, since a rename onto an existing file can fail on some
        // file systems.
        if (deleteDestination && to.exists() && !to.delete()) {
            throw new IOException("cannot delete " + to);
        }
        if (!from.renameTo(to)) {
            throw new IOException("cannot rename " + from + " to " + to);
        }
    }

    /** The entry of the key, or null when there is none that can be read. */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = this.entries.get(key);
        // An entry that has only been edited so far, or whose file was deleted outside the cache,
        // gives null.
        if (entry == null || !entry.readable || !entry.getCleanFile().exists()) {
            return null;
        }
        this.redundantOpCount++;
        // Appended but not flushed; a later flush of the journal writes it out.
        this.journal.append(READ + " " + key + "\n");
        if (journalRebuildRequired()) {
            this.executor.submit(this.cleanupTask);
        }
        // The stream opens only when asked for, so the file can be gone by then.
        return new Snapshot(entry.getCleanFile());
    }

    /** Begins an edit of the key's entry, or null while another edit of it is open. */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = this.entries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            this.entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(entry);
        entry.currentEditor = editor;
        this.journal.write(DIRTY + " " + key + "\n");
        // Flushed before the editor is returned, so a crash mid-edit leaves a DIRTY line for open
        // to clean up.
        this.journal.flush();
        return editor;
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("the edit of " + entry.key + " has ended");
        }
        File dirty = entry.getDirtyFile();
        // A commit with nothing written counts as an abort.
        boolean written = success && dirty.exists();
        if (written) {
            File clean = entry.getCleanFile();
            renameTo(dirty, clean, true);
            long oldLength = entry.length;
            entry.length = clean.length();
            // Adjusted by the difference: replacing 1,000 bytes with 1,500 grows size by 500.
            this.size = this.size - oldLength + entry.length;
        } else {
            dirty.delete();
        }
        this.redundantOpCount++;
        entry.currentEditor = null;
        // An aborted edit keeps an entry that was readable before; a new entry with nothing
        // written is removed.
        if (entry.readable || written) {
            entry.readable = true;
            this.journal.write(CLEAN + " " + entry.key + " " + entry.length + "\n");
        } else {
            this.entries.remove(entry.key);
            this.journal.write(REMOVE + " " + entry.key + "\n");
        }
        this.journal.flush();
        if (this.size > this.maxSize || journalRebuildRequired()) {
            this.executor.submit(this.cleanupTask);
        }
    }

    /** True when the journal holds many more lines than entries. */
    boolean journalRebuildRequired() {
        // Both must hold: 2,500 redundant lines with 3,000 entries do not yet require a rebuild.
        return this.redundantOpCount >= 2000 && this.redundantOpCount >= this.entries.size();
    }

    /** Drops the least recently used entries that are not being edited, until the cache fits its size. */
    void trimToSize() throws IOException {
        // Not synchronized itself; flush calls it under the cache's lock.
        while (this.size > this.maxSize) {
            Entry eldest = null;
            for (Entry entry : this.entries.values()) {
                if (entry.currentEditor == null) {
                    eldest = entry;
                    break;
                }
            }
            // Stops when every remaining entry is being edited, so size can stay above maxSize.
            if (eldest == null) {
                return;
            }
            eldest.getCleanFile().delete();
            this.size -= eldest.length;
            this.redundantOpCount++;
            this.journal.append(REMOVE + " " + eldest.key + "\n");
            this.entries.remove(eldest.key);
        }
    }

    /** Trims the cache and writes the journal out. */
    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
        this.journal.flush();
    }

    private void checkNotClosed() {
        if (this.journal == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private static void validateKey(String key) {
        if (!KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match " + KEY_PATTERN + ": \"" + key + "\"");
        }
    }

    /** A readable entry; its stream opens when it is asked for. */
    public final class Snapshot {
        private final File file;

        private Snapshot(File file) {
            this.file = file;
        }

        public InputStream getInputStream() throws IOException {
            return new FileInputStream(this.file);
        }
    }

    /** An open edit of an entry: write its value, then commit or abort. */
    public final class Editor {
        private final Entry entry;

        private Editor(Entry entry) {
            this.entry = entry;
        }

        public OutputStream newOutputStream() throws IOException {
            synchronized (DiskCache.this) {
                if (this.entry.currentEditor != this) {
                    throw new IllegalStateException("the edit of " + this.entry.key + " has ended");
                }
                directory.mkdirs();
                // Writes go to the dirty file; the clean one stays readable until commit renames
                // over it.
                return new FileOutputStream(this.entry.getDirtyFile());
            }
        }

        public void commit() throws IOException {
            completeEdit(this, true);
        }

        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }

    private final class Entry {
        private final String key;
        private long length;
        private boolean readable;
        private Editor currentEditor;

        private Entry(String key) {
            this.key = key;
        }

        File getCleanFile() {
            return new File(directory, this.key + ".0");
        }

        File getDirtyFile() {
            return new File(directory, this.key + ".0.tmp");
        }
    }
}
