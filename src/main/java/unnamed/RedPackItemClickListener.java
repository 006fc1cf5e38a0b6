package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.RedPackItem;
import dy.job.GetLuckyMoneyActivity;
import dy.job.LuckyMoneyReceiverNewActivity;
import dy.view.MyNoLuckyMoneyDialog;

/**
 * Routes a row tap by status: "0" and expired packs with is_look "0" go to openRedPack; received packs open
 * the receiver screen; the rest show a dialog.
 */
class RedPackItemClickListener implements View.OnClickListener {
	final RedPackListAdapter adapter;
	final RedPackItem item;
	final int position;
	
	RedPackItemClickListener(RedPackListAdapter adapter, RedPackItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// Both setCurrentRedPack/setSelectedPosition calls run first, ahead of every getCurrentRedPack read in the branches below.
		GetLuckyMoneyActivity.setCurrentRedPack(this.adapter.activity, item);
		GetLuckyMoneyActivity.setSelectedPosition(this.adapter.activity, position);
		// Any status other than "0", "1" or "-1" does nothing beyond the two setCurrentRedPack/setSelectedPosition calls.
		if (TextUtils.equals(item.status, "0")) {
			GetLuckyMoneyActivity.openRedPack(adapter.activity, item);
		} else if (TextUtils.equals(item.status, "1")) {
			if (TextUtils.equals(item.is_receive, "1")) {
				Intent intent = new Intent(adapter.activity, LuckyMoneyReceiverNewActivity.class);
				// Extras are read from getCurrentRedPack's result, not from this listener's own item.
				intent.putExtra("userId", GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).to_user_id);
				intent.putExtra("hb_id", GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).hb_id);
				adapter.activity.startActivity(intent);
			} else {
				MyNoLuckyMoneyDialog noLuckyMoneyDialog = new MyNoLuckyMoneyDialog(
						adapter.activity,
						new EmptyDialogClickListener(this),
						new DismissDialogCloseListener(this),
						GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).headtitle,
						GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).title,
						GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).logo,
						"手慢了，红包已抢完！下次早点来!");
				// The dialog is handed to setNoLuckyMoneyDialog first; show() is then called on getNoLuckyMoneyDialog's result, not on
				// this local.
				GetLuckyMoneyActivity.setNoLuckyMoneyDialog(adapter.activity, noLuckyMoneyDialog);
				GetLuckyMoneyActivity.getNoLuckyMoneyDialog(adapter.activity).show();
			}
		} else if (TextUtils.equals(item.status, "-1")) {
			// Expired packs with is_look "0" take the same path as status "0"; any other is_look
			// shows the expired dialog.
			if (TextUtils.equals(item.is_look, "0")) {
				GetLuckyMoneyActivity.openRedPack(adapter.activity, item);
			} else {
				MyNoLuckyMoneyDialog noLuckyMoneyDialog = new MyNoLuckyMoneyDialog(
						adapter.activity,
						new ExpiredDialogCancelListener(this),
						new ExpiredDialogCloseListener(this),
						GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).headtitle,
						GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).title,
						GetLuckyMoneyActivity.getCurrentRedPack(adapter.activity).logo,
						"超过72小时，红包已过期！");
				GetLuckyMoneyActivity.setNoLuckyMoneyDialog(adapter.activity, noLuckyMoneyDialog);
				GetLuckyMoneyActivity.getNoLuckyMoneyDialog(adapter.activity).show();
			}
		}
	}
}
