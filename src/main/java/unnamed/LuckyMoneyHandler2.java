/*
 * Handles one page of the red-packet list on the lucky-money screen. It marks loading as finished,
 * stops the refresh indicator and stores the response on the activity. It then either renders the
 * list or switches to the empty view. When a page-1 reply carries waiting packets, the first one
 * is made current and opened before the list is rendered.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.RedPackListResp;
import dy.job.GetLuckyMoneyActivity;

public class LuckyMoneyHandler2 extends Handler {
    final GetLuckyMoneyActivity activity;

    public LuckyMoneyHandler2(GetLuckyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Loaded is set before the success test, so a failed reply still counts as a finished
        // load.
        GetLuckyMoneyActivity.setLoaded(activity, true);
        GetLuckyMoneyActivity.getRefreshLayout(activity).setRefreshing(false);
        // Every later check reads the stored response back from the activity, and showRedPackList
        // receives that same object.
        GetLuckyMoneyActivity.setRedPackListResp(activity, (RedPackListResp) message.obj);
        if (GetLuckyMoneyActivity.getRedPackListResp(activity).success == 1) {
            // A null or empty redpack_list on page 1 shows the empty view, the same as a failed response.
            if (null != GetLuckyMoneyActivity.getRedPackListResp(activity).list.redpack_list && GetLuckyMoneyActivity.getRedPackListResp(activity).list.redpack_list.size() > 0) {
                GetLuckyMoneyActivity.getRedPackListView(activity).setVisibility(View.VISIBLE);
                GetLuckyMoneyActivity.getTitleView(activity).setText(GetLuckyMoneyActivity.getRedPackListResp(activity).list.title);
                // The auto-open happens only on page 1, so loading later pages never reopens a
                // packet. The first wait_open entry becomes the current packet, with selected
                // position 0.
                if (null != GetLuckyMoneyActivity.getRedPackListResp(activity).list.wait_open && GetLuckyMoneyActivity.getRedPackListResp(activity).list.wait_open.size() > 0 && 1 == GetLuckyMoneyActivity.getPage(activity)) {
                    GetLuckyMoneyActivity.setCurrentRedPack(activity, GetLuckyMoneyActivity.getRedPackListResp(activity).list.wait_open.get(0));
                    GetLuckyMoneyActivity.setSelectedPosition(activity, 0);
                    GetLuckyMoneyActivity.openRedPack(activity, GetLuckyMoneyActivity.getRedPackListResp(activity).list.wait_open.get(0));
                } else if (GetLuckyMoneyActivity.isFirstLoad(activity)) {
                    GetLuckyMoneyActivity.setFirstLoad(activity, false);
                }
                // showRedPackList runs whether or not a packet was auto-opened above.
                GetLuckyMoneyActivity.showRedPackList(activity, GetLuckyMoneyActivity.getRedPackListResp(activity));
            } else if (1 == GetLuckyMoneyActivity.getPage(activity)) {
                GetLuckyMoneyActivity.getRedPackListView(activity).setVisibility(View.GONE);
                GetLuckyMoneyActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            // A failure hides the list on any page, unlike an empty reply, which does so only on
            // page 1.
            if (GetLuckyMoneyActivity.isFirstLoad(activity)) {
                GetLuckyMoneyActivity.setFirstLoad(activity, false);
            }
            GetLuckyMoneyActivity.getRedPackListView(activity).setVisibility(View.GONE);
            GetLuckyMoneyActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }
    }

}
