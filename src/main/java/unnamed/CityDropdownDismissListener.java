/*
 * Dismiss listener that puts the city title back in its idle state: down arrow, the activity's
 * current city name as its text, and grey colour. It also hides the mask view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import dy.dz.RecruitRelevanceStoreActivity;

public class CityDropdownDismissListener implements PopupWindow.OnDismissListener {
    final RecruitRelevanceStoreActivity activity;

    public CityDropdownDismissListener( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        RecruitRelevanceStoreActivity.getCityTitle( activity )
            .setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.listview_angle_down, 0 );
        // The name is read from the activity at dismiss time, so the title shows whatever city
        // name the activity holds then.
        RecruitRelevanceStoreActivity.getCityTitle( activity )
            .setText( RecruitRelevanceStoreActivity.getCityName( activity ) );
        RecruitRelevanceStoreActivity.getCityTitle( activity )
            .setTextColor( activity.getResources().getColor( R.color.grey_2 ) );
        RecruitRelevanceStoreActivity.getMaskView( activity ).setVisibility( View.GONE );
    }
}
