/*
 * Starts a QQ login through ShareSDK on tap; the outcome is reported to QqAuthListener.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import dy.dz.DzCheckCodeLoginActivity;

public class QqLoginClickListener implements View.OnClickListener {
    final DzCheckCodeLoginActivity activity;
    public QqLoginClickListener(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Platform qq = ShareSDK.getPlatform(activity,
                QQ.NAME);
        // A new listener is attached on each tap, before showUser(null) requests the current
        // account's profile.
        qq.setPlatformActionListener(new QqAuthListener(this));
        qq.showUser(null);
    }
}
