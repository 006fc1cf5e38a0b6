/*
 * Opens DzPersonInfoActivity for one LikePersonData row. It passes the row's logo URL, name and
 * user id, plus the x and y position of the tapped row.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import dy.bean.LikePersonData;
import dy.dz.DzPersonInfoActivity;

/**
 * LikePersonAdapter 的列表项点击
 */
class PersonItemClickListener implements View.OnClickListener {
    final LikePersonAdapter adapter;
    final LikePersonData data;

    PersonItemClickListener(LikePersonAdapter adapter1, LikePersonData data1) {
        this.adapter = adapter1;
        this.data = data1;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View view) {
        // getX and getY need API level 11, hence the HONEYCOMB target. Both values are relative to
        // the row's parent, not the screen.
        float x = view.getX();
        float y = view.getY();
        Intent i = new Intent(adapter.activity, DzPersonInfoActivity.class);
        i.putExtra("imgUrl", data.logo);
        i.putExtra("px", x);
        i.putExtra("py", y);
        i.putExtra("name", data.true_name);
        i.putExtra("userId", data.user_id);
        adapter.activity.startActivity(i);
    }

}
