/*
 * Opens the full-size photo viewer for one photo of a resume. On each click it copies every
 * photo's content into a new list of AdimageListItem, setting only ad_image. It then passes that
 * list and the tapped position to JobDetailBigPhotoActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.AdimageListItem;
import dy.bean.PreviewResumeInfo;
import dy.dz.DzPersonInfoActivity;
import dy.job.JobDetailBigPhotoActivity;

import java.util.ArrayList;

public class PhotoClickListener implements View.OnClickListener {
    final DzPersonInfoActivity activity;
    final PreviewResumeInfo info;
    final int position;

    public PhotoClickListener(DzPersonInfoActivity activity,
            PreviewResumeInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, JobDetailBigPhotoActivity.class);
        ArrayList<AdimageListItem> list = new ArrayList<AdimageListItem>();
        // The list is rebuilt from the current photoList on every click, so position must index
        // into it. For example, position 2 of four photos opens the third.
        for (int i = 0; i < info.photoList.size(); i++) {
            AdimageListItem item = new AdimageListItem();
            item.ad_image = info.photoList.get(i).content;
            list.add(item);
        }
        intent.putExtra("topiclist_photos", list);
        intent.putExtra("topiclist_photo_position", position);
        activity.startActivity(intent);
    }

}
