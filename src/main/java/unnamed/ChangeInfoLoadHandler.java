/*
 * Fills the personal info form from the loaded profile response. It stores the response on the
 * activity, then copies name, gender, birthday, position title, user name, Weixin and QQ into
 * their views. It loads the logo image and remembers the position id. It also toggles the "请完善"
 * prompts for an empty description and for a profile whose is_perfect flag is "0". The later
 * listeners rely on the stored response and position id.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import dy.bean.MyFragmentResp;
import dy.dz.ChangeInfoActivity;

public class ChangeInfoLoadHandler extends Handler {

    final ChangeInfoActivity activity;

    public ChangeInfoLoadHandler(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The response is stored whatever its success value; the views are only filled when
        // success is 1.
        ChangeInfoActivity.setResp(activity, (MyFragmentResp) msg.obj);
        if (ChangeInfoActivity.getResp(activity).success == 1) {
            ChangeInfoActivity.getNameView(activity).setText(ChangeInfoActivity.getResp(activity).list.true_name);

            ChangeInfoActivity.getGenderView(activity).setText(ChangeInfoActivity.getResp(activity).list.gender);
            ChangeInfoActivity.getBirthdayView(activity).setText(ChangeInfoActivity.getResp(activity).list.birthday);
            ChangeInfoActivity.getPositionTitleView(activity).setText(ChangeInfoActivity.getResp(activity).list.position_title);
            ChangeInfoActivity.getUserNameView(activity).setText(ChangeInfoActivity.getResp(activity).list.user_name);
            ChangeInfoActivity.getWeixinView(activity).setText(ChangeInfoActivity.getResp(activity).list.weixin);
            ChangeInfoActivity.getQqView(activity).setText(ChangeInfoActivity.getResp(activity).list.qq);

            // The logo URL is loaded asynchronously into the logo view using the activity's
            // display options.
            ChangeInfoActivity.getImageLoader(activity).displayImage(ChangeInfoActivity.getResp(activity).list.logo, ChangeInfoActivity.getLogoView(activity), ChangeInfoActivity.getImageOptions(activity));

            // The position id is kept on the activity because the submit listener refuses to post
            // without one.
            ChangeInfoActivity.setPositionId(activity, ChangeInfoActivity.getResp(activity).list.position_id);

            // An empty or null description shows "请完善" with its hint visible; otherwise the text
            // is cleared and the hint hidden with INVISIBLE, which still keeps its space in the
            // layout.
            if (TextUtils.isEmpty(ChangeInfoActivity.getResp(activity).list.description)) {
                ChangeInfoActivity.getDescriptionView(activity).setText("请完善");
                ChangeInfoActivity.getDescriptionHint(activity).setVisibility(View.VISIBLE);
            } else {
                ChangeInfoActivity.getDescriptionView(activity).setText("");
                ChangeInfoActivity.getDescriptionHint(activity).setVisibility(View.INVISIBLE);
            }


            // is_perfect is compared as the string "0"; any other value, including null, counts as
            // complete and hides the prompt.
            if (TextUtils.equals(ChangeInfoActivity.getResp(activity).list.is_perfect, "0")) {
                ChangeInfoActivity.getPerfectView(activity).setText("请完善");
                ChangeInfoActivity.getPerfectHint(activity).setVisibility(View.VISIBLE);
            } else {
                ChangeInfoActivity.getPerfectView(activity).setText("");
                ChangeInfoActivity.getPerfectHint(activity).setVisibility(View.INVISIBLE);
            }
        }
    }
}
