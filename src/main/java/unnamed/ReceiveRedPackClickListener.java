/*
 * Sends the receive request for one red pack, then closes the red-pack dialog; the reply goes to
 * the fragment's get-red-pack handler.
 */
package unnamed;

import android.view.View;

import dy.bean.GetLuckyMoneyResp;
import dy.bean.RedPackItem;
import dy.controller.CommonController;
import dy.fragment.FindJobNewFragment;

import java.util.LinkedHashMap;

public class ReceiveRedPackClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	final RedPackItem item;
	public ReceiveRedPackClickListener(FindJobNewFragment fragment,RedPackItem item)
	{
		this.fragment=fragment;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		// IgnoreRedPackDismissListener skips its ignore request when this flag is set. Setting it
		// after dismiss() below could report a received pack as ignored.
		FindJobNewFragment.setRedPackProcessing(this.fragment, true);
		LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
		paramsMap.put("hb_id", item.hb_id);
		CommonController.getInstance()
				.postNoProgressDialog("http://api.recruit.example/FastRecruit/getRedPack",
						paramsMap, this.fragment.context,
						FindJobNewFragment.getGetRedPackHandler(this.fragment),
						GetLuckyMoneyResp.class);

		FindJobNewFragment.getRedPackDialog(this.fragment).dismiss();

	}
}
