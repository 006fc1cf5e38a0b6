package com.quabevik.libmarsview.jsbridge;

import android.net.Uri;
import android.text.TextUtils;

import com.quabevik.libmarsview.protocol.WebInterceptor;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页的调用形如 mars://名称?callback=函数名&参数...（跳转或 alert 出该 url）；
 * 应答为在页面执行 函数名(JSON)
 */
abstract class BridgeHandler implements WebInterceptor {
    private final String prefix;

    BridgeHandler(String name) {
        prefix = "mars://" + name;
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        return url != null && (url.equals(prefix) || url.startsWith(prefix + "?"));
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return shouldInterceptUrl(url);
    }

    static void answer(WebView view, String url, Object json) {
        String callback = Uri.parse(url).getQueryParameter("callback");
        if (!TextUtils.isEmpty(callback)) {
            view.loadUrl("javascript:" + callback + "(" + json + ")");
        }
    }
}
