/*
 * Shares a ShareList to QZone through ShareSDK by setting the title, text, url, title link, a
 * fixed comment and the image url. The activity is registered as the PlatformActionListener, so it
 * receives the share's complete, error and cancel callbacks.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import dy.bean.ShareList;
import dy.job.PinDetailActivity;

public class QZoneShareListener4 implements View.OnClickListener {
	final PinDetailActivity activity;
	final ShareList share;

	public QZoneShareListener4(PinDetailActivity activity, ShareList share) {
        this.activity = activity;
        this.share = share;
	}

	@Override
	public void onClick(View v) {
		Platform.ShareParams sp = new Platform.ShareParams();
		   //分享文本
		   sp.setTitle(this.share.title);
		   sp.setText(this.share.content_text);
		   sp.setUrl(this.share.url);
		   // The title link and the url both use share.url, so the title and the post point at the
		   // same page.
		   sp.setTitleUrl(this.share.url);
		   sp.setComment("推荐");
		   sp.setImageUrl(this.share.imgUrl);
		   Platform wx = ShareSDK.getPlatform(this.activity, QZone.NAME);	
		   wx.setPlatformActionListener(this.activity); 
		   wx.share(sp);
	}

}
