/*
 * Turns a liked-persons reply into the footer of SelectPersonActivity: a coloured "已喜欢 N 人" line,
 * the avatar view's visibility and the tap target for the liked list. Only a successful reply
 * (success 1) with a non-empty list shows the real count; every other reply shows 0 and hides the
 * avatar.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import dy.bean.LikePersonResp;
import dy.dz.SelectPersonActivity;

public class LikePersonHandler2 extends Handler {
    final SelectPersonActivity activity;

    public LikePersonHandler2(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a LikePersonResp; any other object throws ClassCastException here.
        LikePersonResp likePersonResp = (LikePersonResp) msg.obj;

        if(likePersonResp.success == 1){
            if(likePersonResp.list!=null&&likePersonResp.list.size()>0){
                // The card index is seeded with the server's total, not the size of this page, and
                // PersonCardSwitchListener later rebuilds the footer from the same index, so likes
                // in this session start from that total.
                SelectPersonActivity.setCardIndex(activity, likePersonResp.pageInfo.total);
                String text = "<font color=\"#a9a9a9\">已喜欢 </font><font color=\"#FC3863\">" + SelectPersonActivity.getCardIndex(activity) + "</font><font color=\"#a9a9a9\"> 人";
                SelectPersonActivity.getBottomText(activity).setText(Html.fromHtml(text));
                SelectPersonActivity.getAvatarView(activity).setVisibility(View.VISIBLE);
                // The tap handler on selectperson_right is registered by this handler only when
                // the count comes from a non-empty list.
                activity.findViewById(R.id.selectperson_right).setOnClickListener(new LikePersonEntryListener(this));
            }else {
                SelectPersonActivity.getBottomText(activity).setText(Html.fromHtml("<font color=\"#a9a9a9\">已喜欢 </font><font color=\"#FC3863\">" + 0 + "</font><font color=\"#a9a9a9\"> 人"));
                SelectPersonActivity.getAvatarView(activity).setVisibility(View.GONE);
            }
        }else if(likePersonResp.success == 2){
            SelectPersonActivity.getBottomText(activity).setText(Html.fromHtml("<font color=\"#a9a9a9\">已喜欢 </font><font color=\"#FC3863\">" + 0 + "</font><font color=\"#a9a9a9\"> 人"));
            SelectPersonActivity.getAvatarView(activity).setVisibility(View.GONE);
        }else{
            SelectPersonActivity.getBottomText(activity).setText(Html.fromHtml("<font color=\"#a9a9a9\">已喜欢 </font><font color=\"#FC3863\">" + 0 + "</font><font color=\"#a9a9a9\"> 人"));
            SelectPersonActivity.getAvatarView(activity).setVisibility(View.GONE);
        }
    }
}
