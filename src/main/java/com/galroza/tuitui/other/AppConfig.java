/*
 * Supplies app settings through static getters that return hard-coded values: debug is off, and
 * the package name, version name, channel, an app ID text and a retry count of 10 are constants.
 */
package com.galroza.tuitui.other;

/**
 * desc   : App 配置文件
 */
public final class AppConfig {

    /** 是否是 Debug 模式 */
    public static boolean isDebug() {
        return false;
    }

    /** 应用包名 */
    public static String getPackageName() {
        return "com.galroza.tuitui";
    }

    /** 应用版本名 */
    public static String getVersionName() {
        return "1.0";
    }

    /** 渠道名称 */
    public static String getChannel() {
        return "huawei";
    }

    /** Bugly AppID */
    public static String getBuglyAppId() {
        return "请自行替换 Bugly 上面的 AppID";
    }

    public static int getRetryCount() {
        return 10;
    }
}
