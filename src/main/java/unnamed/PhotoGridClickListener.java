/*
 * Opens the full-screen photo viewer for the chat-side candidate. It copies every resume photo's
 * content into an AdimageListItem list, passes the list and a start position to the viewer, and
 * plays the enlarge transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.AdimageListItem;
import dy.bean.ResumePhotoListItem;
import dy.dz.DzCandidateDetailActivityChat.MyGridAdapter;
import dy.job.JobDetailBigPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridClickListener implements View.OnClickListener{

    final MyGridAdapter adapter;

    public PhotoGridClickListener(MyGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,JobDetailBigPhotoActivity.class);
        List<AdimageListItem> adlists = new ArrayList<AdimageListItem>();
        for (int i=0;i<adapter.activity.getPhotoList().size();i++)
        {
            AdimageListItem item = new AdimageListItem();
            // Each entry is cast to ResumePhotoListItem, so the activity's photo list must hold
            // only that type or the cast fails.
            item.ad_image = ((ResumePhotoListItem) adapter.activity.getPhotoList().get(i)).content;
            adlists.add(item);
        }

        intent.putExtra("topiclist_photos", (Serializable) adlists);
        // The viewer always opens on the first photo, whichever grid cell was clicked.
        intent.putExtra("topiclist_photo_position", 0);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.big_photo_breakout, R.anim.big_photo_break_exit);
    }
}
