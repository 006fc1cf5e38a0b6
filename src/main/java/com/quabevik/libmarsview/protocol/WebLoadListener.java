package com.quabevik.libmarsview.protocol;

import com.tencent.smtt.sdk.WebView;

/**
 * 页面加载进度回调
 */
public interface WebLoadListener {

    /** 进度到100时调用 */
    void onPageStart(WebView view);

    void onProgressChanged(WebView view, int progress);

    void onReceivedTitle(String title);
}
