/*
 * Handles the picture upload reply. A success of 1 clears the selection map and finishes with
 * result 23 when the activity came from "resumeuploadpic", or with 22 otherwise; a failure shows
 * the returned error as a toast and keeps the screen open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.album.AcademyImageGridActivity;
import dy.bean.BaseBean;
import dy.util.MentionUtil;

public class UploadResultHandler extends Handler {
	final AcademyImageGridActivity activity;
	
	public UploadResultHandler(AcademyImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean baseBean = (BaseBean) msg.obj;
		
		if (baseBean.success == 1) {
			activity.gridAdapter.map.clear();
			// The isEmpty check comes first, so a null from-value is never dereferenced and leads
			// to result 22.
			if (!TextUtils.isEmpty(AcademyImageGridActivity.getFrom(activity)) && AcademyImageGridActivity.getFrom(activity).equals("resumeuploadpic")){
				activity.setResult(23);
			}else {
				activity.setResult(22);
			}
			activity.finish();
			
		}else {
			MentionUtil.showToast(activity, baseBean.error);
		}
	}
}
