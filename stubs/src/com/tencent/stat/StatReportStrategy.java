// Stand-in for Tencent MTA's com.tencent.stat.StatReportStrategy.
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
