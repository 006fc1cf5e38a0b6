/*
 * Opens the calling-card authentication screen, passing the card photo as "logo2" and the card
 * status as "state2" when they are known. The photo comes from the activity's authentication data
 * and the status from its status response. Separate handlers store these, so either extra may be
 * missing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.dz.AuthenticationActivity;
import dy.dz.AuthenticationCallingCardActivity;

/**
 * 点击跳到名片认证
 */
public class AuthenticationCallingCardClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    public AuthenticationCallingCardClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AuthenticationCallingCardActivity.class);
        if (AuthenticationActivity.getAuthentication(activity) != null && !TextUtils.isEmpty(
                AuthenticationActivity.getAuthentication(activity).list.photo4)) {
            intent.putExtra("logo2", AuthenticationActivity.getAuthentication(activity).list.photo4);
        }
        // The card status is read only when both the authentication data and the status response
        // are non-null, so "state2" is left out until both have loaded.
        if (AuthenticationActivity.getAuthentication(activity) != null
                && AuthenticationActivity.getFragmentResp(activity) != null && !TextUtils.isEmpty(
                AuthenticationActivity.getFragmentResp(activity).list.is_card_authentication)) {
            intent.putExtra("state2", AuthenticationActivity.getFragmentResp(activity).list.is_card_authentication);
        }
        activity.startActivity(intent);
    }
}
