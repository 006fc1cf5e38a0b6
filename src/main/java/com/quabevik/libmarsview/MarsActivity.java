package com.quabevik.libmarsview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.quabevik.libmarsview.jsbridge.AddressBookHandler;
import com.quabevik.libmarsview.jsbridge.EmergencyContactHandler;
import com.quabevik.libmarsview.jsbridge.MarsInfoHandler;
import com.quabevik.libmarsview.jsbridge.LocationHandler;
import com.quabevik.libmarsview.jsbridge.LoginHandler;
import com.quabevik.libmarsview.model.PageInfo;
import com.quabevik.libmarsview.utils.activity.ActivityTracker;
import com.quabevik.libmarsview.utils.FileChooser;
import com.quabevik.libmarsview.utils.LocationUtils;
import com.quabevik.libmarsview.utils.PermissionUtils;
import com.quabevik.libmarsview.utils.PermissionResultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UrlCallbackImpl;

public class MarsActivity extends Activity implements View.OnClickListener, PermissionResultListener {

	private MarsView marsView;
	private String url;
	private FileChooser fileChooser;
	private EmergencyContactHandler bridge;
	private LocationHandler activityResultHandler;
	private AddressBookHandler progressCallback;

	/**
	 * Appends a single marsInfo query parameter: Base64 (URL_SAFE) of a JSON object holding userId
	 * and channel, plus phoneNumber and sign only when they are non-empty. Empty userId and
	 * channel values are still included.
	 */
	private String buildUrl(String userId, String userName, String sign) throws JSONException {
		JSONObject marsInfo = new JSONObject();
		marsInfo.put("userId", userId);
		marsInfo.put("channel", MarsConfig.getInstance(this).getChannelName());
		if (!TextUtils.isEmpty(userName)) {
			marsInfo.put("phoneNumber", userName);
		}
		if (!TextUtils.isEmpty(sign)) {
			marsInfo.put("sign", sign);
		}
		String result = marsInfo.toString();
		result = Base64.encodeToString(result.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

		StringBuilder url = new StringBuilder(this.url);
		// Picks the separator from the first '?': "h/p" gets "h/p?marsInfo=…", "h/p?a=1" gets
		// "h/p?a=1&marsInfo=…", and "h/p?" gets "h/p?marsInfo=…" with no extra '&'.
		if (0 > url.indexOf("?")) {
			url.append("?");
		} else {
			if (url.indexOf("?") != (url.length() - 1)) {
				url.append("&");
			}
		}
		String parameter = "marsInfo";
		url.append(parameter)
				.append("=")
				.append(result);
		return url.toString();
	}

	private void requestLocation() {
		if (checkLocationPermissions(this)) {
			LocationUtils.requestLocation(MarsActivity.this);
		}
	}

	/**
	 * Requests only one permission per call: coarse first (48052), and fine (48053) once coarse is
	 * held. The grant callback calls requestLocation again, which moves on to the next step.
	 * Returns true only when both are already granted.
	 */
	private boolean checkLocationPermissions(Context context) {
		boolean hasCoarseLocation = PermissionUtils.getInstance()
				.checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
		boolean hasFineLocation = PermissionUtils.getInstance()
				.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
		if (!hasCoarseLocation) {
			PermissionUtils.getInstance()
					.requestPermissions(this, new String[] { android.Manifest.permission.ACCESS_COARSE_LOCATION },
							48052);
		} else if (!hasFineLocation) {
			PermissionUtils.getInstance()
					.requestPermissions(this, new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
							48053);
		}
		return hasCoarseLocation && hasFineLocation;
	}

	public static void openMarsView(Context context, String url) {
		Intent intent = new Intent(context, MarsActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fileChooser.onActivityResult(requestCode, resultCode, data);
		bridge.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_title_bar_close) {
			finish();
		} else if (id == R.id.tv_title_bar_back) {
			if (marsView.getMarsCore().canGoBack()) {
				marsView.getMarsCore().goBack();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.getInstance().addActivity(this);
		setContentView(R.layout.activity_mars);
		marsView = (MarsView) findViewById(R.id.mars_content);
		// An empty or absent "url" extra finishes the activity before any plugin, file chooser or
		// listener is set up.
		url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			finish();
		} else {
			// Plugins, URL callback and file chooser are attached before the first loadUrl, so
			// they are present for the initial page.
			progressCallback = new AddressBookHandler();
			marsView.addPlugin(progressCallback);
			bridge = new EmergencyContactHandler(this);
			marsView.addPlugin(bridge);
			LoginHandler loginHandler = new LoginHandler();
			loginHandler.setCallback(MarsConfig.getInstance(this).getLoginCallback());
			marsView.addPlugin(loginHandler);
			MarsInfoHandler marsInfoHandler = new MarsInfoHandler();
			marsView.addPlugin(marsInfoHandler);
			activityResultHandler = new LocationHandler();
			marsView.addPlugin(activityResultHandler);
			marsView.setUrlCallback(new UrlCallbackImpl(MarsActivity.this));
			fileChooser = new FileChooser(MarsActivity.this);
			marsView.setFileChooser(fileChooser);
			try {
				String url = MarsActivity.this
						.buildUrl(MarsConfig.getInstance(MarsActivity.this).getUserId(),
								MarsConfig.getInstance(MarsActivity.this).getUserName(),
								MarsConfig.getInstance(MarsActivity.this).getSign());
				Log.d("url:", url);
				marsView.loadUrl(url);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			EventBus.getDefault().register(this);
			findViewById(R.id.tv_title_bar_close).setOnClickListener(this);
			findViewById(R.id.tv_title_bar_back).setOnClickListener(this);
			requestLocation();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().removeActivity(this);
		EventBus.getDefault().unregister(this);

		marsView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back navigates the page history first and only falls through to the default handling
		// when there is nothing to go back to.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (marsView.getMarsCore().canGoBack()) {
				marsView.getMarsCore().goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults, this);
	}

	/**
	 * Sticky, so a login posted while this activity was not yet subscribed is still delivered.
	 * PageInfo is reused as a carrier: title is userId, url is userName and content is sign,
	 * matching MarsConfig.postLoginEvent. An empty userId skips the reload. The event is still
	 * removed so it is not delivered again.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true) public void onResetUserId(PageInfo info) {
		if (null != info.getTitle() && info.getTitle().length() > 0) {
			try {
				String url = buildUrl(info.getTitle(), info.getUrl(), info.getContent());
				marsView.loadUrl(url);
				marsView.getMarsCore().getWebClient().setClearHistoryOnFinish(true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		EventBus.getDefault().removeStickyEvent(PageInfo.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		marsView.resume();

	}

	@Override
	protected void onStop() {
		super.onStop();
		marsView.stop();
	}

	@Override
	public void onUIRequestPermissionsGrantedResult(int requestCode) {
		// Routes each request code back to the component that asked for it: 48048–48049 to bridge,
		// 48050–48051 to progressCallback, 48052–48053 to the location chain, and 48054–48057 to
		// fileChooser. Unknown codes are ignored.
		switch (requestCode) {
			case 48048:
			case 48049:
				bridge.retry(requestCode);
				break;
			case 48050:
			case 48051:
				progressCallback.retry(requestCode);
				break;
			case 48052:
			case 48053:
				requestLocation();
				break;
			case 48054:
			case 48055:
			case 48056:
			case 48057:
				fileChooser.recheckPermissions(requestCode);
				break;
			default:
				break;
		}
	}
}
