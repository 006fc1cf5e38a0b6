/*
 * Async callback for the industry list. It stores the DzIndustryResp on
 * RecruitRelevanceStoreActivity. When the code is 1 and data is non-null, it caches the reply
 * under industryResp, adds the entries to the activity's industry list, and binds a new
 * IndustryListAdapter to the industry list view.
 */
package unnamed;

import dy.bean.DzIndustryResp;
import dy.dao.CommonDao;
import dy.dz.RecruitRelevanceStoreActivity;

public class IndustryEventListener implements CommonDao.AsyncEvent {
    final RecruitRelevanceStoreActivity activity;

    public IndustryEventListener( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void eventType( Object obj ) {
        // obj must be a DzIndustryResp, or the cast throws ClassCastException.
        RecruitRelevanceStoreActivity.setIndustryResp( activity, ( DzIndustryResp ) obj );
        // Any other code, or null data, leaves the list and view unchanged, though the reply is
        // still stored.
        if( RecruitRelevanceStoreActivity.getIndustryResp( activity ).code == 1
            && RecruitRelevanceStoreActivity.getIndustryResp( activity ).data != null ) {
            // 缓存一天
            RecruitRelevanceStoreActivity.getIndustryCache( activity )
                .put( "industryResp",
                    RecruitRelevanceStoreActivity.getIndustryResp( activity ), 86400 );
            // Entries are added to the existing list, not swapped in.
            RecruitRelevanceStoreActivity.getIndustryList( activity )
                .addAll( RecruitRelevanceStoreActivity.getIndustryResp( activity ).data );
            RecruitRelevanceStoreActivity.setIndustryAdapter( activity,
                new IndustryListAdapter( activity, activity, R.layout.pop_item,
                RecruitRelevanceStoreActivity.getIndustryList( activity ) ) );
            RecruitRelevanceStoreActivity.getIndustryListView( activity )
                .setAdapter( RecruitRelevanceStoreActivity.getIndustryAdapter( activity ) );
        }
    }
}
