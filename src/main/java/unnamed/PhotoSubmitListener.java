/*
 * Copies the chosen paths into a cached photo list and hands off to MerchantPhotoActivity. The
 * intent's "type" extra picks the cache key: "merchant" uses "merchantphoto" and "job" uses
 * "jobphoto". The same type is forwarded so the next screen knows which list applies.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.UpdatePhoto;
import dy.dz.MerchantPhotoActivity;
import dy.job.PhotoSelectActivity;

import java.util.ArrayList;

public class PhotoSubmitListener implements View.OnClickListener {
	final PhotoSelectActivity activity;

	public PhotoSubmitListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// On an empty selection nothing happens and the picker stays open.
		if (activity.mSelectedImage.size() == 0) {return;}
		if (TextUtils.equals(activity.getIntent().getStringExtra("type"), "merchant")) {
			ArrayList<UpdatePhoto> list = (ArrayList<UpdatePhoto>) activity.mCache.getAsObject("merchantphoto");
			// New picks are appended to any list already cached, so earlier photos are kept.
			if (list == null) {
				list = new ArrayList<UpdatePhoto>();
			}
			for (int i = 0; i < activity.mSelectedImage.size(); i++) {
				UpdatePhoto photo = new UpdatePhoto();
				photo.logo = activity.mSelectedImage.get(i);
				list.add(photo);
			}
			activity.mCache.put("merchantphoto", list);
		} else if (TextUtils.equals(activity.getIntent().getStringExtra("type"), "job")) {
			ArrayList<UpdatePhoto> list = (ArrayList<UpdatePhoto>) activity.mCache.getAsObject("jobphoto");
			if (list == null) {
				list = new ArrayList<UpdatePhoto>();
			}
			for (int i = 0; i < activity.mSelectedImage.size(); i++) {
				UpdatePhoto photo = new UpdatePhoto();
				photo.logo = activity.mSelectedImage.get(i);
				list.add(photo);
			}
			activity.mCache.put("jobphoto", list);
		}
	
		Intent intent = new Intent(activity, MerchantPhotoActivity.class);
		intent.putExtra("type", activity.getIntent().getStringExtra("type"));
		activity.startActivity(intent);
		// Finishing removes the picker, so Back from the next screen does not return to it.
		activity.finish();
	}
}
