package com.quabevik.libmarsview.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * 网页 &lt;input type="file"&gt; 的文件选择：依次请求所需权限（48054–48057），再打开系统选择器
 */
public class FileChooser {
    private static final int FIRST_CODE = 48054;
    private static final String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
    // 等待结果的回调，新页面打开前由 init 清空
    private static ValueCallback<Uri> uploadFile;
    private static ValueCallback<Uri[]> uploadFiles;
    private static String acceptType;

    private final Activity activity;

    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    public static void init() {
        uploadFile = null;
        uploadFiles = null;
        acceptType = null;
    }

    /**
     * 只有一个回调非空：uploadFile 给旧版 openFileChooser，handler 给 onShowFileChooser
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> handler, String acceptType) {
        deliver(null);
        FileChooser.uploadFile = uploadFile;
        FileChooser.uploadFiles = handler;
        FileChooser.acceptType = TextUtils.isEmpty(acceptType) ? "*/*" : acceptType;
        open();
    }

    /** 某个权限已授予，继续检查下一个，全部具备后打开选择器 */
    public void recheckPermissions(int requestCode) {
        if (uploadFile != null || uploadFiles != null) {
            open();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FIRST_CODE) {
            deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        }
    }

    private void open() {
        boolean video = acceptType.startsWith("video/");
        boolean audio = acceptType.startsWith("audio/");
        // 存储权限总是需要；录像要相机和录音，录音要录音
        boolean[] needed = { true, true, video, video || audio };
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (needed[i] && !PermissionUtils.getInstance().checkPermission(activity, PERMISSIONS[i])) {
                PermissionUtils.getInstance().requestPermissions(activity, new String[] { PERMISSIONS[i] }, FIRST_CODE + i);
                return;
            }
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(acceptType);
        Intent chooser = Intent.createChooser(pick, null);
        if (video || audio) {
            Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { capture });
        }
        activity.startActivityForResult(chooser, FIRST_CODE);
    }

    private void deliver(Uri uri) {
        if (uploadFile != null) {
            uploadFile.onReceiveValue(uri);
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(uri == null ? null : new Uri[] { uri });
        }
        uploadFile = null;
        uploadFiles = null;
    }
}
