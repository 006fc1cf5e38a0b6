/*
 * Confirm action of the delete dialog. It records the row position on the list activity, posts the
 * row's education_id to the delete endpoint with the activity's delete handler, and dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.PersonInfoListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

class DeleteEducationClickListener implements View.OnClickListener {
	final EducationItemLongClickListener listener;

	DeleteEducationClickListener(EducationItemLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// This is stored before posting so PersonInfoDeleteHandler knows which row to remove when
		// the reply arrives.
		PersonInfoListActivity.setDeletePosition(listener.adapter.activity, listener.position);
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("education_id", listener.item.education_id);
		CommonController.getInstance().post("https://api.jobapp.example/User/delEducationExperience", map,
				listener.adapter.activity, PersonInfoListActivity.getDeleteHandler(listener.adapter.activity), BaseBean.class);
		((PersonInfoListActivity) listener.adapter.activity).myDialog.dismiss();
	}
}
