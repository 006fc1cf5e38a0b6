/*
 * Opens the full-screen photo viewer for a tapped photo. It copies each big photo's logo value
 * from the job detail response into the adapter's photo items, then passes all those items and the
 * tapped position to JobDetailBigPhotoActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.RecruitPreviewActivity;
import dy.job.JobDetailBigPhotoActivity;

import java.util.ArrayList;

class BigPhotoClickListener implements View.OnClickListener {
    final BigPhotoAdapter owner;
    final int position;

    BigPhotoClickListener( BigPhotoAdapter owner, int position ) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick( View v ) {
        Intent i = new Intent( owner.activity, JobDetailBigPhotoActivity.class );
        ArrayList list = new ArrayList(); // 当前页面所有图片
        // The loop bound is the size of big_photos_list, and item i of that list fills photos item
        // i, so photos needs at least that many items.
        for( int index = 0; index < RecruitPreviewActivity.getJobDetailResp( owner.activity ).list.big_photos_list.size();
                 index++ ) {
            owner.photos.get( index ).ad_image =
                RecruitPreviewActivity.getJobDetailResp( owner.activity ).list.big_photos_list.get( index ).logo;
            list.add( owner.photos.get( index ) );
        }
        i.putExtra( "topiclist_photos", list );
        i.putExtra( "topiclist_photo_position", position + 0 );
        owner.activity.startActivity( i );
        // Called right after startActivity so these enter and exit animations apply to that
        // launch.
        owner.activity.overridePendingTransition( R.anim.big_photo_breakout, R.anim.big_photo_break_exit );
    }
}
