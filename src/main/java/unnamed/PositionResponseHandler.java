/*
 * Handler that takes the positions response on the position-selection screen and either shows the
 * list and passes the response to setPositions, or shows the empty view and hides the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.AllPositionResp;
import dy.dz.SelectLuckyMoneyPositionActivity;

public class PositionResponseHandler extends Handler {

    final SelectLuckyMoneyPositionActivity activity;

    public PositionResponseHandler(SelectLuckyMoneyPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AllPositionResp resp = (AllPositionResp) msg.obj;
        // A null response, data or list, or a list of zero size, goes to the empty-view branch, so
        // setPositions only receives a response with at least one entry.
        if (resp != null
                && resp.data != null
                && resp.data.list != null
                && resp.data.list.size() > 0) {

            SelectLuckyMoneyPositionActivity.getListView(activity).setVisibility(View.VISIBLE);
            SelectLuckyMoneyPositionActivity.getEmptyView(activity).setVisibility(View.GONE);

            SelectLuckyMoneyPositionActivity.setPositions(activity, resp);
        } else {
            SelectLuckyMoneyPositionActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            SelectLuckyMoneyPositionActivity.getListView(activity).setVisibility(View.GONE);
            SelectLuckyMoneyPositionActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }
    }
}
