package com.quabevik.libmarsview.jsbridge;

import com.quabevik.libmarsview.protocol.ILoginCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * mars://login：网页要求登录，交给宿主的 ILoginCallback；宿主登录后 MarsConfig.login 会重新加载页面
 */
public class LoginHandler extends BridgeHandler {
    private ILoginCallback callback;

    public LoginHandler() {
        super("login");
    }

    public void setCallback(ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if (callback != null) {
            callback.onLogin(view.getContext());
        }
    }
}
