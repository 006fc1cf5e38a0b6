/*
 * Drives SelectPersonActivity's swipe deck: it pages in more nearby users as the deck runs low and
 * reports each swiped-away card to the server as an interest record. Both vanish paths fill the
 * activity's request parameter maps before posting, and only a like (type 1) also updates the
 * liked count, the footer and its tap target. Taps on a card have no effect.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import dy.bean.BaseBean;
import dy.bean.CardListItem;
import dy.card.CardSlidePanel;
import dy.controller.CommonController;
import dy.dz.SelectPersonActivity;
import dy.util.SharedPreferenceUtil;

public class PersonCardSwitchListener implements CardSlidePanel.CardSwitchListener {
    final SelectPersonActivity activity;

    public PersonCardSwitchListener(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(int index) {
        // Loading starts when the card three from the end is shown, e.g. card 17 of a 20-card
        // list, so the next page is requested before the deck empties; with fewer than three cards
        // the target is negative and no load happens.
        if (index == SelectPersonActivity.getPersonList(activity).size() - 3) {
            SelectPersonActivity.nextPageId(activity);
            SelectPersonActivity.callLoadNearbyUsers(activity);
        }

    }

    @Override
    public void onCardVanish(int index, int type) {
        // type 0 posts status "2" and type 1 posts status "1"; any other type sends nothing.
        if (type == 0) {
            SelectPersonActivity.getRequestParams(activity).put("from_user_id", SharedPreferenceUtil.getInfoString(activity, "companyid"));
            // index must lie inside the person list, because the vanished card's user_id is read
            // from it.
            SelectPersonActivity.getRequestParams2(activity).put("user_id", ((CardListItem) SelectPersonActivity.getPersonList(activity).get(index)).user_id);
            SelectPersonActivity.getRequestParams3(activity).put("channel_type", activity.getString(R.string.channeltype));
            SelectPersonActivity.getRequestParams4(activity).put("status", "2");
            CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/addInterestResume",
                    SelectPersonActivity.getRequestParams5(activity),
                    activity, SelectPersonActivity.getRequestParams6(activity), BaseBean.class);
        } else if (type == 1) {
            SelectPersonActivity.getRequestParams7(activity).put("from_user_id", SharedPreferenceUtil.getInfoString(activity, "companyid"));
            SelectPersonActivity.getRequestParams8(activity).put("user_id", ((CardListItem) SelectPersonActivity.getPersonList(activity).get(index)).user_id);
            SelectPersonActivity.getRequestParams9(activity).put("status", "1");
            SelectPersonActivity.getRequestParams10(activity).put("channel_type", activity.getString(R.string.channeltype));
            CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/addInterestResume",
                    SelectPersonActivity.getRequestParams11(activity),
                    activity, SelectPersonActivity.getRequestParams6(activity), BaseBean.class);

            // The footer text is rebuilt from the card index after nextCardIndex runs, so it shows
            // the count including this like.
            SelectPersonActivity.nextCardIndex(activity);
            String text = "<font color=\"#a9a9a9\">已喜欢 </font><font color=\"#FC3863\">" + SelectPersonActivity.getCardIndex(activity) + "</font><font color=\"#a9a9a9\"> 人";
            SelectPersonActivity.getBottomText(activity).setText(Html.fromHtml(text));
            // The liked-list tap target and avatar are enabled here as well, since
            // LikePersonHandler2 leaves them off when the starting list was empty.
            activity.findViewById(R.id.selectperson_right).setOnClickListener(new CardLikeEntryListener(this));
            SelectPersonActivity.getAvatarView(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View cardView, int index) {
    }
}
