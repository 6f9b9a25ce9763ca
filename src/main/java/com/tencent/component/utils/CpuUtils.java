/*
 * Reports the CPU core count and each core's maximum frequency, probing the system once and
 * caching the result. obtainCPU builds the core list under double-checked locking. It first counts
 * cpuN entries in sysfs and reads each core's cpuinfo_max_freq, and parses /proc/cpuinfo only if
 * that yields no cores. The public getters read from that list, and the min/max getters also cache
 * their own aggregate.
 */
package com.tencent.component.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class CpuUtils
{
  private static final String TAG = "CpuUtils";
  public static final int UNKNOWN = 0;
  /**
   * Built once by obtainCPU and never replaced; volatile so the unlocked null check sees a fully
   * published list.
   */
  private static volatile List<CPU> sCPU;
  /**
   * Null until first computed; afterwards holds the aggregate for the process lifetime, including
   * a 0 result.
   */
  private static volatile Float sMaxFrequency;
  private static volatile Float sMinFrequency;

  private CpuUtils()
  {
  }

  /**
   * Makes one entry per core counted by dumpNumCores, in index order. A core whose frequency file
   * is missing, empty or unparsable still gets an entry with frequency 0, so the list length
   * equals the core count.
   */
  private static List<CPU> dumpCPU()
  {
    ArrayList<CPU> list = new ArrayList<CPU>();
    int numCores = dumpNumCores();
    if (numCores == 0)
      return list;
    for (int index = 0; index < numCores; index++)
    {
      long maxFrequency = 0L;
      BufferedReader reader = null;
      try
      {
        reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + index + "/cpufreq/cpuinfo_max_freq"));
        String line = reader.readLine();
        maxFrequency = Long.parseLong(line);
      }
      catch (Throwable throwable)
      {
        LogUtils.i("CpuUtils", "fail to obtain cpu max frequency", throwable);
      }
      finally
      {
        IOUtils.closeSilently(reader);
      }
      CPU cpu = new CPU(index, (float)maxFrequency);
      list.add(cpu);
    }
    return list;
  }

  // Fallback: reads "processor" and "cpu MHz" pairs from /proc/cpuinfo
  private static List<CPU> dumpCPU2()
  {
    ArrayList<CPU> list = new ArrayList<CPU>();
    BufferedReader reader = null;
    try
    {
      reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
      // Each outer pass resets number and frequency, then reads lines until both keys have been
      // seen and emits one CPU; e.g. "processor : 2" then "cpu MHz : 1200.000" gives CPU(2,
      // 1200000). Any exception ends parsing and keeps what was collected.
      outer:
      while (true)
      {
        int number = -1;
        float frequency = -1.0F;
        while (true)
        {
          String line = reader.readLine();
          if (line == null)
            break outer;
          // Lines with no colon give a null value and are skipped; the trims remove padding around
          // the colon.
          StringTokenizer tokenizer = new StringTokenizer(line, ":\n\r");
          String key = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
          String value = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
          if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            continue;
          key = key.trim();
          value = value.trim();
          if ("processor".equals(key))
            number = PrimitiveUtils.parseInt(value, -1);
          else if ("cpu MHz".equals(key))
            frequency = PrimitiveUtils.parseFloat(value, -1.0F);
          if ((number >= 0) && (frequency >= 0.0F))
          {
            CPU cpu = new CPU(number, frequency * 1000.0F);
            list.add(cpu);
            break;
          }
        }
      }
    }
    catch (Throwable throwable)
    {
    }
    finally
    {
      IOUtils.closeSilently(reader);
    }
    return list;
  }

  /**
   * Returns 0 when the directory cannot be listed: list returns null, names.length throws, and the
   * catch resets the count.
   */
  private static int dumpNumCores()
  {
    int count = 0;
    try
    {
      // Accepts names of the form "cpu" followed only by digits
      class CpuFilter
        implements FilenameFilter
      {
        CpuFilter()
        {
        }

        public boolean accept(File file, String name)
        {
          if (!name.startsWith("cpu"))
            return false;
          // Every character after the prefix must be a digit, so "cpu0" and "cpu12" pass while
          // "cpufreq" and "cpuidle" fail.
          for (int j = 3; j < name.length(); j++)
          {
            if (!Character.isDigit(name.charAt(j)))
              return false;
          }
          return true;
        }
      }
      File cpuDir = new File("/sys/devices/system/cpu/");
      CpuFilter cpuFilter = new CpuFilter();
      String[] names = cpuDir.list(cpuFilter);
      count = names.length;
    }
    catch (Exception exception)
    {
      LogUtils.i("CpuUtils", "fail to obtain cpu core num", exception);
      count = 0;
    }
    return count;
  }

  public static float getFrequency(int index)
  {
    CPU cpu = (CPU)obtainCPU().get(index);
    return cpu.frequency;
  }

  public static float getMaxFrequency()
  {
    if (sMaxFrequency != null)
      return sMaxFrequency.floatValue();
    synchronized (CpuUtils.class)
    {
      if (sMaxFrequency != null)
        return sMaxFrequency.floatValue();
      // Starts at Float.MIN_VALUE; if the list is empty or every frequency is 0 it stays there and
      // is reported as 0.
      float max = 1.4E-45F;
      for (CPU cpu : obtainCPU())
        max = Math.max(max, cpu.frequency);
      if (max == 1.4E-45F)
        max = 0.0F;
      sMaxFrequency = Float.valueOf(max);
      return max;
    }
  }

  public static float getMinFrequency()
  {
    if (sMinFrequency != null)
      return sMinFrequency.floatValue();
    synchronized (CpuUtils.class)
    {
      if (sMinFrequency != null)
        return sMinFrequency.floatValue();
      // Only an empty list leaves this unchanged, which is reported as 0; any core with frequency
      // 0 makes the minimum 0.
      float min = 3.4028235E+38F;
      for (CPU cpu : obtainCPU())
        min = Math.min(min, cpu.frequency);
      if (min == 3.4028235E+38F)
        min = 0.0F;
      sMinFrequency = Float.valueOf(min);
      return min;
    }
  }

  public static int getNumCores()
  {
    return obtainCPU().size();
  }

  private static List<CPU> obtainCPU()
  {
    if (sCPU == null)
    {
      synchronized (CpuUtils.class)
      {
        if (sCPU == null)
        {
          // The fallback runs only when sysfs yields no cores; an empty result from both is still
          // stored and never retried.
          List<CPU> cpus = dumpCPU();
          boolean empty = cpus.isEmpty();
          if (empty)
            cpus = dumpCPU2();
          sCPU = cpus;
        }
      }
    }
    return sCPU;
  }

  static final class CPU
  {
    public final float frequency;
    public final int number;

    CPU(int number, float frequency)
    {
      this.number = number;
      this.frequency = frequency;
    }
  }
}
