/*
 * Handles the recommend list reply. When code is 1 and the data list has entries, it shows the
 * list view, hides the empty view and asks the activity to display the reply. A failed code or a
 * null or empty list hides the list and shows the empty view instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.RecommendPersonResp;
import dy.dz.DzRecommendActivity;

public class RecommendPersonHandler extends Handler {
    final DzRecommendActivity activity;

    public RecommendPersonHandler(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        RecommendPersonResp resp = (RecommendPersonResp) msg.obj;
        if (resp.code == 1) {
            if (resp.data.list != null && resp.data.list.size() > 0) {
                DzRecommendActivity.getRecommendListView(activity).setVisibility(View.VISIBLE);
                DzRecommendActivity.getEmptyView(activity).setVisibility(View.GONE);
                DzRecommendActivity.showRecommendList(activity, resp);
            } else {
                DzRecommendActivity.getRecommendListView(activity).setVisibility(View.GONE);
                DzRecommendActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            DzRecommendActivity.getRecommendListView(activity).setVisibility(View.GONE);
            DzRecommendActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }

    }
}
