/*
 * On click, fills ShareSDK parameters from the Share record: a fixed comment, title, text, link,
 * title link and image. It shares them to QQ when the QQ client is installed. Share callbacks go
 * to the activity, and its share dialog is then dismissed. Otherwise a toast reports that QQ is
 * missing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import dy.bean.merchantlist.Share;
import dy.dz.PositionDetailsActivity;

public class QqShareListener implements View.OnClickListener {

	final PositionDetailsActivity activity;
	final Share share;

	public QqShareListener(final PositionDetailsActivity activity, final Share share) {
		super();
		this.activity = activity;
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setComment("推荐");
        params.setTitle(share.title);
        params.setText(share.content);
        params.setUrl(share.url);
        params.setTitleUrl(share.url);
        params.setImageUrl(share.imgUrl);
		Platform qq = ShareSDK.getPlatform(activity,
				QQ.NAME);
		// The share dialog closes only when the share was handed to the client; on failure it
		// stays visible.
		if (qq.isClientValid()) {
			qq.setPlatformActionListener(activity); // 设置分享事件回调
			qq.share(params); // 执行图文分享
			activity.shareDialog.dismiss();
		} else {
			Toast.makeText(activity, "您未安装QQ", Toast.LENGTH_SHORT).show();
		}
	}

}
