/*
 * Shows a short toast with the activity's picture count when a message with what 0 arrives; every
 * other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.album.AcademyImageGridActivity;

public class UploadCountHandler extends Handler {
	final AcademyImageGridActivity activity;
	
	public UploadCountHandler(AcademyImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, "您已上传" + AcademyImageGridActivity.getPicCount(activity) + "张图片", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
