/*
 * One log record with its time, level, thread id and tag. toString renders each non-blank line of
 * the message as its own row, prefixed with these fields and a global sequence number.
 */
package com.tencent.tcgsdk.log;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicLong;

public final class LogData {
    /**
     * Shared by all records and advanced once per printed row. Numbers therefore follow formatting
     * order, and formatting the same record twice uses new numbers.
     */
    private static final AtomicLong sequence = new AtomicLong(0);
    /**
     * A separate SimpleDateFormat per record, since that class is not thread-safe; it uses the
     * default locale and time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    final long timeMillis;
    final long threadId;
    final String tag;
    final Level level;
    private final String message;

    LogData(String message, long timeMillis, Level level, String tag, long threadId) {
        this.timeMillis = timeMillis;
        this.threadId = threadId;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    /**
     * Splits the message on \n and skips blank lines, so "a\n\nb" gives two rows numbered n and
     * n+1. Any \r stays in the text. If formatting throws, the error goes to TLog and the rows
     * built so far are returned.
     */
    @NonNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(timeFormat.format(timeMillis)).append(" ").append(level).append(" ").append(threadId).append(" ").append(tag).append(" ");
        StringBuilder lines = new StringBuilder();
        try {
            for (String line : message.split("\\n")) {
                if (null != line && 0 < line.trim().length()) {
                    lines.append(builder).append(sequence.getAndIncrement()).append("\t").append(line).append("\n");
                }
            }
        } catch (Throwable t) {
            TLog.e("LogData", "getPrintableText: " + t.toString());
        }
        return lines.toString();
    }

    public enum Level {
        V {
            @NonNull
            @Override
            public final String toString() {
                return "V";
            }
        }, D {
            @NonNull
            @Override
            public final String toString() {
                return "D";
            }
        }, I {
            @NonNull
            @Override
            public final String toString() {
                return "I";
            }
        }, W {
            @NonNull
            @Override
            public final String toString() {
                return "W";
            }
        }, E {
            @NonNull
            @Override
            public final String toString() {
                return "E";
            }
        }
    }
}
