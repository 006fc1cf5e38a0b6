/*
 * When a conversation row is tapped, records that user's id and name on the activity for the chat
 * listener and handler, and adds the id to the activity's user params. It then posts the
 * activity's preview params to the resume preview endpoint, with the preview handler as callback,
 * and asks the activity to refresh.
 */
package unnamed;

import android.view.View;

import dy.bean.MessageList;
import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.dz.DzMessageListActivity;

class MessageListItemClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final MessageList item;

    MessageListItemClickListener(MessageListAdapter adapter, MessageList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DzMessageListActivity.setUserId(adapter.activity, item.user_id);
        DzMessageListActivity.setTrueName(adapter.activity, item.true_name);
        DzMessageListActivity.getUserParams(adapter.activity).put("user_id", item.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", DzMessageListActivity.getPreviewParams(adapter.activity), adapter.activity, DzMessageListActivity.getPreviewHandler(adapter.activity), MyResumePreviewInfoResp.class);
        DzMessageListActivity.refreshAfterPreview(adapter.activity);
    }
}
