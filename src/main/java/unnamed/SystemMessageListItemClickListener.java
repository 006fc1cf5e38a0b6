/*
 * Handles a row click in DzSystemMessageListActivity by link_type. "xms" sends a chat check for
 * the sender and "myCompany" opens AuthenticationActivity; any other type only marks the item
 * read. The chat check always goes from the "dz" company id to the "dy" sender id, since this
 * listener has no lookChat branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.bean.MessageListItem;
import dy.controller.CommonController;
import dy.dz.AuthenticationActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class SystemMessageListItemClickListener implements View.OnClickListener {
    final SystemMessageListAdapter adapter;
    final MessageListItem item;

    SystemMessageListItemClickListener(SystemMessageListAdapter adapter, MessageListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.item.is_read = "1";
        LinkedHashMap<String, String> params;
        if ("xms".equals(item.link_type)) {
            // Clicking one's own message shows a toast and sends nothing.
            if (SharedPreferenceUtil.getInfoString(this.adapter.activity, "userId").equals(item.from_user_id)) {
                Toast.makeText(this.adapter.activity, "点击自己头像", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored before the post so the reply handler can open the chat for this sender.
            this.adapter.activity.mtoUserid = item.from_user_id;
            this.adapter.activity.mtoUserName = item.title;
            params = new LinkedHashMap<>();
            params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(this.adapter.activity, "companyid"));
            params.put("to_user_id", "dy" + this.adapter.activity.mtoUserid);
            CommonController.getInstance().post("http://api.example/FastRecruit/checkEasemobMsg", params, this.adapter.activity, this.adapter.activity.updateViewHandler, CheckChatResp.class);
        } else if ("myCompany".equals(item.link_type)) {
            Intent intent = new Intent(this.adapter.activity, AuthenticationActivity.class);
            this.adapter.activity.startActivity(intent);
        }
    }
}
