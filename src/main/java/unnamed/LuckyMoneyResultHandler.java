/*
 * Handles the reply to a red-pack receive request. On success it checks the fragment's current red
 * pack and the reply. Status "-1" shows an expired dialog, is_receive "1" opens the receiver
 * screen with the user and red-pack ids, and anything else shows a dialog saying the pack was
 * already grabbed. In all three cases it then requests the red-pack list again, and that reply
 * goes to the fragment's refresh handler. On failure it only shows the server's error text in a
 * short toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import dy.bean.GetLuckyMoneyResp;
import dy.bean.GetRedPackResp;
import dy.controller.CommonController;
import dy.fragment.FindJobNewFragment;
import dy.job.LuckyMoneyReceiverNewActivity;
import dy.view.MyNoLuckyMoneyDialog;

import java.util.LinkedHashMap;

public class LuckyMoneyResultHandler  extends Handler {

	final FindJobNewFragment fragment;
	public LuckyMoneyResultHandler(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		final GetLuckyMoneyResp resp = (GetLuckyMoneyResp) msg.obj;
						if (resp.success == 1) {
							// The local status is checked before the server's is_receive flag, so
							// a pack with status "-1" shows the expired dialog even when
							// is_receive is "1".
							if (TextUtils.equals("-1",
									FindJobNewFragment.getCurrentRedPack(this.fragment).status)) {
								FindJobNewFragment.setLuckyDialog(this.fragment,
										new MyNoLuckyMoneyDialog(this.fragment.context,
										new LuckyNoOpClickListener( this), new LuckyDismissClickListener(this),
										FindJobNewFragment.getCurrentRedPack(this.fragment).headtitle,
										FindJobNewFragment.getCurrentRedPack(this.fragment).title,
										FindJobNewFragment.getCurrentRedPack(this.fragment).logo,
										"超过72小时，红包已过期！"));
								FindJobNewFragment.getLuckyDialog(this.fragment).show();
							} else if (TextUtils.equals("1", resp.list.is_receive)) {
								final Intent intent = new Intent(this.fragment.context,
										LuckyMoneyReceiverNewActivity.class);
								intent.putExtra("userId",
										FindJobNewFragment.getCurrentRedPack(this.fragment).to_user_id);
								intent.putExtra("hb_id",
										FindJobNewFragment.getCurrentRedPack(this.fragment).hb_id);
								this.fragment.startActivity(intent);
							}

							else {
								// The dialog is stored on the fragment before show(), so the
								// dismiss listener, which looks the dialog up through the
								// fragment, closes this same instance.
								FindJobNewFragment.setLuckyDialog(this.fragment,
									new MyNoLuckyMoneyDialog(this.fragment.context,
										new LuckyExpiredNoOpClickListener( this),
										new LuckyExpiredDismissClickListener(this),
										FindJobNewFragment.getCurrentRedPack(this.fragment).headtitle,
										FindJobNewFragment.getCurrentRedPack(this.fragment).title,
										FindJobNewFragment.getCurrentRedPack(this.fragment).logo,
										"手慢了，红包已抢完！下次早点来!"));
							FindJobNewFragment.getLuckyDialog(this.fragment).show();
						}
						// 重新拉取一下红包列表
						LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
						paramsMap.put("ftype", "2");
						CommonController.getInstance().postNoProgressDialog(
								"http://api.recruit.example/FastRecruit/refreshRedPackV1", paramsMap,
								this.fragment.context,
								FindJobNewFragment.getRefreshRedPackHandler(this.fragment),
								GetRedPackResp.class);

					} else {
						Toast.makeText(this.fragment.context, resp.error,
								Toast.LENGTH_SHORT).show();
			
		}

	}

}
