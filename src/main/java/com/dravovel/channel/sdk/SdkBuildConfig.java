/*
 * Java inlines these primitive and String compile-time constants into the code that uses them, so
 * changing one requires recompiling those callers.
 */
package com.dravovel.channel.sdk;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.dravovel.channel.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "haiouyun";
  public static final int VERSION_CODE = 339007;
  public static final String PLATFORM = "h5Android";
}
