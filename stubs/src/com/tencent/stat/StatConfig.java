// Stand-in for Tencent MTA's com.tencent.stat.StatConfig: analytics are not sent, settings ignored.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }
}
