/*
 * Handler for the find-red-packet reply on the lucky-money screen. It always stops the refresh
 * indicator. When the reply reports success and is_find equals 1, it clears the loaded items and
 * reloads the list from page 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.FindLuckMoneyResp;
import dy.job.GetLuckyMoneyActivity;

public class FindLuckyMoneyHandler extends Handler {
    final GetLuckyMoneyActivity activity;

    public FindLuckyMoneyHandler(GetLuckyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        FindLuckMoneyResp findLuckMoneyResp = (FindLuckMoneyResp) message.obj;
        GetLuckyMoneyActivity.getRefreshLayout(activity).setRefreshing(false);
        // Any other reply only ends the refresh and keeps the current list.
        if (findLuckMoneyResp.success == 1 && TextUtils.equals(findLuckMoneyResp.list.is_find, "1")) {
            GetLuckyMoneyActivity.getRedPackItems(activity).clear();
            // If the list has a header, the header is removed and the stored adapter is set to
            // null before reloading.
            if (GetLuckyMoneyActivity.getRedPackListView(activity).getHeaderViewsCount() > 0) {
                GetLuckyMoneyActivity.getRedPackListView(activity).removeHeaderView(GetLuckyMoneyActivity.getHeaderView(activity));
                GetLuckyMoneyActivity.setRedPackListAdapter(activity, (RedPackListAdapter) null);
            }
            // Page 1 and offset 0 restart paging before loadRedPackList fetches again.
            GetLuckyMoneyActivity.setPage(activity, 1);
            GetLuckyMoneyActivity.setOffset(activity, 0);
            GetLuckyMoneyActivity.loadRedPackList(activity);
        }
    }
}
