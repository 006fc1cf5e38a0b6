/*
 * Reports a red pack as ignored when its dialog is dismissed without the receive button having
 * been pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import dy.bean.BaseBean;
import dy.bean.RedPackItem;
import dy.controller.CommonController;
import dy.fragment.FindJobNewFragment;

import java.util.LinkedHashMap;

public class IgnoreRedPackDismissListener implements
		DialogInterface.OnDismissListener {
	final FindJobNewFragment fragment;
	final RedPackItem item;
	public IgnoreRedPackDismissListener(FindJobNewFragment fragment,RedPackItem item)
	{
		this.fragment=fragment;
		this.item=item;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// ReceiveRedPackClickListener sets the processing flag before it dismisses the dialog, so
		// a dismiss caused by receiving skips this request. The reply goes to a bare Handler and
		// is not read.
		if (!FindJobNewFragment.isRedPackProcessing(this.fragment)) {
			LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
			paramsMap.put("hb_id", item.hb_id);
			CommonController.getInstance().postNoProgressDialog(
					"http://api.recruit.example/FastRecruit/ignoreRedPack", paramsMap,
					this.fragment.context, new Handler(),
					BaseBean.class);
		}
	}
}
