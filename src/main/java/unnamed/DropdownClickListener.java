/*
 * Toggles the industry dropdown on RecruitRelevanceStoreActivity. It first closes the city popup.
 * It then either closes an open industry popup, or shows that popup below the clicked view and
 * updates both titles and the mask to match.
 */
package unnamed;

import android.view.View;

import dy.dz.RecruitRelevanceStoreActivity;

public class DropdownClickListener implements View.OnClickListener {
    final RecruitRelevanceStoreActivity activity;

    public DropdownClickListener( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // The city flag is cleared and its popup closed unconditionally, so after any click the
        // city dropdown is closed.
        RecruitRelevanceStoreActivity.setCityPopupShowing( this.activity, false );
        if( RecruitRelevanceStoreActivity.getCityPopup( this.activity ) != null ) {
            RecruitRelevanceStoreActivity.getCityPopup( this.activity ).dismiss();
        }
        // If the industry popup is already open, the click only closes it and returns, skipping
        // the styling below.
        if( RecruitRelevanceStoreActivity.isIndustryPopupShowing( this.activity ) ) {
            RecruitRelevanceStoreActivity.getIndustryPopup( this.activity ).dismiss();
            RecruitRelevanceStoreActivity.setIndustryPopupShowing( this.activity, false );
            return;
        }
        // 水平居中显示下拉框
        RecruitRelevanceStoreActivity.getIndustryPopup( this.activity ).showAsDropDown( v,
            ( RecruitRelevanceStoreActivity.getScreenWidth( this.activity ) -
              RecruitRelevanceStoreActivity.getPopupWidth( this.activity ) ) / 2, 0 );
        // The popup was placed with an x offset of (screenWidth - popupWidth) / 2 from the
        // anchor's left edge. For example, 1080 and 600 give 240, which centres it on screen when
        // the anchor starts at x = 0.
        RecruitRelevanceStoreActivity.getIndustryTitle( this.activity )
            .setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.listview_angle_up, 0 );
        RecruitRelevanceStoreActivity.getCityTitle( this.activity )
            .setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.listview_angle_down, 0 );
        RecruitRelevanceStoreActivity.getIndustryTitle( this.activity )
            .setTextColor( this.activity.getResources().getColor( R.color.demand_title_blue ) );
        RecruitRelevanceStoreActivity.getCityTitle( this.activity )
            .setTextColor( this.activity.getResources().getColor( R.color.grey_2 ) );
        // The flag is set after showing so that the next click takes the close branch above.
        RecruitRelevanceStoreActivity.setIndustryPopupShowing( this.activity, true );
        RecruitRelevanceStoreActivity.getMaskView( this.activity ).setVisibility( View.VISIBLE );
    }
}
