/*
 * Handles a click on a row bound for a positive type. If the row's user_id matches the userId
 * stored in shared preferences, only a toast is shown. Otherwise a PeopleInfoEvent of type "Near"
 * carrying the row's FriendInfo is posted to the default EventBus for its subscribers.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.FriendInfo;
import dy.bean.PeopleInfoEvent;
import dy.util.SharedPreferenceUtil;
import dy.view.RemarkablePeopleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Click on a row bound while RemarkablePeopleView.getType(...) was positive.
 */
class NearPeopleClickListener implements View.OnClickListener{
	final FriendInfo info;
	final FriendAdapter adapter;
	NearPeopleClickListener(FriendAdapter adapter,FriendInfo info){
		this.adapter=adapter; this.info=info;
	}
	@Override
	public void onClick(View v) {
		// equals is called on the stored value, so getInfoString must not return null; a null
		// user_id just compares unequal and posts the event.
		if (SharedPreferenceUtil.getInfoString(RemarkablePeopleView.getContext(adapter.remarkablePeopleView),	"userId").equals(info.user_id)) {

			Toast.makeText(RemarkablePeopleView.getContext(adapter.remarkablePeopleView), "点击自己头像", Toast.LENGTH_SHORT).show();
		} else {
			PeopleInfoEvent event = new PeopleInfoEvent();
			event.type = "Near";
			event.info = info;
			EventBus.getDefault().post(event);
		}
	}
}
