/*
 * Handles a click on a row bound for a non-positive type. If the row's user_id equals the userId
 * stored in shared preferences, only a toast appears. Otherwise a PeopleInfoEvent of type
 * "Recommend" with the row's FriendInfo goes to the default EventBus.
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
 * Click on a row bound while RemarkablePeopleView.getType(...) was not positive.
 */
class RecommendPeopleClickListener implements View.OnClickListener{
	final FriendInfo info; final FriendAdapter adapter;
	RecommendPeopleClickListener(FriendAdapter adapter,FriendInfo info){
		this.adapter=adapter; this.info=info;
	}
	@Override
	public void onClick(View v) {
		// equals runs on the stored string, so getInfoString must return non-null; a null user_id
		// compares unequal and leads to the event.
		if (SharedPreferenceUtil.getInfoString(RemarkablePeopleView.getContext(adapter.remarkablePeopleView),	"userId").equals(info.user_id)) {

			Toast.makeText(RemarkablePeopleView.getContext(adapter.remarkablePeopleView), "点击自己头像", Toast.LENGTH_SHORT).show();
		} else {
			PeopleInfoEvent event = new PeopleInfoEvent();
			event.type = "Recommend";
			event.info = info;
			EventBus.getDefault().post(event);
		}
	}
}
