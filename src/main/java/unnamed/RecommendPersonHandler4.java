/*
 * Delivers a RecommendPersonResp to the owning RemarkablePeopleView on the handler's thread. It
 * calls showPeople only when code is 1 and data.list is non-empty. Otherwise it shows the empty
 * view and hides the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.RecommendPersonResp;
import dy.view.RemarkablePeopleView;

public class RecommendPersonHandler4 extends Handler {
	final RemarkablePeopleView remarkablePeopleView;
	
	public RecommendPersonHandler4(RemarkablePeopleView context4) {
		remarkablePeopleView = context4 ;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a non-null RecommendPersonResp, and data must be non-null when code is
		// 1.
		RecommendPersonResp response = (RecommendPersonResp) msg.obj;
		if (response.code == 1) {
			// A successful response with a null or empty list is shown as empty, e.g. code 1 with
			// list size 0.
			if (response.data.list != null && response.data.list.size() > 0) {
				RemarkablePeopleView.showPeople(remarkablePeopleView,response);
			} else {
				RemarkablePeopleView.getEmptyView(remarkablePeopleView).setVisibility(View.VISIBLE);
				RemarkablePeopleView.getListView(remarkablePeopleView).setVisibility(View.GONE);
			}
			
			// msg is toasted for any code-1 response, with or without rows.
			if (!TextUtils.isEmpty(response.msg)) {
				Toast.makeText(RemarkablePeopleView.getContext(remarkablePeopleView), response.msg, Toast.LENGTH_SHORT).show();
			}
			
		}else {
			RemarkablePeopleView.getEmptyView(remarkablePeopleView).setVisibility(View.VISIBLE);
			RemarkablePeopleView.getListView(remarkablePeopleView).setVisibility(View.GONE);
		}

	}
}
