package com.quabevik.libmarsview.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.quabevik.libmarsview.utils.PermissionUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://emergencycontact?index=0|1&callback=fn：让用户从通讯录选第 index 个紧急联系人，
 * 应答 fn({"index","name","phone"})（取消时只有 index）。
 * 读取通讯录权限和选择结果的请求码都是 48048 + index
 */
public class EmergencyContactHandler extends BridgeHandler {
    private static final int FIRST_CODE = 48048;
    private final Activity activity;
    private final WebView[] views = new WebView[2];
    private final String[] urls = new String[2];

    public EmergencyContactHandler(Activity activity) {
        super("emergencycontact");
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        int index = "1".equals(Uri.parse(url).getQueryParameter("index")) ? 1 : 0;
        views[index] = view;
        urls[index] = url;
        if (PermissionUtils.getInstance().checkPermission(activity, Manifest.permission.READ_CONTACTS)) {
            retry(FIRST_CODE + index);
        } else {
            PermissionUtils.getInstance()
                    .requestPermissions(activity, new String[] { Manifest.permission.READ_CONTACTS }, FIRST_CODE + index);
        }
    }

    /** 权限已授予：打开联系人选择 */
    public void retry(int requestCode) {
        if (urls[requestCode - FIRST_CODE] != null) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_CODE;
        if (index < 0 || index > 1 || urls[index] == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("index", index);
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Cursor c = activity.getContentResolver()
                        .query(data.getData(), new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        json.put("name", c.getString(0));
                        json.put("phone", c.getString(1));
                    }
                    c.close();
                }
            }
            answer(views[index], urls[index], json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        views[index] = null;
        urls[index] = null;
    }
}
