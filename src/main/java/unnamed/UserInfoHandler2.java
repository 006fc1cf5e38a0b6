/*
 * Fills the chat header with the partner's profile from the server (avatar, name, subtitle and
 * distance), but only when success is 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.MyFragmentResp;
import dy.huanxin.ui.HxEaseChatFragment;

public class UserInfoHandler2 extends Handler {
    final HxEaseChatFragment fragment;
    public UserInfoHandler2(HxEaseChatFragment fragment){
        super();
        this.fragment= fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        MyFragmentResp userInfoRes = (MyFragmentResp) msg.obj;
        if (userInfoRes.success == 1) {
            // An empty or null logo leaves the current avatar in place rather than loading an
            // image.
            if (!TextUtils.isEmpty(userInfoRes.list.logo)) {
                fragment.imageLoader.displayImage(userInfoRes.list.logo, fragment.ivUserHeadIcon, fragment.options);
            }
            fragment.tvUserName.setText(userInfoRes.list.true_name);
            fragment.tvSubtitle.setText(userInfoRes.list.merchant_title);
            // The number and unit are joined with no space, so 1.2 and km show "1.2km".
            fragment.tvDist.setText(userInfoRes.list.dist_num + userInfoRes.list.dist_unit);
        }
    }
}
