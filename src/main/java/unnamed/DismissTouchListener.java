/*
 * Touch listener that closes whichever of the activity's city and industry popups exist and clears
 * their showing flags, then consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.RecruitRelevanceStoreActivity;

public class DismissTouchListener implements View.OnTouchListener {
    final RecruitRelevanceStoreActivity activity;

    public DismissTouchListener( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        // The null checks let this run safely before either popup has been built.
        if( RecruitRelevanceStoreActivity.getCityPopup( this.activity ) != null ) {
            RecruitRelevanceStoreActivity.getCityPopup( this.activity ).dismiss();
            RecruitRelevanceStoreActivity.setCityPopupShowing( this.activity, false );
        }
        if( RecruitRelevanceStoreActivity.getIndustryPopup( this.activity ) != null ) {
            RecruitRelevanceStoreActivity.getIndustryPopup( this.activity ).dismiss();
            RecruitRelevanceStoreActivity.setIndustryPopupShowing( this.activity, false );
        }
        // Returning true consumes the event, so the touched view does no further handling of it.
        return true;
    }
}
