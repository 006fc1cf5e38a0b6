package com.quabevik.libmarsview.utils;

import android.content.Context;

/**
 * 保存 application context，供无 context 的工具类使用
 */
public class AppContext {
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context get() {
        return context;
    }
}
