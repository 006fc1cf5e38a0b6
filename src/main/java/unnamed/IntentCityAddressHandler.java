/*
 * Builds both lists of IntentCityActivity from a city list result. The response is a list of
 * groups: group 0 fills the hot-city view through IntentCityListAdapter. Every later group's
 * cities are gathered into one list, turned into sort models and shown through a SortAdapter, with
 * the header view added above them. On failure only the error text is shown as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.adapter.SortAdapter;
import dy.bean.CityListResp;
import dy.job.IntentCityActivity;
import dy.util.MentionUtil;

import java.util.Collections;

public class IntentCityAddressHandler extends Handler {
    final IntentCityActivity activity;

    public IntentCityAddressHandler(IntentCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        IntentCityActivity.setCityListResp(activity,(CityListResp) msg.obj);
        if (IntentCityActivity.getCityListResp(activity).success == 1) {
            //从第二组起收集全部城市
            for (int i = 1; i < IntentCityActivity.getCityListResp(activity).list.size(); i++) {
                for (int j = 0; j < IntentCityActivity.getCityListResp(activity).list.get(i).list.size(); j++) {
                    IntentCityActivity.getAllCities(activity).add(IntentCityActivity.getCityListResp(activity)
                            .list.get(i).list.get(j));
                }
            }
            IntentCityActivity.setSortModels(activity,IntentCityActivity.toSortModels(activity, IntentCityActivity.getAllCities(activity)));
            IntentCityActivity.setSortAdapter(activity,new SortAdapter(activity, IntentCityActivity.getSortModels(activity)));
            // The header view is added before setAdapter is called on the sort list view. The sort
            // models are sorted in place with the activity's comparator only after that.
            IntentCityActivity.getSortListView(activity).addHeaderView(IntentCityActivity.getHeaderView(activity));
            IntentCityActivity.getSortListView(activity).setAdapter(IntentCityActivity.getSortAdapter(activity));
            //对所有的城市进行排序

            Collections.sort(IntentCityActivity.getSortModels(activity), IntentCityActivity.getComparator(activity));
            //处理CityListAdapter的内容
            for (int i = 0; i < IntentCityActivity.getCityListResp(activity).list.get(0).list.size(); i++) {
                // Hot cities are likewise appended to the activity's hot-city list, which is not
                // cleared first.
                IntentCityActivity.getHotCities(activity).add(IntentCityActivity.getCityListResp(activity).list.get(0).list.get(i));
            }
            IntentCityActivity.setHotCityAdapter(activity,new IntentCityListAdapter(activity, activity,
                    R.layout.item_intent_area, IntentCityActivity.getHotCities(activity)));
            IntentCityActivity.getHotCityView(activity).setAdapter(IntentCityActivity.getHotCityAdapter(activity));
            // The hot-city view is enabled and made focusable only after its adapter has been set.
            IntentCityActivity.getHotCityView(activity).setEnabled(true);
            IntentCityActivity.getHotCityView(activity).setFocusable(true);

        } else {
            MentionUtil.showToast(activity, IntentCityActivity.getCityListResp(activity).error);
        }
    }
}
