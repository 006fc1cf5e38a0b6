/*
 * Opens PositionDetailsActivity for a posted position. It passes job_id, title and the fixed
 * source value post_position_enough as extras. Clicks that Utility.isFastDoubleClick reports as
 * too fast are dropped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.PositionItem;
import dy.dz.PositionDetailsActivity;
import dy.util.Utility;
import dy.view.PostPositionView;

class PostPositionClickListener implements View.OnClickListener{
	final PositionItem item;
	final PostPositionAdapter adapter;
	PostPositionClickListener(PostPositionAdapter adapter,PositionItem item){
		this.adapter=adapter; this.item=item;
	};
	@Override
	public void onClick(View v) {
		if (!Utility.isFastDoubleClick()) {//双击屏蔽
			Intent intent = new Intent(PostPositionView.getContext(adapter.postPositionView),
					PositionDetailsActivity.class);
			intent.putExtra("jobId", item.job_id);
			intent.putExtra("title", item.title);// 标题
			intent.putExtra("from", "post_position_enough");
			// The activity starts from the owning view's context rather than from v's.
			PostPositionView.getContext(adapter.postPositionView).startActivity(intent);
		}
	}
	
	
}
