/*
 * Fills the fragment's red-pack title, button and subtitle text views from the list part of a
 * red-pack reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.GetRedPackResp;
import dy.fragment.FindJobNewFragment;

public class RedPackDetailHandler extends Handler {
	final FindJobNewFragment fragment;
	public RedPackDetailHandler(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		final GetRedPackResp resp = (GetRedPackResp) msg.obj;
		FindJobNewFragment.getTitleText(this.fragment).setText(resp.list.title);
		FindJobNewFragment.getButtonText(this.fragment).setText(resp.list.button_title);
		FindJobNewFragment.getSubtitleText(this.fragment).setText(resp.list.subtitle);

		if (!TextUtils.isEmpty(resp.list.not_get)
				&& Integer.valueOf(resp.list.not_get) > 0) {

		}

	}
}
