/*
 * Opens the person detail screen for a tapped visitor row, passing the row's photo url, name and
 * user id plus the activity's current job id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import dy.bean.applyResume.GuestInfolist;
import dy.dz.DzPersonInfoActivity;
import dy.dz.DzVisitantActivity;

/**
 * <Pre>
 * 访客列表条目的点击事件
 * </Pre>
 * 
 */
class VisitantGuestItemClickListener implements View.OnClickListener
{
	GuestInfolist guestInfolist;
	VisitantGuestListAdapter adapter;

	VisitantGuestItemClickListener(VisitantGuestListAdapter adapter, GuestInfolist guestInfolist)
	{
		this.adapter = adapter;
		this.guestInfolist = guestInfolist;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v)
	{
		// getX and getY need API 11, which the TargetApi annotation declares; the tapped row's
		// position within its parent is sent as px and py.
		float px = v.getX();
		float py = v.getY();
		Intent intent = new Intent(adapter.activity, DzPersonInfoActivity.class);
		intent.putExtra("imgUrl", guestInfolist.logo);
		intent.putExtra("px", px);
		intent.putExtra("py", py);
		intent.putExtra("name", guestInfolist.true_name);
		intent.putExtra("userId", guestInfolist.user_id);
		intent.putExtra("jobId", DzVisitantActivity.getJobId(adapter.activity));
		adapter.activity.startActivity(intent);
	}
}
