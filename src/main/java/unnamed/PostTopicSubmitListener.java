/*
 * Validates and sends a new topic post along with its attached images. The content must be at
 * least 6 characters after trimming, and a posting flag on the activity blocks re-entry. Group id,
 * address and content go into the activity's shared map. Each non-empty image path in the
 * activity's data list becomes an UploadImageInfo, and CommonController.postTopic sends both, with
 * the activity's post handler receiving the BaseBean reply.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dy.album.ImageItem;
import dy.bean.BaseBean;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.job.PostTopicActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostTopicSubmitListener implements View.OnClickListener{

	final PostTopicActivity activity;

	public PostTopicSubmitListener(PostTopicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String content = PostTopicActivity.getContentEditText(activity).getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			MentionUtil.showToast(activity, "亲，输入你想说的话吧");
		}else if (content.length() < 6) {
			MentionUtil.showToast(activity, "亲，请输入至少6个文字哦！");
		}else {
			// Within this listener, posting is set back to false only on the small-image error
			// path; it stays true after a request has been sent.
			if (PostTopicActivity.isPosting(activity)) {
				return;
			}
			PostTopicActivity.setPosting(activity, true);
			// A missing label_id, or one equal to "0", falls back to the default group 100002.
			String tempId = SharedPreferenceUtil.getInfoString(activity,"label_id");
			//没有label_id时使用默认分组
			if (TextUtils.isEmpty(tempId)||"0".equals(tempId)) {
				activity.map.put("group_id", "100002");
			}else {
				activity.map.put("group_id", tempId);
			}

			// An empty address gets a default first; the phone-suffix checks below can still
			// replace it.
			if (TextUtils.isEmpty(PostTopicActivity.getAddress(activity))) {
				PostTopicActivity.setAddress(activity, "北京");
			}
			//判断是否为海龟和火星人
			if (SharedPreferenceUtil.getInfoString(activity, "user_phone").endsWith("9593")) {
				// A stored phone number ending in either of two fixed suffixes replaces the
				// address with a fixed label, whatever address was set before. A number can match
				// at most one of the two.
				PostTopicActivity.setAddress(activity, "来自火星");
			}
			if (SharedPreferenceUtil.getInfoString(activity, "user_phone").endsWith("2166")) {
				PostTopicActivity.setAddress(activity, "来自海洋");
			}
			activity.map.put("address", PostTopicActivity.getAddress(activity));
 
			activity.map.put("content", content);
			Log.i("aab", "allDataList ="+PostTopicActivity.getAllDataList(activity).size());
			List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
			//收集要上传的图片
			for (int i = 0; i < PostTopicActivity.getAllDataList(activity).size(); i++) {
				// Entries with an empty imagePath are skipped. Every element is cast to ImageItem,
				// so the list has to hold only ImageItem objects.
				if(!TextUtils.isEmpty(((ImageItem) PostTopicActivity.getAllDataList(activity).get(i)).imagePath)){
					File file = new File(((ImageItem) PostTopicActivity.getAllDataList(activity).get(i)).imagePath);
					// The integer division happens before widening to double, so the size is whole
					// kilobytes rounded down. A 20,479-byte file gives 19 and is refused, while
					// 20,480 bytes gives 20 and passes. A missing file has length 0, so it is
					// refused too.
					double fileSize = file.length()/1024;
					Log.i("aab", "file.length()　= "+fileSize);
					Log.i("aab", "file.length()　= "+file.length());
					// One image under 20 KB aborts the whole post and clears the posting flag, so
					// the user can try again.
					if (fileSize<20) {
						MentionUtil.showToast(activity, "上传图片中含有小于20K的图片，请重新上传");
						PostTopicActivity.setPosting(activity, false);
						return;
					}
					UploadImageInfo uii = new UploadImageInfo();
					// imageName is the item's index in the full data list, so skipped entries
					// leave gaps: images at indexes 0 and 2 are named "0" and "2".
					uii.imageName = i+"";
					uii.imagePath = ((ImageItem) PostTopicActivity.getAllDataList(activity).get(i)).imagePath;
					uploadImageInfos.add(uii);					
				}
			}
			Log.i("aab", "uploadImageInfos ="+uploadImageInfos.size());

			CommonController.getInstance().postTopic("http://api.service.example/UserV2/addCircleTopicV2", activity, PostTopicActivity.getPostHandler(activity), uploadImageInfos, activity.map, BaseBean.class);
			// Temporary data is cleared as soon as the request has been handed off, before any
			// reply arrives.
			PostTopicActivity.clearTempData(activity);
			
		}

	}
	
	
}
