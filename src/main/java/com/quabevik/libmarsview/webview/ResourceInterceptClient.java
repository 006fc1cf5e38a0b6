/*
 * Intercepts WebView resource requests and page navigations. Local file URLs and rexxar-container
 * API URLs are served from CacheManager when a valid cached entry exists, and otherwise through a
 * pipe whose write end a posted StreamWriteTask fills. Both shouldInterceptRequest overloads
 * funnel into interceptResource, where isInterceptable decides between this path and the default
 * WebView handling. Registered WebInterceptor instances are consulted on page start and on URL
 * loading, and they can consume a navigation. Non-HTTP schemes such as tel: and sms: are handed to
 * other apps through intents.
 */
package com.quabevik.libmarsview.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.quabevik.libmarsview.cache.CacheEntry;
import com.quabevik.libmarsview.cache.CacheManager;
import com.quabevik.libmarsview.protocol.WebInterceptor;
import com.quabevik.libmarsview.utils.MimeUtils;
import com.quabevik.libmarsview.utils.NetworkUtils;
import com.quabevik.libmarsview.utils.io.StreamUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResourceTypes;
import unnamed.StreamWriteTask;

/**
 * 拦截资源请求的WebViewClient
 */
public class ResourceInterceptClient extends WebViewClient {
    private List<WebInterceptor> interceptors;
    private boolean clearHistoryOnFinish = false;

    public ResourceInterceptClient() {
        interceptors = new ArrayList<>();
    }


    private WebResourceResponse interceptResource(WebView view, String url) {
        WebResourceResponse result = null;
        // Requests rejected by isInterceptable go straight to the default WebView handling without
        // touching the cache.
        if (!isInterceptable(url)) {

            return super.shouldInterceptRequest(view, url);
        }

        if (CacheManager.getInstance().contains(url)) {
            final CacheEntry entry = CacheManager.getInstance().getEntry(url);
            if (entry != null) {
                // A cached entry without a stream is evicted, and the request falls through to the
                // pipe-based load below.
                if (!entry.hasStream()) {
                    CacheManager.getInstance().remove(url);
                } else {
                    if (ResourceTypes.isHtml(url)) {
                        String s = "";
                        try {
                            // The whole cached stream is read into a string. An empty result
                            // evicts the entry, and so does a byte count that differs from
                            // entry.length, e.g. a length of 1200 against 1180 encoded bytes; a
                            // length of 0 or less skips the size check.
                            s = StreamUtils.readString(entry.stream);
                            if (TextUtils.isEmpty(s)) {
                                CacheManager.getInstance().remove(url);
                            } else {
                                if (entry.length > 0 && entry.length != s.getBytes().length) {
                                    CacheManager.getInstance().remove(url);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The string read is still served even if the entry was just evicted, so
                        // eviction only affects later requests; after an IOException an empty page
                        // is served.
                        return new WebResourceResponse("text/html", "utf-8", StreamUtils.toInputStream(s));
                    } else if (ResourceTypes.isCss(url)) {
                        String s = "";
                        try {
                            s = StreamUtils.readString(entry.stream);
                            if (TextUtils.isEmpty(s)) {
                                CacheManager.getInstance().remove(url);
                            } else {
                                if (entry.length > 0 && entry.length != s.getBytes().length) {
                                    CacheManager.getInstance().remove(url);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Validated the same way as HTML, but served as text/css.
                        return new WebResourceResponse("text/css", "utf-8", StreamUtils.toInputStream(s));
                    } else if (ResourceTypes.isImage(url)) {
                        String s = "";
                        try {
                            s = StreamUtils.readString(entry.stream);
                            if (TextUtils.isEmpty(s)) {
                                CacheManager.getInstance().remove(url);
                                // Unlike HTML and CSS, an invalid image entry is not served; the
                                // request goes to the default WebView load instead.
                                return super.shouldInterceptRequest(view, url);
                            } else if (entry.length > 0 && entry.length != s.getBytes().length) {
                                CacheManager.getInstance().remove(url);
                                return super.shouldInterceptRequest(view, url);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return new WebResourceResponse("image/*", "utf-8", StreamUtils.toInputStream(s));
                    }
                }

            }
        }


        // Reached on a cache miss, after evicting a stream-less entry, or for cached types other
        // than HTML, CSS and images; the MIME type comes from the URL extension.
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeUtils.getMimeType(ext);

        try {
            final PipedOutputStream output = new PipedOutputStream();
            final PipedInputStream input = new PipedInputStream(output);
            // The response is returned at once with the pipe's read end, and reads on it block
            // until data is written to the connected output.
            result = new WebResourceResponse(mimeType, "UTF-8", input);

            if(NetworkUtils.isNetworkAvailable()) {
                Map<String, String> responseHeaders = new HashMap<>();
                // The cross-origin header is attached only when the network is reported available.
                responseHeaders.put("Access-Control-Allow-Origin", "/*");
                result.setResponseHeaders(responseHeaders);
            }

            // Posting runs the task on the view's thread, so the pipe is filled after this method
            // has already returned the response.
            view.post(new StreamWriteTask(this,url,output,input));
        } catch (Throwable e) {
            e.printStackTrace();
            // Falling back..
            result = super.shouldInterceptRequest(view, url);
        }

        return result;
    }


    /**
     * 判断是否拦截该资源请求
     * @param url 请求
     * @return 是否拦截处理
     */
    private boolean isInterceptable(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (TextUtils.isEmpty(MimeTypeMap.getFileExtensionFromUrl(url))) {
            return false;
        } else if (url.startsWith("file:///")) {
            return true;
        } else if (url.startsWith("http://rexxar-container/api")) {
            return true;
        } else {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (uri != null && TextUtils.isEmpty(uri.getHost())) {
                return false;
            }
        }

        return false;
    }

    public void addInterceptor(WebInterceptor interceptor) {
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }
        this.interceptors.add(interceptor);
    }

    public void setClearHistoryOnFinish(boolean clearHistoryOnFinish) {
        this.clearHistoryOnFinish = clearHistoryOnFinish;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The flag is reset first, so history is cleared only once, after the next page finishes
        // following setClearHistoryOnFinish(true).
        if (clearHistoryOnFinish) {
            clearHistoryOnFinish = false;
            view.clearHistory();
        }
    }

    /**
     * 通知匹配的拦截器页面开始加载
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every interceptor whose shouldOverrideUrl matches is notified, not just the first,
        // before the default handling runs.
        for (WebInterceptor interceptor : interceptors) {
            if (interceptor.shouldOverrideUrl(url)) {
                interceptor.onPageStarted(view, url);
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Both overloads route through interceptResource, so the old and new WebView callbacks
        // share one caching path.
        String url = request.getUrl().toString();
        return interceptResource(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return interceptResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (WebInterceptor interceptor : interceptors) {
            // The first interceptor that accepts the URL consumes it and gets onPageStarted;
            // returning true stops the WebView from loading it.
            if (interceptor.shouldInterceptUrl(url)) {
                interceptor.onPageStarted(view, url);
                return true;
            }
        }

        if (!url.startsWith("http:") && !url.startsWith("https:")) {


            if (url.startsWith("tel:")) {
                int queryIndex = url.indexOf("?");
                // Any query part is cut off, e.g. tel:123?a=b dials tel:123. The dialer is opened,
                // but the super result still decides whether the WebView loads the URL.
                String number = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
                Uri uri = Uri.parse("tel:" + number.replace("tel:", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
                return super.shouldOverrideUrlLoading(view, url);
            } else if (url.startsWith("sms:")) {
                Uri uri = Uri.parse("sms:" + url.substring(url.lastIndexOf("/") + 1));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The browsable category, together with the cleared component and selector, limits
                // the intent to activities that accept browsable links; if none is found, the
                // exception path leaves the URL to the WebView.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                view.getContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                // Not handled, let the webView handle it.
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else {
            for (WebInterceptor interceptor : interceptors) {
                if (interceptor.shouldInterceptUrl(url)) {
                    interceptor.onPageStarted(view, url);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
