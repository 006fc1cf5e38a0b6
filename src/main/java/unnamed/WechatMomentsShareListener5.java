/*
 * Shares a ShareList to WeChat Moments through ShareSDK as a web page share, with title, text, url
 * and image url. The activity is the PlatformActionListener, so it receives the complete, error
 * and cancel callbacks.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import dy.bean.ShareList;
import dy.job.PinDetailActivity;

public class WechatMomentsShareListener5 implements View.OnClickListener {
	final PinDetailActivity activity;
	final ShareList share;

	public WechatMomentsShareListener5(PinDetailActivity activity, ShareList share) {
        this.activity = activity;
        this.share = share;
	}

	@Override
	public void onClick(View v) {
		Platform.ShareParams sp = new Platform.ShareParams();
		   //分享文本
		   sp.setTitle(this.share.title);
		   sp.setText(this.share.content_text);
		   sp.setUrl(this.share.url);  // url屬性对 WeChat有效   
		   sp.setImageUrl(this.share.imgUrl);
		   // Uses the web page share type, the type to which the url setting above applies.
		   sp.setShareType(Platform.SHARE_WEBPAGE);
		   Platform wx = ShareSDK.getPlatform(this.activity, WechatMoments.NAME);	
		   wx.setPlatformActionListener(this.activity); 
		   wx.share(sp);
	}

}
