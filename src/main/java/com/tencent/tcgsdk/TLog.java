/*
 * Provides static logging entry points at five levels that first check whether the level is
 * enabled, then decorate the tag and route the message. A level passes if the internal threshold
 * allows it, or, for debug and verbose, the external threshold, or if Android's isLoggable enables
 * it for the tcgsdk tag. Messages go to the built-in default logger plus an optional upload logger
 * when no external logger is set or an adb system property forces it; otherwise only the external
 * logger receives them. Calls flagged canUp, and every post call, also hand the tagged text to the
 * LogReporter. All configuration lives in mutable static fields set through the setters.
 */
package com.tencent.tcgsdk;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.api.ILogger;
import com.tencent.tcgsdk.api.LogLevel;
import com.tencent.tcgsdk.internal.LogReporter;
import com.tencent.tcgsdk.log.FileLogger;
import com.tencent.tcgsdk.util2.DeviceInfo;

public class TLog {

  /**
   * The tag passed to Log.isLoggable, so a developer can raise logging with adb's log.tag property
   * on this name without changing the thresholds.
   */
  @NonNull
  public static String LOGCAT_TAG_LOG_LEVEL = "tcgsdk";
  /** 控制是否使用adb日志的开关。**/
  @NonNull public static String LOGCAT_TAG_DEBUG_LOG = "debug";
  @NonNull public static String LOGCAT_TAG_DEBUG_VIEW = "debug_view";
  @NonNull public static String LOGCAT_TAG_DUMP_CURSOR = "cursor";
  @NonNull public static String LOGCAT_TAG_DEBUG_POINTER = "pointer";

  private static String TAG_PREFIX = "TCGLOG";

  private TLog() {
  }

  /**
   * Messages longer than this many characters are split into pieces by logMany.
   */
  private static final int LOGCAT_LEN_LIMIT = 4000;

  private static boolean isError() {
    // Android level constants rise with severity, so a level passes when the threshold is at or
    // below it; with the default INFO threshold, error, warn and info pass and debug does not.
    return mInternalLogLevel <= Log.ERROR || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.ERROR);
  }

  private static boolean isWarn() {
    return mInternalLogLevel <= Log.WARN || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.WARN);
  }

  private static boolean isInfo() {
    return mInternalLogLevel <= Log.INFO || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.INFO);
  }

  /**
   * Only debug and verbose also consult the external threshold, so setExternalLogLevel can raise
   * detail but cannot silence info, warn or error.
   */
  public static boolean isDebug() {
    return mInternalLogLevel <= Log.DEBUG
        || mExternalLogLevel <= Log.DEBUG
        || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.DEBUG);
  }

  public static boolean isVerbose() {
    return mInternalLogLevel <= Log.VERBOSE
        || mExternalLogLevel <= Log.VERBOSE
        || Log.isLoggable(LOGCAT_TAG_LOG_LEVEL, Log.VERBOSE);
  }

  public static void setReporter(LogReporter reporter) {
    mReporter = reporter;
  }

  public static void setTagPrefix(String prefix) {
    TAG_PREFIX = prefix;
  }

  /** 通过系统属性判断是否启用adb日志. **/
  private static boolean enableLogFromAdb() {
    // Reads the system property log.tag.debug; only the case-insensitive value true enables it,
    // and an absent property yields false.
    String value = DeviceInfo.getSystemProperty("log.tag." + LOGCAT_TAG_DEBUG_LOG, "");
    return "true".equalsIgnoreCase(value);
  }

  public static boolean enableDebugViewFromAdb() {
    String value = DeviceInfo.getSystemProperty("log.tag." + LOGCAT_TAG_DEBUG_VIEW, "");
    return "true".equalsIgnoreCase(value);
  }

  /**
   * When the internal threshold is DEBUG or lower, walks the stack from index 2 past frames in
   * TLog.java to find the caller and inserts its file and line, giving for example
   * [TCGLOG]Player.java:42:net; if that file-and-line text already contains the tag, the tag is
   * dropped, so tag Player gives [TCGLOG]Player.java:42. Otherwise the result is just the prefix
   * and tag.
   */
  @NonNull
  private static String tag(@NonNull String tag) {
    if (mInternalLogLevel <= Log.DEBUG) {
      // 打印调用的文件名和行号
      StackTraceElement[] elems = Thread.currentThread().getStackTrace();
      int i = 2; // 0 : getStackTrace, 1 : tag, 2 : logXXX
      while (i < elems.length) {
        if (!elems[i].getFileName().equals("TLog.java")) break;
        i++;
      }
      String fileLine = elems[i].getFileName() + ":" +
          Thread.currentThread().getStackTrace()[i].getLineNumber();
      if (fileLine.contains(tag)) tag = "";
      else tag = ':' + tag;

      return '[' + TAG_PREFIX + ']' + fileLine + tag;
    }

    return '[' + TAG_PREFIX + ']' + tag;
  }

  /**
   * Silently does nothing until setReporter has supplied a reporter; tag and text are joined with
   * two spaces.
   */
  private static void postReport(@NonNull String tag, String text) {
    if (mReporter != null) mReporter.addLog(tag + "  " + text);
  }


  /**
   * Every level passes through logMany, so long messages reach the per-level output handlers in
   * chunks.
   */
  private static final ILogger sDEFAULT_LOG = new ILogger() {

    private final IOutput logV = new IOutput() {
      @Override public void output(String tag, @NonNull String text) { }
    };
    private final IOutput logI = new IOutput() {
      @Override public void output(String tag, @NonNull String text) { }
    };
    private final IOutput logD = new IOutput() {
      @Override public void output(String tag, @NonNull String text) { }
    };
    private final IOutput logE = new IOutput() {
      @Override public void output(String tag, @NonNull String text) { }
    };
    private final IOutput logW = new IOutput() {
      @Override public void output(String tag, @NonNull String text) { }
    };

    @Override public final void v(String tag, @NonNull String text) { logMany(logV, tag, text); }
    @Override public final void i(String tag, @NonNull String text) { logMany(logI, tag, text); }
    @Override public final void d(String tag, @NonNull String text) { logMany(logD, tag, text); }
    @Override public final void e(String tag, @NonNull String text) { logMany(logE, tag, text); }
    @Override public final void w(String tag, @NonNull String text) { logMany(logW, tag, text); }
  };

  public static void v(String tag, @NonNull final String text) {
    if (!isVerbose()) return;

    tag = tag(tag);

    // The adb property overrides an external logger, routing output back to the default and upload
    // loggers instead.
    if (sExtLogger == null || enableLogFromAdb()) {
      sDEFAULT_LOG.v(tag, text);
      if (sUploadLogger != null) sUploadLogger.v(tag, text);
    } else {
      sExtLogger.v(tag, text);
    }
  }

  public static void d(String tag, String text) {
    d(false, tag, text);
  }

  public static void d(boolean canUp, String tag, @NonNull final String text) {
    if (!isDebug()) return;

    tag = tag(tag);
    // The report is sent before routing and only after the level check, so filtered messages are
    // never reported.
    if (canUp) postReport(tag, text);

    if (sExtLogger == null || enableLogFromAdb()) {
      sDEFAULT_LOG.d(tag, text);
      if (sUploadLogger != null) sUploadLogger.d(tag, text);
    } else {
      sExtLogger.d(tag, text);
    }
  }

  /**
   * Unlike the level methods this skips every level check and goes only to the reporter, not to
   * any logger.
   */
  public static void post(String tag, @NonNull final String text) {
    tag = tag(tag);
    postReport(tag, text);
  }

  public static void i(String tag, String text) {
    i(false, tag, text);
  }

  public static void i(boolean canUp, String tag, @NonNull final String text) {
    if (!isInfo()) return;

    tag = tag(tag);
    if (canUp) postReport(tag, text);

    if (sExtLogger == null || enableLogFromAdb()) {
      sDEFAULT_LOG.i(tag, text);
      if (sUploadLogger != null) sUploadLogger.i(tag, text);
    } else {
      sExtLogger.i(tag, text);
    }
  }

  public static void w(String tag, String text) {
    w(false, tag, text);
  }

  public static void w(boolean canUp, String tag, @NonNull final String text) {
    if (!isWarn()) return;

    tag = tag(tag);
    if (canUp) postReport(tag, text);

    if (sExtLogger == null || enableLogFromAdb()) {
      sDEFAULT_LOG.w(tag, text);
      if (sUploadLogger != null) sUploadLogger.w(tag, text);
    } else {
      sExtLogger.w(tag, text);
    }
  }

  public static void e(String tag, String text) {
    e(false, tag, text);
  }

  public static void e(boolean canUp, String tag, @NonNull final String text) {
    if (!isError()) return;

    tag = tag(tag);
    if (canUp) postReport(tag, text);

    if (sExtLogger == null || enableLogFromAdb()) {
      sDEFAULT_LOG.e(tag, text);
      if (sUploadLogger != null) sUploadLogger.e(tag, text);
    } else {
      sExtLogger.e(tag, text);
    }
  }

  /**
   * Splits into len / 4000 + 1 pieces; for 9000 characters that is three calls covering 0–4000,
   * 4000–8000 and 8000–9000, the last piece taking whatever remains.
   */
  private static void logMany(@NonNull IOutput output, String tag, @NonNull String text) {
    int len = text.length();
    if (len > LOGCAT_LEN_LIMIT) {
      int b = len / LOGCAT_LEN_LIMIT;
      for (int i = 0; i <= b; i++) {
        int offset = (i + 1) * LOGCAT_LEN_LIMIT;
        output.output(tag, offset < text.length() ? text.substring(i * LOGCAT_LEN_LIMIT, offset)
            : text.substring(i * LOGCAT_LEN_LIMIT));
      }
    } else {
      output.output(tag, text);
    }
  }

  interface IOutput {
    void output(String tag, String text);
  }

  /**
   * Both thresholds start at INFO, so debug and verbose output stays off until a setter lowers one
   * of them.
   */
  private static int mInternalLogLevel = Log.INFO;
  private static int mExternalLogLevel = Log.INFO;

  public static void setInternalLogLevel(int level) {
    mInternalLogLevel = level;
    // Logged after the assignment, so this message appears only if the new threshold still lets
    // info through.
    i("TLog", "set debug level:" + level);
  }

  public static void setExternalLogLevel(@NonNull LogLevel level) {
    // Only DEBUG and VERBOSE lower the external threshold; every other value resets it to INFO.
    switch (level) {
      case DEBUG:
        mExternalLogLevel = Log.DEBUG;
        break;
      case VERBOSE:
        mExternalLogLevel = Log.VERBOSE;
        break;
      default:
        mExternalLogLevel = Log.INFO;
        break;
    }
    i("TLog", "set debug level(ex):" + level);
  }

  public static void setLogger(ILogger extLogger) {
    sExtLogger = extLogger;
  }

  @Nullable
  private static ILogger sExtLogger = null;

  @Nullable
  private static ILogger sUploadLogger;
  public static void setUploadLogger(ILogger uploadLogger) {
    sUploadLogger = uploadLogger;
  }

  private static LogReporter mReporter;

  // 延时3秒后通知日志线程关闭
  public static void stop() {
    // Only runs when the default logger is in use, the same condition that routes messages to it
    // above.
    if (sExtLogger == null || enableLogFromAdb()) {
      FileLogger.getInstance().workerHandler.sendEmptyMessageDelayed(3, 3000);
    }
  }

}
