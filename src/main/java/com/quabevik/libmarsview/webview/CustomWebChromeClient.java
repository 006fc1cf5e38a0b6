/*
 * Forwards WebView chrome events to pluggable handlers. JavaScript alerts matched by an
 * AbstractUrlFilter are answered silently and reported to its listener. Load progress and page
 * titles go to a WebLoadListener. File-picker requests from both the newer and the older WebView
 * callbacks go to a FileChooser.
 */
package com.quabevik.libmarsview.webview;

import android.net.Uri;

import com.quabevik.libmarsview.protocol.AbstractUrlFilter;
import com.quabevik.libmarsview.protocol.WebLoadListener;
import com.quabevik.libmarsview.utils.FileChooser;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 自定义webview chromeClient
 */
public class CustomWebChromeClient extends WebChromeClient{
    private WebLoadListener progressListener;
    private FileChooser fileChooser;
    private AbstractUrlFilter alertHandler;

    /**
     * 自定义js的alert处理
     * @param filter 对对应的js方法进行处理
     */
    public void setAlertHandler(AbstractUrlFilter filter){
        this.alertHandler = filter;
    }

    public void setProgressListener(WebLoadListener listener){
        this.progressListener = listener;
    }

    /**
     * 设置文件选择器
     * @param chooser 选择器
     */
    public void setFileChooser(FileChooser chooser){
        this.fileChooser = chooser;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // alertHandler is used directly, so it must be set before any page raises an alert; a
        // matched message is passed to the listener where a URL would normally go.
        if(alertHandler.accept(message)){
            if(alertHandler.getListener()!= null){
                alertHandler.getListener().onPageStarted(webView,message);
            }
            // Confirming and returning true closes the alert without showing any dialog, and the
            // page script continues.
            jsResult.confirm();
            return true;
        }
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if(progressListener != null){
            // Completion is reported through onPageStart instead, so the listener's
            // onProgressChanged never receives 100.
            if(i == 100){
                progressListener.onPageStart(webView);
            }else{
                progressListener.onProgressChanged(webView,i);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        if(progressListener != null) progressListener.onReceivedTitle(s);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> handler, WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        String acceptType = (acceptTypes != null && acceptTypes.length > 0) ? acceptTypes[0] : "";
        // The multi-file handler goes in the second argument, and the legacy single-file callback
        // in the first, with the unused one null; fileChooser must be set beforehand.
        fileChooser.openFileChooser(null,handler, acceptType);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        fileChooser.openFileChooser(uploadFile,null, acceptType);
    }
}
