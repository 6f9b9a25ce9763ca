/*
 * Process-wide singleton logger. Each level method packs a record into a code-2 message for a
 * HandlerThread, which batches records and writes them as UTF-8 text into .tcglog files under a
 * tcglogs directory. start must run first, because without the worker handler records are dropped.
 * The worker writes once 300 records are queued, or on any other message code, which also closes
 * the file. Writing prepends a one-time header, deletes old files when free space runs low and
 * opens a new file when none is open or the current one is full. Every I/O failure is swallowed.
 */
package com.tencent.tcgsdk.log;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.utils.StorageUtils;
import com.tencent.tcgsdk.api.ILogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FileLogger implements Handler.Callback, ILogger {
    /**
     * The first part of every new file name, followed by the process id and the creation time.
     */
    public static String filePrefix;
    /**
     * Selects the app's external files directory and external free space; false selects the
     * internal ones. Nothing here changes it from true.
     */
    private static boolean useExternalStorage = true;
    @NonNull
    private final Queue<LogData> pendingEntries = new ConcurrentLinkedQueue<>();
    /**
     * Formatted text waiting for a writer. It is cleared only after a successful write, so text
     * survives a flush that found no file.
     */
    @NonNull
    private final StringBuffer pendingText = new StringBuffer();
    /**
     * Holds the application context weakly. Once it is collected, no log directory can be found
     * and text stays buffered.
     */
    public WeakReference<Context> contextRef;
    /**
     * Placed once at the top of the next flushed text, followed by a blank line, then cleared.
     */
    public String pendingHeader;
    private File currentFile;
    @Nullable
    private BufferedWriter writer;
    public Handler workerHandler;
    public HandlerThread workerThread;

    private FileLogger() {
    }

    /**
     * Starts the thread that writes the log files; later calls only update the context.
     */
    public final void start(Context context) {
        // Each call replaces the context; the worker thread and handler are created only on the
        // first call.
        contextRef = new WeakReference<>(context.getApplicationContext());
        if (workerThread == null) {
            workerThread = new HandlerThread("TcgFileLogger");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper(), this);
        }
    }

    /**
     * Holder idiom: class initialization creates the single instance on the first call.
     */
    @NonNull
    public static FileLogger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Nullable
    private File createLogFile(@Nullable File parentDir) {
        File logFile = null;
        if (null != parentDir && parentDir.exists()) {
            // Trimming to 9 before adding one leaves at most 10 .tcglog files once this file is
            // created.
            trimOldFiles(parentDir, 9, null);
            // The name is the prefix, the process id and the local creation time to the second, in
            // the form prefix_1234_yyyyMMdd_HHmmss.tcglog.
            String fileName = filePrefix + "_" + android.os.Process.myPid() + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".tcglog";
            logFile = new File(parentDir, fileName);

            try {
                if (logFile.createNewFile()) {
                    return logFile;
                }
            } catch (IOException e) {
                String failure = "creat log file failed:" + e.getMessage();
            }
            String failure = "create file " + fileName + " failed.";
        }
        return logFile;
    }

    /**
     * Deletes the oldest .tcglog files until leftCount remain, never deleting excludedFile.
     * Files are ordered by last-modified time, so the oldest are deleted first.
     */
    private void trimOldFiles(File parentDir, int leftCount, File excludedFile) {
        // The excluded file still counts among the oldest chosen for deletion, so it survives and
        // one fewer file is removed. With 12 files, leftCount 9 and the excluded file among the 3
        // oldest, only 2 files are deleted.
        if (null == parentDir) {
            return;
        }
        String[] files = parentDir.list(new FilenameFilter() {
            @Override
            public final boolean accept(File dir, @NonNull String filename) {
                return filename.endsWith(".tcglog");
            }
        });

        if (null != files && files.length > leftCount) {
            final File dir = parentDir;
            Arrays.sort(files, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Long.compare(new File(dir, a).lastModified(), new File(dir, b).lastModified());
                }
            });
            for (int i = 0; i < files.length - leftCount; i++) {
                File file = new File(parentDir.getAbsolutePath() + File.separator + files[i]);
                if (!file.equals(excludedFile)) {
                    if (!file.delete()) {
                        String failure = "delete file:" + file + " failed!";
                    }
                }
            }
        }
    }

    private void enqueue(String tag, String message, LogData.Level level) {
        if (null != workerHandler) {
            // The time and thread id are captured on the caller's thread, before the record moves
            // to the worker.
            Message msg = workerHandler.obtainMessage(2);
            msg.obj = new LogData(message, System.currentTimeMillis(), level, tag, Thread.currentThread().getId());
            workerHandler.sendMessage(msg);
        }
    }

    @Nullable
    private File getLogDirectory() {
        // External storage is used only while it is mounted. mkdir creates only the tcglogs level,
        // so its parent must already exist.
        if (useExternalStorage) {
            if (null != contextRef) {
                Context context = contextRef.get();
                if (null != context && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    String state = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                        String parentDirPath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "tcglogs";
                        "parentDir is ".concat(String.valueOf(parentDirPath));
                        File parentDir = new File(parentDirPath);
                        if (parentDir.exists() || parentDir.mkdir()) {
                            return parentDir;
                        }
                    }
                }
            }
        } else {
            if (null != contextRef) {
                Context context = contextRef.get();
                if (null != context) {
                    String parentDirPath = context.getFilesDir().getAbsolutePath() + File.separator + "tcglogs";
                    File parentDir = new File(parentDirPath);
                    if (parentDir.exists() || parentDir.mkdir()) {
                        return parentDir;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs on the worker thread. Formats every queued record, prepends the header, frees space,
     * opens a file if needed and writes.
     */
    private void flushPending() {
        for (LogData data : pendingEntries) {
            pendingText.append(data.toString());
        }
        pendingEntries.clear();
        if (pendingText.length() > 0) {
            if (!TextUtils.isEmpty(pendingHeader)) {
                pendingText.insert(0, pendingHeader + "\n\n");
                pendingHeader = "";
            }
            try {
                long availableSpace = useExternalStorage ? StorageUtils.getExternalRemaining() : StorageUtils.getInternalRemaining();
                // 300 << 20 is 314,572,800 bytes (300 MiB). Below that much free space, every
                // .tcglog except the current file is deleted.
                if (availableSpace < (300 << 20)) {
                    File logDirectory = getLogDirectory();
                    trimOldFiles(logDirectory, 0, currentFile);
                }
                // A new file is opened when none is open or the current one has reached 200 << 20
                // = 209,715,200 bytes (200 MiB). If no file can be made, writer stays null and the
                // text waits for the next flush.
                if (null == writer || currentFile.length() >= (200 << 20)) {
                    closeWriter();
                    currentFile = createLogFile(getLogDirectory());
                    writer = null == currentFile ? null : new BufferedWriter(new OutputStreamWriter(new FileOutputStream(currentFile), "UTF-8"));
                }

                if (null != writer) {
                    // The BufferedWriter keeps the text in memory until its buffer fills or
                    // closeWriter closes it.
                    writer.write(pendingText.toString());
                    pendingText.setLength(0);
                }
            } catch (Exception e) {
                String failure = "do write file failed:" + e.toString();
            }
        }
    }

    /**
     * writer becomes null only when close succeeds; a failed close leaves the old writer in place.
     */
    private void closeWriter() {
        if (null != writer) {
            try {
                writer.close();
                writer = null;
            } catch (IOException e) {
                String failure = "close writer failed:" + e.toString();
            }
        }
    }

    /**
     * Each level method only enqueues the record; formatting and file I/O happen on the worker
     * thread.
     */
    @Override
    public final void d(final String tag, final String message) {
        this.enqueue(tag, message, LogData.Level.D);
    }

    @Override
    public final void e(final String tag, final String message) {
        this.enqueue(tag, message, LogData.Level.E);
    }

    /**
     * Returning false lets the Handler also run its own handleMessage, which does nothing by
     * default.
     */
    @Override
    public final boolean handleMessage(@NonNull Message msg) {
        if (msg.what != 2) {
            this.flushPending();
            this.closeWriter();
        } else {
            LogData logData = (LogData) msg.obj;
            this.pendingEntries.add(logData);
            if (this.pendingEntries.size() >= 300) {
                this.flushPending();
            }
        }
        return false;
    }

    @Override
    public final void i(final String tag, final String message) {
        this.enqueue(tag, message, LogData.Level.I);
    }

    @Override
    public final void v(final String tag, final String message) {
        this.enqueue(tag, message, LogData.Level.V);
    }

    @Override
    public final void w(final String tag, final String message) {
        this.enqueue(tag, message, LogData.Level.W);
    }

    static final class InstanceHolder {
        static final FileLogger INSTANCE = new FileLogger();
    }
}
