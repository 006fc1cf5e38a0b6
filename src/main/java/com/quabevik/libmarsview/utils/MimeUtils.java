package com.quabevik.libmarsview.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    /**
     * @param ext 扩展名（不带点）
     * @return mime type，未知时为 application/octet-stream
     */
    public static String getMimeType(String ext) {
        String type = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        if (type == null && ext != null) {
            switch (ext.toLowerCase()) {
                case "html": case "htm": type = "text/html"; break;
                case "css": type = "text/css"; break;
                case "js": type = "application/javascript"; break;
                case "json": type = "application/json"; break;
                case "png": type = "image/png"; break;
                case "jpg": case "jpeg": type = "image/jpeg"; break;
                case "gif": type = "image/gif"; break;
                case "svg": type = "image/svg+xml"; break;
                default: break;
            }
        }
        return type == null ? "application/octet-stream" : type;
    }
}
