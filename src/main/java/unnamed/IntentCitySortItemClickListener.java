/*
 * Handles a tap on the sorted city list by reading the SortModel at that position. It opens
 * IntentAreaActivityV2 with the model's name and city id as extras, then finishes the city screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import dy.job.IntentAreaActivityV2;
import dy.job.IntentCityActivity;
import dy.util.SortModel;

public class IntentCitySortItemClickListener implements AdapterView.OnItemClickListener {
    final IntentCityActivity activity;

    public IntentCitySortItemClickListener(IntentCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reading from adapterView.getAdapter() keeps the position in step with the adapter the
        // list actually uses, including any header rows it counts.
        SortModel sortModel = (SortModel) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(activity, IntentAreaActivityV2.class);

        intent.putExtra("selectCityName", sortModel.getName());
        intent.putExtra("selectCityId", sortModel.getCityId());
        activity.startActivity(intent);
        activity.finish();
    }
}
