/*
 * Receives the visitor list reply and switches the screen between the guest list and the empty
 * view; only a success code of 1 with a non-empty list shows the list and hands the data to the
 * activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.applyResume.GuestResp;
import dy.dz.DzVisitantActivity;

// 访客列表数据回调
public class VisitantGuestHandler extends Handler
{
	DzVisitantActivity activity;

	public VisitantGuestHandler(DzVisitantActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		GuestResp guestResp = (GuestResp) msg.obj;
		if (guestResp.success == 1)
		{
			if (guestResp.list != null && guestResp.list.size() > 0)
			{
				DzVisitantActivity.getGuestListView(activity).setVisibility(View.VISIBLE);
				DzVisitantActivity.getEmptyView(activity).setVisibility(View.GONE);
				DzVisitantActivity.showGuests(activity, guestResp);
			}
			else
			{
				// A null list, an empty list and any failure code all show the same empty view.
				DzVisitantActivity.getGuestListView(activity).setVisibility(View.GONE);
				DzVisitantActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			}
		}
		else
		{
			DzVisitantActivity.getGuestListView(activity).setVisibility(View.GONE);
			DzVisitantActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}
	}
}
