/*
 * Handles a tap in a list backed by CityListItemDetail items. It opens IntentAreaActivityV2 with
 * the tapped city's name and id as extras, then finishes the city screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import dy.bean.CityListItemDetail;
import dy.job.IntentAreaActivityV2;
import dy.job.IntentCityActivity;

public class IntentCityItemClickListener implements AdapterView.OnItemClickListener {
    final IntentCityActivity activity;

    public IntentCityItemClickListener(IntentCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, IntentAreaActivityV2.class);

        // The item is read from the clicked view's own adapter, so position indexes the same list
        // that was shown.
        CityListItemDetail bean = (CityListItemDetail)adapterView.getAdapter().getItem(position);
        intent.putExtra("selectCityName", bean.city);
        intent.putExtra("selectCityId",bean.city_id);
        activity.startActivity(intent);
        activity.finish();
    }
}
