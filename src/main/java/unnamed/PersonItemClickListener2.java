/*
 * Handles a tap on a recommended-person row. If the fragment holds at least one published job, it
 * opens the person's info screen with the avatar URL, the tapped view's position, the name and the
 * user id. Otherwise it builds a confirm dialog, stores it on the fragment and shows it.
 * PublishDialogClickListener later fetches that stored dialog to dismiss it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import dy.bean.FriendInfo;
import dy.dz.DzPersonInfoActivity;
import dy.view.MyDialog;

class PersonItemClickListener2 implements View.OnClickListener {
    final RecommendPersonAdapter2 adapter;
    final FriendInfo person;

    PersonItemClickListener2(RecommendPersonAdapter2 adapter, FriendInfo person) {
        this.adapter = adapter;
        this.person = person;
    }

    /**
     * getX and getY are API 11 methods, which is the reason for the Honeycomb target.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View arg0) {
        if (adapter.fragment.getPublishedJobs() != null && adapter.fragment.getPublishedJobs().size() > 0) {
            // The position is relative to the row's parent, in pixels, and includes any
            // translation.
            float px = arg0.getX();
            float py = arg0.getY();
            Intent i = new Intent(adapter.fragment.context, DzPersonInfoActivity.class);
            i.putExtra("imgUrl", person.logo);
            i.putExtra("px", px);
            i.putExtra("py", py);
            Log.i("aab", "bean.full_name = " + person.full_name);
            i.putExtra("name", person.full_name);
            i.putExtra("userId", person.user_id);
            adapter.fragment.startActivity(i);
        } else {
            // The dialog is stored on the fragment before show(), because the confirm listener
            // retrieves it from the fragment to dismiss it.
            adapter.fragment.setPublishDialog(new MyDialog(adapter.fragment.context, "提示", "您还没有发布过招聘，确定现在发布吗？", new PublishDialogClickListener(this)));
            adapter.fragment.getPublishDialog().show();
        }


    }
}
