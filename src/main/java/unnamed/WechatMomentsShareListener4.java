/*
 * Shares the job as a webpage link to WeChat Moments through ShareSDK. It uses the title, text,
 * url and optional image from the ShareList passed at construction. The activity is registered as
 * the platform's action listener before sharing, and the share dialog is closed only when the
 * WeChat client is installed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import dy.bean.ShareList;
import dy.job.JobDetailActivityNewSecond;

public class WechatMomentsShareListener4 implements View.OnClickListener {
	private final JobDetailActivityNewSecond activity;
	private final ShareList shareList;

	public WechatMomentsShareListener4(JobDetailActivityNewSecond activity, ShareList shareList) {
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
		Platform wechatMoments = ShareSDK.getPlatform(activity, WechatMoments.NAME);
															
		if (wechatMoments.isClientValid()) {
			// The activity receives the share's completion, error and cancel callbacks.
			wechatMoments.setPlatformActionListener(activity);
			wechatMoments.share(sp);
			// Dismissed right after share is called, without waiting for the result.
			activity.shareDialog.dismiss();
		} else {
			Toast.makeText(activity, "您未安装微信", Toast.LENGTH_SHORT).show();
		}
	}
}
