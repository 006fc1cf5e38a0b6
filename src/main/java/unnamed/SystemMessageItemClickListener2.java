/*
 * Handles a tap on one system message row: it records the row's user id and name on the list
 * activity as the current chat partner, puts the user id into the activity's user parameters and
 * posts a resume preview request whose reply goes to the activity's resume handler.
 */
package unnamed;

import android.view.View;

import dy.bean.MessageList;
import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.dz.DzSystemMessagerListActivity;

class SystemMessageItemClickListener2 implements View.OnClickListener
{
	MessageList messageList;
	SystemMessageListAdapter2 adapter;

	SystemMessageItemClickListener2(SystemMessageListAdapter2 adapter, MessageList messageList)
	{
		this.adapter = adapter;
		this.messageList = messageList;
	}

	@Override
	public void onClick(View v)
	{
		// The avatar listener and the chat handler read these values back later, so the last
		// tapped row decides who a later chat goes to.
		DzSystemMessagerListActivity.setChatUserId(adapter.activity, messageList.user_id);
		DzSystemMessagerListActivity.setChatNickName(adapter.activity, messageList.true_name);
		DzSystemMessagerListActivity.getUserParams(adapter.activity).put("user_id", messageList.user_id);
		CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", DzSystemMessagerListActivity.getResumePreviewParams(adapter.activity), adapter.activity,
				DzSystemMessagerListActivity.getResumePreviewHandler(adapter.activity), MyResumePreviewInfoResp.class);
		DzSystemMessagerListActivity.onResumePreviewRequested(adapter.activity);
	}
}
