/*
 * Click handler for one guest row built by GuestListAdapter. Clicking one's own row only shows a
 * toast; any other row opens DzPersonInfoActivity with that guest's logo, name and id, the current
 * job id and the clicked view's position.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dy.bean.applyResume.GuestInfolist;
import dy.dz.DzConnectActivity;
import dy.dz.DzPersonInfoActivity;
import dy.util.SharedPreferenceUtil;

class GuestItemClickListener implements View.OnClickListener {

    /**
     * The adapter supplies the activity that serves as context and as the source of the job id.
     */
    final GuestListAdapter adapter;
    final GuestInfolist guestInfo;

    GuestItemClickListener(GuestListAdapter adapter, GuestInfolist guestInfo) {
        this.adapter = adapter;
        this.guestInfo = guestInfo;
    }

    @Override
    @TargetApi(11)
    public void onClick(View v) {
        // equals is called on the stored userId, so this throws if getInfoString returns null.
        if (SharedPreferenceUtil.getInfoString(adapter.activity, "userId").equals(
                guestInfo.user_id)) {
            Toast.makeText(adapter.activity, "点击自己头像",
                    Toast.LENGTH_SHORT).show();
        } else {
            // getX and getY give the row's position within its parent list rather than on the
            // screen, and they need API 11, which the TargetApi annotation declares.
            float px = v.getX();
            float py = v.getY();
            Intent intent = new Intent(adapter.activity, DzPersonInfoActivity.class);
            intent.putExtra("imgUrl", guestInfo.logo);
            intent.putExtra("px", px);
            intent.putExtra("py", py);
            intent.putExtra("name", guestInfo.true_name);
            intent.putExtra("userId", guestInfo.user_id);
            intent.putExtra("jobId", DzConnectActivity.getJobId(adapter.activity));
            adapter.activity.startActivity(intent);
        }
    }
}
