/*
 * Builds a ShareList from the share block of the detail response stored by PinDetailHandler and
 * passes it to shareDetail. content_text holds the plain text, while content appends the url with
 * single spaces; e.g. "Hi" and "u" give "Hi u ".
 */
package unnamed;

import android.view.View;

import dy.bean.ShareList;
import dy.job.PinDetailActivity;

public class PinDetailShareListener implements View.OnClickListener {
	final PinDetailActivity activity;

	public PinDetailShareListener(PinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareList shareList = new ShareList();
		shareList.title = PinDetailActivity.getDetailResp(activity).data.share.title;
		shareList.url = PinDetailActivity.getDetailResp(activity).data.share.url;
		shareList.content_text = PinDetailActivity.getDetailResp(activity).data.share.content;
		shareList.imgUrl = PinDetailActivity.getDetailResp(activity).data.share.imgUrl;
    	shareList.content = PinDetailActivity.getDetailResp(activity).data.share.content + " " + PinDetailActivity.getDetailResp(activity).data.share.url + " ";
		PinDetailActivity.shareDetail(activity, shareList);

	}

}
