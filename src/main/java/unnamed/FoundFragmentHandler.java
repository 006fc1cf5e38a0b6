/*
 * Passes a response with success 1 to FoundFragment.onArticles and shows any other response's
 * error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.ArticleResp;
import dy.fragment.FoundFragment;
import dy.util.MentionUtil;

public class FoundFragmentHandler extends Handler {
	final FoundFragment fragment;
	public FoundFragmentHandler(FoundFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		
		ArticleResp resp = (ArticleResp)msg.obj;
		
		if(resp.success == 1)
		{
			FoundFragment.onArticles(fragment, resp);
		}else{
			// Concatenating with "" turns a null error into the text "null".
			MentionUtil.showToast(fragment.context, "" + resp.error);
		}
		
	}
	
	
}
