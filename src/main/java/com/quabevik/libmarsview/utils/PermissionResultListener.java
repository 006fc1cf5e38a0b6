package com.quabevik.libmarsview.utils;

public interface PermissionResultListener {

    /** 请求码为 requestCode 的权限已全部授予 */
    void onUIRequestPermissionsGrantedResult(int requestCode);
}
