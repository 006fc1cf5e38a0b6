/*
 * Opens the full-screen photo viewer for one resume photo. The listener holds the whole resume
 * detail and the clicked photo's index, copies every photo url into the viewer's list, and starts
 * the viewer at that index with the enlarge transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.AdimageListItem;
import dy.bean.applyResume.ResumeDetail;
import dy.dz.DzCandidateDetailActivity_2;
import dy.job.JobDetailBigPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResumePhotoClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;
    final ResumeDetail detail;
    /**
     * This is the index into detail.photoList of the photo this listener belongs to; the third
     * thumbnail gets 2, and the viewer opens on that photo.
     */
    final int position;

    public ResumePhotoClickListener(DzCandidateDetailActivity_2 activity,ResumeDetail detail,int position){
        this.activity=activity;
        this.detail=detail;
        this.position=position;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,JobDetailBigPhotoActivity.class);
        List<AdimageListItem> adlists = new ArrayList<AdimageListItem>();
        for (int i=0;i<detail.photoList.size();i++)
        {
            AdimageListItem item = new AdimageListItem();
            item.ad_image = detail.photoList.get(i).url;
            adlists.add(item);
        }

        intent.putExtra("topiclist_photos", (Serializable) adlists);
        intent.putExtra("topiclist_photo_position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.big_photo_breakout, R.anim.big_photo_break_exit);
    }
}
