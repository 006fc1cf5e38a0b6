/*
 * Stores the status response on the authentication activity and, when success is 1, shows the
 * company and calling-card authentication states as text labels. The stored response is what the
 * certificate and card click listeners later read to pass each state on. It is kept even when the
 * request failed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.MyFragmentResp;
import dy.dz.AuthenticationActivity;

public class AuthenticationStatusHandler extends Handler {
    final AuthenticationActivity activity;
    public AuthenticationStatusHandler(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored before the success check, so a failed response still replaces any earlier one.
        // msg.obj must be a MyFragmentResp, or the cast throws.
        AuthenticationActivity.setFragmentResp(activity, (MyFragmentResp) msg.obj);
        // Both status fields use the same codes: "0" not certified, "1" under review, "2"
        // certified, "3" rejected. Any other value, including null, leaves that label's previous
        // text in place, and TextUtils.equals compares a null field without throwing.
        if(AuthenticationActivity.getFragmentResp(activity).success == 1){
            //显示企业认证的认证状态
            if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_authentication, "0")) {
                AuthenticationActivity.getAuthStateView(activity).setText("未认证");
            } else if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_authentication, "1")) {
                AuthenticationActivity.getAuthStateView(activity).setText("审核中");
            } else if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_authentication, "2")) {
                AuthenticationActivity.getAuthStateView(activity).setText("已认证");
            } else if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_authentication, "3")) {
                AuthenticationActivity.getAuthStateView(activity).setText("未通过");
            }

            //显示名片的认证状态
            if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_card_authentication, "0")) {
                AuthenticationActivity.getCardStateView(activity).setText("未认证");
            } else if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_card_authentication, "1")) {
                AuthenticationActivity.getCardStateView(activity).setText("审核中");
            } else if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_card_authentication, "2")) {
                AuthenticationActivity.getCardStateView(activity).setText("已认证");
            } else if (TextUtils.equals(AuthenticationActivity.getFragmentResp(activity).list.is_card_authentication, "3")) {
                AuthenticationActivity.getCardStateView(activity).setText("未通过");
            }
        }
    }
}
