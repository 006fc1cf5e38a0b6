package com.baidu.location.h;

public final class c {

    public static final int case_ = 0;
    public static final int e = 1;
    public static final int goto_ = 2;
    public static final int f = 3;
    public static final int int_ = 4;
    public static final int b_3 = 5;
    public static final int new_ = 6;
    public static final int else_ = 7;
    public static final int char_ = 8;
    public static final int d = 9;
    public static final int byte_ = 10;
    public static final int a = 11;
    public static final int for__2 = 12;
    public static final int try_ = 13;
    public static final int long_ = 14;
    public static final int void_ = 15;
    public static final String h = "2G";
    public static final String c = "3G";
    public static final String if__2 = "4G";
    public static final String do__2 = "WIFI";
    public static final String g = "unknown";

    public static j a() {
        return b.cV();
    }

    /**
     * Returns "WIFI" whenever l.a().da() is true, whatever networkType is. Otherwise codes 1, 2,
     * 4, 7, 11 give "2G"; 3, 5, 6, 8, 9, 10, 12, 14, 15 give "3G"; 13 gives "4G". Any other value,
     * including 0 and negatives, gives "unknown".
     */
    public static String a(int networkType) {
        if (l.a().da()) {
            return do__2;
        }

        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11: {
                return h;
            }
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15: {
                return c;
            }
            case 13: {
                return if__2;
            }
        }

        return g;
    }

}
