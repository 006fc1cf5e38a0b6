package com.quabevik.libmarsview.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.quabevik.libmarsview.utils.PermissionUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://addressbook?callback=fn：应答通讯录和通话记录
 * fn({"contacts":[{"name","phone"}],"calls":[{"phone","type","date","duration"}]})。
 * 一次只请求一个权限：通讯录 48050，有了之后通话记录 48051；授予后由 retry 继续
 */
public class AddressBookHandler extends BridgeHandler {
    private WebView view;
    private String url;

    public AddressBookHandler() {
        super("addressbook");
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        this.view = view;
        this.url = url;
        retry(0);
    }

    public void retry(int requestCode) {
        if (url == null) {
            return;
        }
        Activity activity = (Activity) view.getContext();
        if (!PermissionUtils.getInstance().checkPermission(activity, Manifest.permission.READ_CONTACTS)) {
            PermissionUtils.getInstance()
                    .requestPermissions(activity, new String[] { Manifest.permission.READ_CONTACTS }, 48050);
        } else if (!PermissionUtils.getInstance().checkPermission(activity, Manifest.permission.READ_CALL_LOG)) {
            PermissionUtils.getInstance()
                    .requestPermissions(activity, new String[] { Manifest.permission.READ_CALL_LOG }, 48051);
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("contacts", query(activity, Phone.CONTENT_URI,
                        new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, new String[] { "name", "phone" }));
                json.put("calls", query(activity, CallLog.Calls.CONTENT_URI,
                        new String[] { CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION },
                        new String[] { "phone", "type", "date", "duration" }));
                answer(view, url, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            view = null;
            url = null;
        }
    }

    private static JSONArray query(Activity activity, android.net.Uri uri, String[] columns, String[] keys)
            throws JSONException {
        JSONArray list = new JSONArray();
        Cursor c = activity.getContentResolver().query(uri, columns, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                JSONObject item = new JSONObject();
                for (int i = 0; i < keys.length; i++) {
                    item.put(keys[i], c.getString(i));
                }
                list.put(item);
            }
            c.close();
        }
        return list;
    }
}
