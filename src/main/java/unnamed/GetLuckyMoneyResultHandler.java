/*
 * Handles the server reply about the current red packet on the lucky-money screen. On success it
 * picks one of three outcomes from the current packet's status and the reply's is_receive flag. An
 * expired packet is marked as looked at and an expiry dialog appears. A received packet is marked
 * and the receiver screen opens. In every other case the packet is marked as missed and a sold-out
 * dialog appears. Each outcome first updates the matching item in the activity's list and notifies
 * the adapter. A failed reply only shows its error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import dy.bean.GetLuckyMoneyResp;
import dy.bean.RedPackItem;
import dy.job.GetLuckyMoneyActivity;
import dy.job.LuckyMoneyReceiverNewActivity;
import dy.view.MyNoLuckyMoneyDialog;

import java.util.ArrayList;

public class GetLuckyMoneyResultHandler extends Handler {
    final GetLuckyMoneyActivity activity;

    public GetLuckyMoneyResultHandler(GetLuckyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // result.list is read only after the expired test, so the expired branch does not depend
        // on the reply carrying a list.
        GetLuckyMoneyResp result = (GetLuckyMoneyResp) msg.obj;
        if (result.success == 1) {
            // Status -1 on the current packet, not anything in the reply, selects the expired
            // branch. Because it is tested before is_receive, an expired packet never opens the
            // receiver screen, even when the reply says 1.
            if (TextUtils.equals("-1", GetLuckyMoneyActivity.getCurrentRedPack(activity).status)) {
                ArrayList<RedPackItem> list = GetLuckyMoneyActivity.getRedPackItems(activity);
                // Items are matched by hb_id and only the first match changes. If none matches,
                // the list stays as it is, but the dialog still appears.
                for (RedPackItem item : list) {
                    if (TextUtils.equals(item.hb_id, GetLuckyMoneyActivity.getCurrentRedPack(activity).hb_id)) {
                        item.is_look = "1";
                        break;
                    }
                }
                // The adapter is notified once, after the loop, so the row picks up the new
                // is_look value.
                GetLuckyMoneyActivity.getItemAdapter(activity).notifyDataSetChanged();
                // The dialog is stored on the activity and then read back to be shown. Its header,
                // title and logo come from the current packet, and its message says the packet
                // expired after 72 hours.
                GetLuckyMoneyActivity.setNoLuckyMoneyDialog(activity, new MyNoLuckyMoneyDialog(activity
                        , new NoOpClickListener5(this)
                        , new DialogDismissListener(this)
                        , GetLuckyMoneyActivity.getCurrentRedPack(activity).headtitle
                        , GetLuckyMoneyActivity.getCurrentRedPack(activity).title
                        , GetLuckyMoneyActivity.getCurrentRedPack(activity).logo
                        , "超过72小时，红包已过期！"));
                GetLuckyMoneyActivity.getNoLuckyMoneyDialog(activity).show();
                return;
            }
            // When is_receive in the reply equals 1, the item gets status 1 and is_receive 1, and
            // LuckyMoneyReceiverNewActivity starts with the packet's to_user_id and hb_id as
            // extras.
            if (TextUtils.equals("1", result.list.is_receive)) {
                ArrayList<RedPackItem> list = GetLuckyMoneyActivity.getRedPackItems(activity);
                for (RedPackItem item : list) {
                    if (TextUtils.equals(item.hb_id, GetLuckyMoneyActivity.getCurrentRedPack(activity).hb_id)) {
                        item.status = "1";
                        item.is_receive = "1";
                        break;
                    }
                }
                GetLuckyMoneyActivity.getItemAdapter(activity).notifyDataSetChanged();
                Intent intent = new Intent(activity, LuckyMoneyReceiverNewActivity.class);
                intent.putExtra("userId", GetLuckyMoneyActivity.getCurrentRedPack(activity).to_user_id);
                intent.putExtra("hb_id", GetLuckyMoneyActivity.getCurrentRedPack(activity).hb_id);
                activity.startActivity(intent);
                return;
            } else {
                // Any other is_receive value, including null, because TextUtils.equals returns
                // false against null, sets status 1 and is_receive 0 on the item. The sold-out
                // dialog then tells the user they were too slow.
                ArrayList<RedPackItem> list = GetLuckyMoneyActivity.getRedPackItems(activity);
                for (RedPackItem item : list) {
                    if (TextUtils.equals(item.hb_id, GetLuckyMoneyActivity.getCurrentRedPack(activity).hb_id)) {
                        item.status = "1";
                        item.is_receive = "0";
                        break;
                    }
                }
                GetLuckyMoneyActivity.getItemAdapter(activity).notifyDataSetChanged();
                GetLuckyMoneyActivity.setNoLuckyMoneyDialog(activity, new MyNoLuckyMoneyDialog(activity
                        , new NoOpClickListener6(this)
                        , new DismissDialogOnClickListener(this)
                        , GetLuckyMoneyActivity.getCurrentRedPack(activity).headtitle
                        , GetLuckyMoneyActivity.getCurrentRedPack(activity).title
                        , GetLuckyMoneyActivity.getCurrentRedPack(activity).logo
                        , "手慢了，红包已抢完！下次早点来!"));
                GetLuckyMoneyActivity.getNoLuckyMoneyDialog(activity).show();
                return;
            }
        } else {
            // result.error becomes the short toast text, and no item or dialog changes.
            Toast.makeText(activity, result.error, Toast.LENGTH_SHORT).show();
        }
    }
}
