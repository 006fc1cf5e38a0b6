/*
 * Click listener for one row of PositionFriendAdapter. It opens DzPersonInfoActivity for that
 * row's friend, passing the logo, name, user id, the clicked view's position and the current job
 * id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import dy.bean.FriendInfo;
import dy.dz.DzPersonInfoActivity;
import dy.dz.PositionDetailsActivity;

class FriendItemClickListener2 implements View.OnClickListener {
    final PositionFriendAdapter adapter;
    final FriendInfo friend;

    FriendItemClickListener2(PositionFriendAdapter adapter, FriendInfo friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    /**
     * View.getX and getY need API 11; they give the row's position inside its parent, including
     * any translation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        float x = v.getX();
        float y = v.getY();
        Intent intent = new Intent(adapter.activity, DzPersonInfoActivity.class);
        intent.putExtra("imgUrl", friend.logo);
        intent.putExtra("px", x);
        intent.putExtra("py", y);
        intent.putExtra("name", friend.full_name);
        intent.putExtra("userId", friend.user_id);
        intent.putExtra("jobId", PositionDetailsActivity.getJobId(adapter.activity));
        adapter.activity.startActivity(intent);
    }
}
