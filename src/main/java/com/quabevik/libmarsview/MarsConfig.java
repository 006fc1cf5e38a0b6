package com.quabevik.libmarsview;

import android.content.Context;

import com.quabevik.libmarsview.model.PageInfo;
import com.quabevik.libmarsview.protocol.ILoginCallback;
import com.quabevik.libmarsview.utils.AppContext;
import com.quabevik.libmarsview.utils.FileChooser;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;

import unnamed.X5InitCallback;

public class MarsConfig {

	private static MarsConfig instance;

	private ILoginCallback loginCallback;
	private String userId = "";
	private String userName = "";
	private String channelName = "";
	private String sign = "";
	private static String userAgent = "mars_view";

	/**
	 * Stores only the application context, so the singleton does not hold on to an Activity. This
	 * runs once, on the first getInstance call.
	 */
	private MarsConfig(Context context) {
		Context applicationContext = context.getApplicationContext();
		QbSdk.initX5Environment(applicationContext, new X5InitCallback(MarsConfig.this));
		FileChooser.init();
		AppContext.init(applicationContext);
	}

	private void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Drops any pending login event first, so only the latest credentials are delivered to
	 * MarsActivity.onResetUserId.
	 */
	private static void postLoginEvent(String userId, String userName, String sign) {
		EventBus.getDefault().removeStickyEvent(PageInfo.class);
		PageInfo info = new PageInfo();
		info.setTitle(userId);
		info.setUrl(userName);
		info.setContent(sign);
		info.post();
	}

	public static MarsConfig getInstance(Context context) {
		if (null != instance) {
			return instance;
		}
		instance = new MarsConfig(context);
		return instance;
	}

	public static String getUserAgent() {
		return userAgent;
	}

	public static void initMarsView(Context context, String channelName, ILoginCallback callback) {
		if (null != context) {
			MarsConfig.getInstance(context).setChannelName(channelName);
			MarsConfig.getInstance(context).setLoginCallback(callback);
		}
	}

	/**
	 * Does nothing until getInstance or initMarsView has created the singleton.
	 */
	public static void login(String userId, String userName, String sign) {
		if (null != instance) {
			instance.setUserId(userId);
			instance.setUserName(userName);
			instance.setSign(sign);
			MarsConfig.postLoginEvent(userId, userName, sign);
		}
	}

	public static void loginOut() {
		if (null != instance) {
			instance.setUserId("");
			instance.setUserName("");
			instance.setSign("");
			// Clearing the pending event keeps an already-open page from being reloaded with the
			// old credentials.
			EventBus.getDefault().removeStickyEvent(PageInfo.class);
		}
	}

	public String getChannelName() {
		return channelName;
	}

	public ILoginCallback getLoginCallback() {
		return loginCallback;
	}

	public String getSign() {
		return sign;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setLoginCallback(ILoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * Writes a static field, so the value applies to every user of getUserAgent.
	 */
	public void setUserAgent(String userAgent) {
		MarsConfig.userAgent = userAgent;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
