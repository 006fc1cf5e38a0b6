/*
 * Opens DzPersonInfoActivity for one recommended person when their row is tapped. The intent
 * carries the person's avatar URL, name and user id, the recommend screen's current job id, and
 * the tapped view's x and y position within its parent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import dy.bean.FriendInfo;
import dy.dz.DzPersonInfoActivity;
import dy.dz.DzRecommendActivity;

class RecommendPersonClickListener implements View.OnClickListener {
    final RecommendPersonAdapter adapter;
    final FriendInfo info;

    RecommendPersonClickListener(RecommendPersonAdapter adapter, FriendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * View.getX and getY exist only from API 11, which the Honeycomb target annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        float px = v.getX();
        float py = v.getY();

        Intent intent = new Intent(adapter.activity, DzPersonInfoActivity.class);
        intent.putExtra("imgUrl", info.logo);
        intent.putExtra("px", px);
        intent.putExtra("py", py);
        intent.putExtra("name", info.full_name);
        intent.putExtra("userId", info.user_id);
        intent.putExtra("jobId", DzRecommendActivity.getJobId(adapter.activity));
        adapter.activity.startActivity(intent);
    }
}
