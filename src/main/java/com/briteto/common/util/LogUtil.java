/*
 * Routes log messages at several levels through shared static settings. Each level method records
 * its caller's file name, method and line into static fields, createLog optionally prefixes the
 * message with them, and appendToFile writes the result with a timestamp. isDebug gates every
 * level except error, and nothing is written unless isAppendToFile is true. The file path is
 * computed only inside isDebug(boolean), and only when isAppendToFile is already true, so
 * isAppendToFile must be set before that call.
 */
package com.briteto.common.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：封装日志打印入口，便于对日志进行封装控制，比如分级，比如写到文件中。
 */
public class LogUtil {

    public static boolean isDebug = false;
    public static boolean isAppendToFile = false;

    public static boolean showMethodName = false;
    /**
     * methodName, className and lineNumber are overwritten by every logging call and read back by
     * createLog within that same call.
     */
    public static String methodName;
    public static String className;
    public static int lineNumber;
    public static String LOG_FILE_PATH = "";

    /**
     * 是否显示方法名
     */
    public static void showMethodName(boolean isShow) {
        showMethodName = isShow;
    }

    /**
     * 是否显示调试信息
     */
    public static void isDebug(boolean isDebug_) {
        isDebug = isDebug_;

        // The path is fixed here, so enabling isAppendToFile later leaves LOG_FILE_PATH unchanged
        // until isDebug is called again.
        if (isAppendToFile) {
            // Uses the external storage directory only when it is mounted; otherwise it uses an
            // absolute path under the root directory.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                LOG_FILE_PATH = Environment.getExternalStorageDirectory() + "/LogUtils/debug.txt";
            } else {
                LOG_FILE_PATH = "/LogUtils/debug.txt";
            }
        }
    }

    public static void v(String msg) {
        if (!isDebug) return;
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][v]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][v]" + createLog(msg), null);
    }

    public static void d(String msg) {
        if (!isDebug) return;
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][debug]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][debug]" + createLog(msg), null);
    }

    public static void i(String msg) {
        if (!isDebug) return;
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][info]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][info]" + createLog(msg), null);
    }

    public static void w(String msg) {
        if (!isDebug) return;
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][warn]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][warn]" + createLog(msg), null);
    }

    public static void e(String msg) {
        // Unlike the other single-argument levels, errors are not gated by isDebug, so they reach
        // the file whenever isAppendToFile is true.
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][error]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][error]" + createLog(msg), null);
    }

    public static void wtf(String msg) {
        if (!isDebug) return;
        getMethodNames(new Throwable().getStackTrace());
        // Only this level also writes to the Android log, tagged with the caller's file name.
        Log.wtf(className, "[WhaleCloud][wtf]" + createLog(msg));
        appendToFile(className, "[WhaleCloud][wtf]" + createLog(msg), null);
    }

    public static String createLog(String log) {
        if (!showMethodName) return log;
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append(":");
        buffer.append(log);
        return buffer.toString();
    }

    /**
     * 获取文件名、方法名、所在行数
     */
    public static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the logging method that created the Throwable, so index 1 is its caller. The
        // tag is therefore a file name such as Foo.java, not a class name.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    /**
     * 将日志追加到文件中
     */
    public static void appendToFile(String tag, String text, Throwable t) {
        if (!isAppendToFile) {
            return;
        }

        BufferedWriter writer = null;
        // Each entry is timestamp/tag:text and a newline, then the stack trace text of t, then
        // CRLF. Log.getStackTraceString gives empty text for a null t.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder(time).append("/").append(tag).append(":").append(text).append("\n");
        sb.append(Log.getStackTraceString(t)).append("\r\n");
        try {
            File file = new File(LOG_FILE_PATH);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // The file is opened in append mode and closed in the finally block. IO errors are
            // only printed, so an IOException never reaches the caller.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            writer.write(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void e(String msg, Throwable t) {//保存bug数据到文件
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][error]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][error]" + createLog(msg), t);
    }

    public static void w(String msg, Throwable t) {//保存bug数据到文件
        if (!isDebug) return;
        getMethodNames(new Throwable().getStackTrace());
        new StringBuilder().append("[WhaleCloud][warn]").append(createLog(msg));
        appendToFile(className, "[WhaleCloud][warn]" + createLog(msg), t);
    }
}
