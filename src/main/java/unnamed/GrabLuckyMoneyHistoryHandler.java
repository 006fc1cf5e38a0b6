/*
 * Handles the grab-history reply by storing the response on the activity. It shows the list only
 * when the reply succeeded and holds at least one red-pack entry; otherwise it shows the empty
 * view. Only the successful, non-empty path fills the list and sets the title text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.GrabLuckyMoneyHistoryResp;
import dy.job.GrabLuckyMoneyHistoryActivity;

public class GrabLuckyMoneyHistoryHandler extends Handler {

    final GrabLuckyMoneyHistoryActivity activity;

    public GrabLuckyMoneyHistoryHandler(GrabLuckyMoneyHistoryActivity grabLuckyMoneyHistoryActivity) {
        activity = grabLuckyMoneyHistoryActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The response is stored first because the checks below and showHistoryList all read it
        // back from the activity.
        GrabLuckyMoneyHistoryActivity.setHistoryResp(activity, (GrabLuckyMoneyHistoryResp) msg.obj);

        if (GrabLuckyMoneyHistoryActivity.getHistoryResp(activity).success == 1) {
            // A null list and an empty list are both handled like a failed reply: the list is
            // hidden and the empty view is shown.
            if (GrabLuckyMoneyHistoryActivity.getHistoryResp(activity).list.redpack_list != null
                    && GrabLuckyMoneyHistoryActivity.getHistoryResp(activity).list.redpack_list.size() > 0) {
                GrabLuckyMoneyHistoryActivity.getHistoryListView(activity).setVisibility(View.VISIBLE);
                GrabLuckyMoneyHistoryActivity.getEmptyView(activity).setVisibility(View.GONE);
                GrabLuckyMoneyHistoryActivity.showHistoryList(activity,GrabLuckyMoneyHistoryActivity.getHistoryResp(activity));
                // The title comes from the same reply as the entries, so it is set only when
                // entries exist.
                GrabLuckyMoneyHistoryActivity.getTitleText(activity).setText(GrabLuckyMoneyHistoryActivity.getHistoryResp(activity).list.title);
            } else {
                GrabLuckyMoneyHistoryActivity.getHistoryListView(activity).setVisibility(View.GONE);
                GrabLuckyMoneyHistoryActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            GrabLuckyMoneyHistoryActivity.getHistoryListView(activity).setVisibility(View.GONE);
            GrabLuckyMoneyHistoryActivity.getEmptyView(activity).setVisibility(View.VISIBLE);

        }

    }

}
