/*
 * Shows the guest list reply. On success code 1 with a non-empty list it shows the list view,
 * hides the empty view and passes the reply to showGuestList. A null or empty list, or any other
 * success code, hides the list and shows the empty view instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.applyResume.GuestResp;
import dy.dz.DzConnectActivity;

public class GuestListHandler extends Handler {

    final DzConnectActivity activity;
    public GuestListHandler(DzConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        GuestResp guestResp = (GuestResp) msg.obj;
        if (guestResp.success == 1) {
            if (guestResp.list != null && guestResp.list.size() > 0) {
                DzConnectActivity.getListView(activity).setVisibility(View.VISIBLE);
                DzConnectActivity.getEmptyView(activity).setVisibility(View.GONE);
                // The list is filled only on this path; the other paths leave the list's previous
                // contents in place, only hidden.
                DzConnectActivity.showGuestList(activity, guestResp);

            } else {
                DzConnectActivity.getListView(activity).setVisibility(View.GONE);
                DzConnectActivity.getEmptyView(activity).setVisibility(View.VISIBLE);

            }
        } else {
            DzConnectActivity.getListView(activity).setVisibility(View.GONE);
            DzConnectActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }

    }
}
