/*
 * Starts a WeChat login through ShareSDK when the bound view is tapped, with results delivered to
 * WechatAuthListener.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import dy.dz.DzCheckCodeLoginActivity;

public class WechatLoginClickListener implements View.OnClickListener {
    final DzCheckCodeLoginActivity activity;
    public WechatLoginClickListener(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Platform wc = ShareSDK.getPlatform(activity,
                Wechat.NAME);
        // Logs whether a stored authorization is still valid; the value does not change the steps
        // below.
        Log.i("aab", "wechat====" + wc.isAuthValid());
        wc.setPlatformActionListener(new WechatAuthListener(this));
        // authorize() and showUser(null) are both called on every tap, after the listener is
        // attached, so both report to it.
        wc.authorize();
        wc.showUser(null);
    }
}
