/*
 * Applies a fair detail response to PinDetailActivity. The response is first stored on the
 * activity, where PinDetailShareListener later reads its share data. On code 1 it fills the
 * header, banner image, title, optional merchant count and brand list visibility; otherwise it
 * shows msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import dy.bean.PinDetailResp;
import dy.job.PinDetailActivity;
import dy.util.MentionUtil;
import dy.util.ScreenInfo;

public class PinDetailHandler extends Handler {
	final PinDetailActivity activity;

	public PinDetailHandler(PinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The response is stored before the code check, so a failed response also replaces the
		// previous one.
		PinDetailActivity.setDetailResp(activity, (PinDetailResp) msg.obj);
			
		if (PinDetailActivity.getDetailResp(activity).code == 1) {
			PinDetailActivity.fillHeader(activity, PinDetailActivity.getDetailResp(activity));
			// The banner fills the full screen width at a 700:370 ratio; e.g. 1080 px wide gives
			// 1080*370/700 = 570 px after integer division.
			int cardWidth = ScreenInfo.getScreenInfo(activity).widthPixels;
			int cardHeight = cardWidth * 370 / 700;
			LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
					cardWidth, cardHeight);
			PinDetailActivity.getHeaderImage(activity).setLayoutParams(headerParams);
			activity.imageLoader
					.displayImage(PinDetailActivity.getDetailResp(activity).data.fair.logo, PinDetailActivity.getHeaderImage(activity), PinDetailActivity.getImageOptions(activity));
			PinDetailActivity.getTitleView(activity).setText(PinDetailActivity.getDetailResp(activity).data.fair.title);
			// The count comes from the "brand_count" extra set by PinItemClickListener, not from
			// the response; the text is left unchanged when that extra is empty or missing.
			if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("brand_count"))) {
				PinDetailActivity.getBrandCountView(activity).setText(activity.getIntent().getStringExtra("brand_count") + "个商户在招聘");
			}
			
			// The list and its header are shown or hidden together; both are hidden when
			// brand_list is null or empty.
			if (PinDetailActivity.getDetailResp(activity).data.brand_list != null && PinDetailActivity.getDetailResp(activity).data.brand_list.size() > 0) {
				PinDetailActivity.getBrandListView(activity).setVisibility(View.VISIBLE);
				PinDetailActivity.getBrandListHeader(activity).setVisibility(View.VISIBLE);
			} else {
				PinDetailActivity.getBrandListView(activity).setVisibility(View.GONE);
				PinDetailActivity.getBrandListHeader(activity).setVisibility(View.GONE);
			}
			
		} else {
			MentionUtil.showToast(activity, PinDetailActivity.getDetailResp(activity).msg);
		}
	}
}
