/*
 * Confirms the picture selection by copying the chosen paths out of the grid adapter's map and
 * clearing the map. If the launching intent carries a "from" extra, it uploads the pictures and
 * leaves the reply to the upload handler; otherwise it returns the adapter's list to the caller
 * with result 21.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.album.AcademyImageGridActivity;
import dy.bean.BaseBean;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadClickListener implements View.OnClickListener {
	final AcademyImageGridActivity activity;
	
	public UploadClickListener(AcademyImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ArrayList<String> promptsList = new ArrayList<String>();

		for (String str : activity.gridAdapter.map.values()) {
			promptsList.add(str);
		}
		activity.gridAdapter.map.clear();

		// The "from" extra is stored on the activity, where the upload result handler reads it
		// again.
		AcademyImageGridActivity.setFrom(activity, activity.getIntent().getStringExtra("from"));
		List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
		// with a "from" extra the pictures are uploaded, otherwise they are returned to the caller
		if (!TextUtils.isEmpty(AcademyImageGridActivity.getFrom(activity))) {
			for (int i = 0; i < promptsList.size(); i++) {
				UploadImageInfo uploadImageInfo = new UploadImageInfo();
				// Images are named by their index, so three pictures go out as "0", "1" and "2",
				// in the map's iteration order.
				uploadImageInfo.imageName = i + "";
				uploadImageInfo.imagePath = promptsList.get(i);
				uploadImageInfos.add(uploadImageInfo);
				System.out.println("uploadImageInfo.imagePath ="
						+ uploadImageInfo.imagePath);
			}
			// An empty selection closes the screen without sending any request.
			if (uploadImageInfos.size() <= 0) {
				activity.finish();
			} else {
				CommonController.getInstance().
						LiteHttp("http://api.jobapp.example/User/uploadUserResumePhoto",
								activity, AcademyImageGridActivity.getUploadHandler(activity), uploadImageInfos,
								BaseBean.class);
			}
				
		}else {
			Intent data = new Intent();
			data.putExtra("picList", (Serializable)activity.gridAdapter.list);
			activity.setResult(21, data);
			activity.finish();
		}
	}

}
