package com.quabevik.libmarsview.protocol;

import android.content.Context;

/**
 * 宿主实现：网页要求登录时调用，宿主登录后调用 MarsConfig.login(...)
 */
public interface ILoginCallback {

    void onLogin(Context context);
}
