/*
 * On click, builds ShareSDK parameters from the given Share record: title, text, link, title link,
 * image and a fixed comment. It sends them to QZone only when the QQ client is installed. Share
 * result callbacks go to the activity, and its share dialog is closed after sending. Without the
 * client, a toast is shown instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import dy.bean.merchantlist.Share;
import dy.dz.PositionDetailsActivity;

public class QZoneShareListener implements View.OnClickListener {

	final PositionDetailsActivity activity;
	final Share share;

	public QZoneShareListener(
			final PositionDetailsActivity activity, final Share share) {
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
		sp.setTitleUrl(share.url); // 网友点击链接后的跳转地址
		sp.setComment("推荐");
		sp.setImageUrl(share.imgUrl);
		Platform qzone = ShareSDK.getPlatform(activity,
				QZone.NAME);
		// The dialog is dismissed only in this branch, so it stays open when the client is missing
		// and the user can pick another target.
		if (qzone.isClientValid()) {
			qzone.setPlatformActionListener(activity); // 设置分享事件回调
			qzone.share(sp); // 执行图文分享
			activity.shareDialog.dismiss();
		} else {
			Toast.makeText(activity, "您未安装QQ", Toast.LENGTH_SHORT).show();
		}
	}

}
