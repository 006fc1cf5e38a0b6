/*
 * Handles a click on a resume row's contact area. A click on the signed-in user's own entry only
 * shows a toast. Any other entry is stored as the chat target, and a chat-permission check is
 * posted whose reply goes to the activity's chat handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.bean.ResumeItem;
import dy.controller.CommonController;
import dy.dz.CandidateActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class ResumeItemClickListener implements View.OnClickListener
  {
	final ResumeListAdapter adapter;
	final ResumeItem item;
	 ResumeItemClickListener(ResumeListAdapter paramResumeListAdapter,ResumeItem paramResumeItem)
	  {
		  adapter = paramResumeListAdapter;
		  item = paramResumeItem;
	  }
    @Override
    public void onClick(View paramView)
    {    	
        // Compares the stored userId with the item's user_id as plain strings.
        if (SharedPreferenceUtil.getInfoString( adapter.activity,"userId").equals(item.user_id))
        {
        	String str = "点击自己头像";
            	Toast.makeText(adapter.activity, str, Toast.LENGTH_SHORT).show();
            	 
        }
        else
        {
        	   // The id and name are stored before the request, so the chat handler can read them
        	   // when the reply arrives.
        	   CandidateActivity.setChatUserId(adapter.activity,item.user_id);
        	   CandidateActivity.setChatNickName(adapter.activity,item.full_name);
        	   LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();	
        	   // Ids carry role prefixes: company id "15" is sent as "dz15" and candidate id "42"
        	   // as "dy42".
        	   map.put("from_user_id", "dz"+SharedPreferenceUtil.getInfoString( adapter.activity,"companyid"));
        	   map.put("to_user_id", "dy"+item.user_id);
        	   CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg",
        			   map,adapter.activity, CandidateActivity.getChatHandler(adapter.activity), CheckChatResp.class);
        }
    }
}
