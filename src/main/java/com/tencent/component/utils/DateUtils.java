/*
 * Formats epoch milliseconds as text in the default locale, reusing a per-thread formatter for the
 * default pattern and creating a new one for each custom pattern.
 */
package com.tencent.component.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils
{
  public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own instance instead of sharing
   * one.
   */
  private static final ThreadLocal<SimpleDateFormat> DEFAULT_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>()
  {
    @Override
    protected final SimpleDateFormat initialValue()
    {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    }
  };

  private DateUtils()
  {
  }

  public static String getDate()
  {
    return getDate(System.currentTimeMillis());
  }

  public static String getDate(long time)
  {
    return DEFAULT_DATE_FORMAT.get().format(new Date(time));
  }

  public static String getDate(String pattern)
  {
    return getDate(pattern, System.currentTimeMillis());
  }

  public static String getDate(String pattern, long time)
  {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
  }
}
