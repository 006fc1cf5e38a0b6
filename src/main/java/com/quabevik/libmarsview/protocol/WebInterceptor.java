package com.quabevik.libmarsview.protocol;

import com.tencent.smtt.sdk.WebView;

/**
 * 网页调用的拦截器（js bridge）
 */
public interface WebInterceptor {

    /**
     * @return 该url是否由此拦截器处理，处理后不再加载
     */
    boolean shouldInterceptUrl(String url);

    /**
     * @return 页面开始加载该url时是否通知此拦截器
     */
    boolean shouldOverrideUrl(String url);

    /**
     * 处理网页的调用
     */
    void onPageStarted(WebView view, String url);
}
