/*
 * Opens EditRecruitActivity for the current job id with startActivityForResult. The preview
 * activity gets the outcome in its result callback under request code 100.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditRecruitActivity;
import dy.dz.RecruitPreviewActivity;

public class EditRecruitClickListener implements View.OnClickListener {
    final RecruitPreviewActivity activity;

    public EditRecruitClickListener( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        Intent i = new Intent( activity, EditRecruitActivity.class );
        i.putExtra( "jobId", RecruitPreviewActivity.getJobId( activity ) );
        activity.startActivityForResult( i, 100 );
    }
}
