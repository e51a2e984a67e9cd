package com.wb.zjzc;

public final class BuildConfig {
    /** 是否调试模式 */
    public static final boolean debug = false;
    /** 程序内部名 */
    public static final String applicationId= "ggb.wb.az.ssbl.zjzc";
    /** 构造类型 */
     public static final String buildType = "release";
    /** 渠道名 */
     public static final String flavor="out_mytest_ad";
    /** 版本号 */
     public static final int versionCode=1000;
    /** 版本名称 */
     public static final String versionName="1.0.0";
}
