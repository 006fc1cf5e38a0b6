/*
 * When the user is logged in, opens RelevanceStoreActivity with the current job id as jobId.
 * Otherwise it opens DzCheckCodeLoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.RecruitPreviewActivity;
import dy.dz.RelevanceStoreActivity;
import dy.util.SharedPreferenceUtil;

public class RelevanceStoreClickListener2 implements View.OnClickListener {
    final RecruitPreviewActivity activity;

    public RelevanceStoreClickListener2( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // Login state is read on every click, so logging in between taps changes which screen the
        // next tap opens.
        if( SharedPreferenceUtil.isLogin( activity ) ) {
            Intent i = new Intent( activity, RelevanceStoreActivity.class );
            i.putExtra( "jobId", RecruitPreviewActivity.getJobId( activity ) );
            activity.startActivity( i );
        } else {
            Intent i2 = new Intent( activity, DzCheckCodeLoginActivity.class );
            activity.startActivity( i2 );
        }
    }
}
