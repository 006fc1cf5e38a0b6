/*
 * Dismiss listener that resets the industry title to a down arrow and grey text and hides the mask
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import dy.dz.RecruitRelevanceStoreActivity;

public class DrawableResetDismissListener implements PopupWindow.OnDismissListener {
    final RecruitRelevanceStoreActivity activity;

    public DrawableResetDismissListener( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Unlike the city title reset, the industry title's text is left unchanged. Only its arrow
        // and colour are reset.
        RecruitRelevanceStoreActivity.getIndustryTitle( activity )
            .setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.listview_angle_down, 0 );
        RecruitRelevanceStoreActivity.getIndustryTitle( activity )
            .setTextColor( activity.getResources().getColor( R.color.grey_2 ) );
        RecruitRelevanceStoreActivity.getMaskView( activity ).setVisibility( View.GONE );
    }
}
