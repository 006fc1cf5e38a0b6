package com.quabevik.libmarsview.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.protocol.AbstractUrlFilter;
import com.quabevik.libmarsview.protocol.WebInterceptor;
import com.quabevik.libmarsview.protocol.WebLoadListener;
import com.quabevik.libmarsview.utils.FileChooser;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * X5 WebView：网页的调用（跳转到bridge url 或 alert 出 bridge url）交给已添加的拦截器
 */
public class MarsWebView extends WebView {
    private final List<WebInterceptor> interceptors = new ArrayList<>();
    private final ResourceInterceptClient webClient = new ResourceInterceptClient();
    private final CustomWebChromeClient chromeClient = new CustomWebChromeClient();
    private final AbstractUrlFilter jsIntercept = new AbstractUrlFilter() {
        @Override
        public boolean accept(String message) {
            for (WebInterceptor interceptor : interceptors) {
                if (interceptor.shouldInterceptUrl(message)) {
                    listener = interceptor;
                    return true;
                }
            }
            return false;
        }
    };

    public MarsWebView(Context context) {
        super(context);
        init();
    }

    public MarsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + MarsConfig.getUserAgent());
        chromeClient.setAlertHandler(jsIntercept);
        setWebViewClient(webClient);
        setWebChromeClient(chromeClient);
    }

    public void addInterceptor(WebInterceptor interceptor) {
        interceptors.add(interceptor);
        webClient.addInterceptor(interceptor);
    }

    public AbstractUrlFilter getJsIntercept() {
        return jsIntercept;
    }

    public ResourceInterceptClient getWebClient() {
        return webClient;
    }

    public void setFileChooser(FileChooser fileChooser) {
        chromeClient.setFileChooser(fileChooser);
    }

    public void setUrlCallback(WebLoadListener callback) {
        chromeClient.setProgressListener(callback);
    }

    public void onActivityStop() {
        onPause();
    }
}
