/*
 * Receives a city list reply and stores it on RecruitRelevanceStoreActivity. When the reply's code
 * is 1 and its data is non-null, it caches the reply under AllCity, adds the cities to the
 * activity's city list, and binds a new CityListAdapter over that list to the city list view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AllCity;
import dy.dz.RecruitRelevanceStoreActivity;

public class AllCityHandler extends Handler {
    final RecruitRelevanceStoreActivity activity;

    public AllCityHandler( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        super.handleMessage( msg );
        RecruitRelevanceStoreActivity.setAllCity( activity, ( AllCity ) msg.obj );
        // Any other code, or null data, leaves the list and view as they were, though the reply is
        // still stored on the activity.
        if( RecruitRelevanceStoreActivity.getAllCity( activity ).code == 1
            && RecruitRelevanceStoreActivity.getAllCity( activity ).data != null ) {
            // 缓存一天
            RecruitRelevanceStoreActivity.getCityCache( activity )
                .put( "AllCity",
                    RecruitRelevanceStoreActivity.getAllCity( activity ), 86400 );
            // Cities are appended to the existing list rather than replacing it.
            RecruitRelevanceStoreActivity.getCityList( activity )
                .addAll( RecruitRelevanceStoreActivity.getAllCity( activity ).data );
            RecruitRelevanceStoreActivity
                .setCityAdapter( activity, new CityListAdapter( activity, activity, R.layout.pop_item,
                RecruitRelevanceStoreActivity.getCityList( activity ) ) );
            RecruitRelevanceStoreActivity.getCityListView( activity )
                .setAdapter( RecruitRelevanceStoreActivity.getCityAdapter( activity ) );
        }
    }
}
