/*
 * Shares the job as a webpage link to a WeChat chat through ShareSDK, built from the ShareList
 * passed at construction. It differs from the Moments listener only in the platform it targets.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import dy.bean.ShareList;
import dy.job.JobDetailActivityNewSecond;

public class WechatShareListener4 implements View.OnClickListener {
	private final JobDetailActivityNewSecond activity;
	private final ShareList shareList;

	public WechatShareListener4(JobDetailActivityNewSecond activity, ShareList shareList) {
		this.activity = activity;
		this.shareList = shareList;
	}

	@Override
	public void onClick(View v) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareList.title);
		sp.setText(shareList.content_text);
		sp.setUrl(shareList.url);
		// A null or empty image url is left unset rather than passed on.
		if (!TextUtils.isEmpty(shareList.imgUrl)) {
			sp.setImageUrl(shareList.imgUrl);
		}
		sp.setShareType(Platform.SHARE_WEBPAGE);
		Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);
		// If the WeChat client isn't installed, only a toast appears and the share dialog stays
		// open.
		if (wechat.isClientValid()) {
			wechat.setPlatformActionListener(activity);
			wechat.share(sp);
			// Dismissed right after share is called, before the result reaches the activity's
			// callbacks.
			activity.shareDialog.dismiss();
		} else {
			Toast.makeText(activity, "您未安装微信", Toast.LENGTH_SHORT).show();
		}
	}

}
