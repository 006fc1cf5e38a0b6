// Stand-in for Hyphenate chat's com.hyphenate.chat.EMCallBack.
package com.hyphenate.chat;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
