package com.dn.tgxm.gg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "ggb.wb.az.ssbl.zjzc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "out_mytest_ad";
  public static final int VERSION_CODE = 1020;
  public static final String VERSION_NAME = "1.0.2";
}
