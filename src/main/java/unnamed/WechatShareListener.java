/*
 * On click, shares the Share record to a WeChat chat as a web page through ShareSDK. When the
 * WeChat client is installed, result callbacks go to the activity and its share dialog is
 * dismissed. Otherwise a toast reports that WeChat is not installed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import dy.bean.merchantlist.Share;
import dy.dz.PositionDetailsActivity;

public class WechatShareListener implements View.OnClickListener {

	final PositionDetailsActivity activity;
	final Share share;
	
	public WechatShareListener(final PositionDetailsActivity activity,final Share share) {
		super();
		this.activity = activity;
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(share.title);
		sp.setText(share.content);
		sp.setUrl(share.url);
		// The image is added only for a non-empty imgUrl; with none set, the share carries just
		// title, text and link.
		if (!TextUtils.isEmpty(share.imgUrl)) {
			Log.i("aab", "a");
			sp.setImageUrl(share.imgUrl);
		}
		sp.setShareType(Platform.SHARE_WEBPAGE);
		Platform wachat = ShareSDK.getPlatform(activity,
				Wechat.NAME);
		// Only this branch closes the share dialog, so a missing client leaves it open for the
		// user.
		if (wachat.isClientValid()) {
			wachat.setPlatformActionListener(activity); // 设置分享事件回调
			wachat.share(sp); // 执行图文分享
			activity.shareDialog.dismiss();
		} else {
			Toast.makeText(activity, "您未安装微信", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
