/*
 * Handler that applies a card-list response to the person-selection screen. It stores the response
 * and branches on success: 1 with entries copies each entry into the person list and fills the
 * card panel, 1 with none shows a no-one-nearby message, 2 shows the server error with a
 * buy-resume subtitle, and 3 hides the cards and bottom layout behind the login prompt. Any other
 * value changes nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.CardListItem;
import dy.bean.CardListResp;
import dy.dz.SelectPersonActivity;

public class SelectPersonResponseHandler extends Handler {

    final SelectPersonActivity activity;

    public SelectPersonResponseHandler(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every later branch reads the response back through getListResp, so the stored copy is
        // what is tested and copied from.
        SelectPersonActivity.setListResp(activity, (CardListResp) msg.obj);
        if (SelectPersonActivity.getListResp(activity).success == 1) {
            if (SelectPersonActivity.getListResp(activity).list != null && SelectPersonActivity.getListResp(activity).list.size() > 0) {
                SelectPersonActivity.getLoginPrompt(activity).setVisibility(View.GONE);
                SelectPersonActivity.getContentLayout(activity).setVisibility(View.VISIBLE);

                //逐条复制数据
                for (int i = 0; i < SelectPersonActivity.getListResp(activity).list.size(); i++) {
                    SelectPersonActivity.setCurrentItem(activity, new CardListItem());

                    // Thirteen fields are copied one by one from the response entry; a field added
                    // to CardListItem is not carried over unless it is copied here too.
                    SelectPersonActivity.getCurrentItem(activity).user_id = SelectPersonActivity.getListResp(activity).list.get(i).user_id;
                    SelectPersonActivity.getCurrentItem(activity).true_name = SelectPersonActivity.getListResp(activity).list.get(i).true_name;
                    SelectPersonActivity.getCurrentItem(activity).nick_name = SelectPersonActivity.getListResp(activity).list.get(i).nick_name;
                    SelectPersonActivity.getCurrentItem(activity).gender = SelectPersonActivity.getListResp(activity).list.get(i).gender;
                    SelectPersonActivity.getCurrentItem(activity).age = SelectPersonActivity.getListResp(activity).list.get(i).age;
                    SelectPersonActivity.getCurrentItem(activity).lat = SelectPersonActivity.getListResp(activity).list.get(i).lat;
                    SelectPersonActivity.getCurrentItem(activity).lng = SelectPersonActivity.getListResp(activity).list.get(i).lng;
                    SelectPersonActivity.getCurrentItem(activity).logo = SelectPersonActivity.getListResp(activity).list.get(i).logo;
                    SelectPersonActivity.getCurrentItem(activity).position_title = SelectPersonActivity.getListResp(activity).list.get(i).position_title;
                    SelectPersonActivity.getCurrentItem(activity).resume_logo = SelectPersonActivity.getListResp(activity).list.get(i).resume_logo;
                    SelectPersonActivity.getCurrentItem(activity).dist = SelectPersonActivity.getListResp(activity).list.get(i).dist;
                    SelectPersonActivity.getCurrentItem(activity).dist_num = SelectPersonActivity.getListResp(activity).list.get(i).dist_num;
                    SelectPersonActivity.getCurrentItem(activity).dist_unit = SelectPersonActivity.getListResp(activity).list.get(i).dist_unit;

                    // Entries are appended to the activity's existing person list, which is not
                    // cleared here, so earlier entries stay ahead of these.
                    SelectPersonActivity.getPersonList(activity).add(SelectPersonActivity.getCurrentItem(activity));
                }

                // The card panel receives the whole person list only after every entry is copied.
                SelectPersonActivity.getCardPanel(activity).fillData(SelectPersonActivity.getPersonList(activity));
            } else {
                SelectPersonActivity.getLoginPrompt(activity).setVisibility(View.VISIBLE);
                SelectPersonActivity.getContentLayout(activity).setVisibility(View.GONE);
                SelectPersonActivity.getCardPanel(activity).setVisibility(View.GONE);

                SelectPersonActivity.getCountText(activity).setText("附近暂时没有可选择的人");
                SelectPersonActivity.getSubtitleText(activity).setVisibility(View.GONE);
            }
        } else if (SelectPersonActivity.getListResp(activity).success == 2) {
            SelectPersonActivity.getLoginPrompt(activity).setVisibility(View.VISIBLE);
            SelectPersonActivity.getContentLayout(activity).setVisibility(View.GONE);
            SelectPersonActivity.getCardPanel(activity).setVisibility(View.GONE);

            // Concatenating with "" turns a null error into the text "null" rather than throwing.
            SelectPersonActivity.getCountText(activity).setText(SelectPersonActivity.getListResp(activity).error + "");
            SelectPersonActivity.getSubtitleText(activity).setVisibility(View.VISIBLE);
            SelectPersonActivity.getSubtitleText(activity).setText("立即购买简历");
        } else if (SelectPersonActivity.getListResp(activity).success == 3) {
            // Success 3 leaves the content layout and texts as they were, only showing the login
            // prompt and hiding the card panel and bottom layout.
            SelectPersonActivity.getLoginPrompt(activity).setVisibility(View.VISIBLE);
            SelectPersonActivity.getCardPanel(activity).setVisibility(View.GONE);
            SelectPersonActivity.getBottomLayout(activity).setVisibility(View.GONE);
        }
    }
}
