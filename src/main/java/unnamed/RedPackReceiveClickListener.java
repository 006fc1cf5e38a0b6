package unnamed;

import android.view.View;

import dy.bean.GetLuckyMoneyResp;
import dy.bean.RedPackItem;
import dy.controller.CommonController;
import dy.job.GetLuckyMoneyActivity;

import java.util.LinkedHashMap;

public class RedPackReceiveClickListener implements View.OnClickListener {
		
	final GetLuckyMoneyActivity activity;
	
	final RedPackItem item;
	
	public RedPackReceiveClickListener(GetLuckyMoneyActivity activity, RedPackItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// setRedPackOpened is called before the request is built and sent.
		GetLuckyMoneyActivity.setRedPackOpened(this.activity, true);
		LinkedHashMap<String, String> childRequestParams = new LinkedHashMap<String, String>();
		// The request carries only the packet id captured when this listener was built.
		childRequestParams.put("hb_id", item.hb_id);
		CommonController.getInstance().postNoProgressDialog( "http://api.recruit.example/api/getRedPack", childRequestParams, this.activity, GetLuckyMoneyActivity.getResultHandler(activity), GetLuckyMoneyResp.class);
		// dismiss() on getLuckyMoneyDialog's result runs after the post call returns, not from its reply.
		GetLuckyMoneyActivity.getLuckyMoneyDialog(activity).dismiss();
	}

}
