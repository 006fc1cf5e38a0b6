/*
 * Routes a click on a system message row by the item's link_type. "xms" starts a chat check with
 * the sender, while "myCompany", the two "sys_xtkb_msg" types and "txsh" each open another screen.
 * Any other type only marks the item read. For the chat check, the sender's id and title are
 * stored on the activity, and the reply to the posted request goes to the activity's
 * updateViewHandler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.bean.MessageListItem;
import dy.controller.CommonController;
import dy.dz.AuthenticationActivity;
import dy.dz.DzSystemMessagerListActivity;
import dy.dz.MyWalletActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class SystemMessageItemClickListener implements View.OnClickListener {
    final SystemMessageAdapter adapter;
    final MessageListItem item;

    SystemMessageItemClickListener(SystemMessageAdapter adapter, MessageListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item is marked read in memory before any branch, so even an unknown link_type or the
        // own-message case below leaves it read.
        this.item.is_read = "1";
        Intent intent;
        if ("xms".equals(item.link_type)) {
            // A message whose sender equals the stored userId is the user's own; a toast is shown
            // and no chat request is sent.
            if (SharedPreferenceUtil.getInfoString(this.adapter.activity, "userId").equals(item.from_user_id)) {
                Toast.makeText(this.adapter.activity, "点击自己头像", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both fields must be set before posting, because the reply handler builds the chat
            // screen from them rather than from the response.
            this.adapter.activity.mtoUserid = item.from_user_id;
            this.adapter.activity.mtoUserName = item.title;
            LinkedHashMap<String, String> params;
            // lookChat decides the direction. When set, the company id with prefix "dz" is the
            // sender and the item's user with "dy" is the receiver. When not set, the stored
            // userId with "dy" is the sender and the item's user with "dz" is the receiver.
            if (this.adapter.activity.lookChat) {
                params = new LinkedHashMap<>();
                params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(this.adapter.activity, "companyid"));
                params.put("to_user_id", "dy" + this.adapter.activity.mtoUserid);
                CommonController.getInstance().post("http://api.example/FastRecruit/checkEasemobMsg", params, this.adapter.activity, this.adapter.activity.updateViewHandler, CheckChatResp.class);
            } else {
                params = new LinkedHashMap<>();
                params.put("from_user_id", "dy" + SharedPreferenceUtil.getInfoString(this.adapter.activity, "userId"));
                params.put("to_user_id", "dz" + this.adapter.activity.mtoUserid);
                CommonController.getInstance().post("http://api.example/FastRecruit/checkEasemobMsg", params, this.adapter.activity, this.adapter.activity.updateViewHandler, CheckChatResp.class);
            }
        } else if ("myCompany".equals(item.link_type)) {
            intent = new Intent(this.adapter.activity, AuthenticationActivity.class);
            this.adapter.activity.startActivity(intent);
        } else if ("sys_xtkb_msg01".equals(item.link_type)) {
            // Both sys_xtkb types open DzSystemMessagerListActivity in the same way, passing the
            // item's ext value as an extra.
            intent = new Intent(this.adapter.activity, DzSystemMessagerListActivity.class);
            intent.putExtra("ext", item.ext);
            this.adapter.activity.startActivity(intent);
        } else if ("sys_xtkb_msg03".equals(item.link_type)) {
            intent = new Intent(this.adapter.activity, DzSystemMessagerListActivity.class);
            intent.putExtra("ext", item.ext);
            this.adapter.activity.startActivity(intent);
        } else if ("txsh".equals(item.link_type)) {
            intent = new Intent(this.adapter.activity, MyWalletActivity.class);
            this.adapter.activity.startActivity(intent);
        }
    }
}
