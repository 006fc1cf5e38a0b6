package com.quabevik.libmarsview.jsbridge;

import com.quabevik.libmarsview.MarsConfig;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://marsinfo?callback=fn：应答 fn({"userId","channel","sign"})
 */
public class MarsInfoHandler extends BridgeHandler {

    public MarsInfoHandler() {
        super("marsinfo");
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        MarsConfig config = MarsConfig.getInstance(view.getContext());
        try {
            JSONObject info = new JSONObject();
            info.put("userId", config.getUserId());
            info.put("channel", config.getChannelName());
            info.put("sign", config.getSign());
            answer(view, url, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
