/*
 * Click listener for a history row's chat button. It stores the row's talk id and company name on
 * the history activity, then posts a chat-check request whose reply goes to the activity's
 * check-chat handler.
 */
package unnamed;

import android.view.View;

import dy.bean.CheckChatResp;
import dy.bean.GrabLuckyMoneyHistoryItem;
import dy.controller.CommonController;
import dy.job.GrabLuckyMoneyHistoryActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class GrabLuckyMoneyHistoryChatClickListener implements View.OnClickListener {
    final GrabLuckyMoneyHistoryAdapter adapter;
    final GrabLuckyMoneyHistoryItem item;

    GrabLuckyMoneyHistoryChatClickListener(GrabLuckyMoneyHistoryAdapter grabLuckyMoneyHistoryAdapter, GrabLuckyMoneyHistoryItem jobPositionItem) {
        adapter = grabLuckyMoneyHistoryAdapter;
        item= jobPositionItem;
    }

    @Override
    public void onClick(View view) {
        // These values are saved before the request because the reply handler reads them back from
        // the activity to build the chat intent.
        GrabLuckyMoneyHistoryActivity.setTalkId(adapter.activity, item.talk_id);
        GrabLuckyMoneyHistoryActivity.setNickName(adapter.activity, item.company_true_name);
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        // The sender id is the stored userId prefixed with "dy"; the recipient is the item's
        // talk_id and the job is the item's job_id.
        paramsMap.put("from_user_id", "dy" + SharedPreferenceUtil.getInfoString(adapter.activity, "userId"));
        paramsMap.put("to_user_id", item.talk_id);
        paramsMap.put("job_id", item.job_id);
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsgByUSER", paramsMap, adapter.activity, GrabLuckyMoneyHistoryActivity.getCheckChatHandler(adapter.activity), CheckChatResp.class);
    }
}
