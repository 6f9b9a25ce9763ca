package com.tencent.tcgsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tcgsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "1.5.2";
  public static final String VERSION = "1.5.2.55";

  public static final String GIT_COMMIT = "53657f8";
  public static final String BUILD_TIME = "20211201_1825";
  public static final String DEBUG_LEVEL = "4";
}
