package com.quabevik.libmarsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quabevik.libmarsview.protocol.AbstractUrlFilter;
import com.quabevik.libmarsview.protocol.WebInterceptor;
import com.quabevik.libmarsview.protocol.WebLoadListener;
import com.quabevik.libmarsview.utils.FileChooser;
import com.quabevik.libmarsview.webview.MarsWebView;

public class MarsView extends LinearLayout{
	private AbstractUrlFilter jsIntercept;
	private MarsWebView marsWebView;
	private LinearLayout webViewGroup;

	public MarsView(Context context) {
		super(context);
		initView();
	}

	public MarsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MarsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.mars_webview, this, true);
		webViewGroup = (LinearLayout) findViewById(R.id.mars_web_view_group);
		marsWebView = (MarsWebView) findViewById(R.id.mars_web_view_content);
		// Captured once at inflation.
		jsIntercept = marsWebView.getJsIntercept();
	}

	public void stop() {
		marsWebView.onActivityStop();
	}

	public void addPlugin(WebInterceptor inject) {
		marsWebView.addInterceptor(inject);
	}

	public void loadUrl(String url) {
		marsWebView.loadUrl(url);
	}

	public void resume() {
		marsWebView.onResume();
	}

	/**
	 * Detaches the web view from its group first, then blanks it, stops loading, disables
	 * JavaScript and clears history before destroying it. Any Throwable is swallowed. marsWebView
	 * ends up null in every case, so afterwards getMarsCore returns null, and setFileChooser and
	 * setUrlCallback do nothing.
	 */
	public void destroy() {
		try {
			webViewGroup.removeAllViews();
			if (null != marsWebView) {
				marsWebView.loadUrl("about:blank");

				marsWebView.stopLoading();
				marsWebView.getSettings().setJavaScriptEnabled(false);
				marsWebView.clearHistory();
				marsWebView.removeAllViews();
				marsWebView.destroy();
			}
		} catch (Throwable e) {
			marsWebView = null;
		}
		marsWebView = null;
	}

	public MarsWebView getMarsCore() {
		return marsWebView;
	}

	public void setFileChooser(FileChooser fileChooser) {
		if (null != marsWebView) {
			marsWebView.setFileChooser(fileChooser);
		}
	}

	public void setUrlCallback(WebLoadListener callback) {
		if (null != marsWebView) {
			marsWebView.setUrlCallback(callback);
		}
	}
}
