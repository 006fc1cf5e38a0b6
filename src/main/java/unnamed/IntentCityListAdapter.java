/*
 * Shows each CityListItemDetail as a row with only its city name in the item_title TextView.
 * IntentCityAddressHandler uses it for the hot-city list of IntentCityActivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.CityListItemDetail;
import dy.job.IntentCityActivity;
import dy.util.ViewHolder;

import java.util.List;

public class IntentCityListAdapter extends ArrayAdapter<CityListItemDetail> {
    int layoutResourceId;
    LayoutInflater inflater;
    final IntentCityActivity activity;

    public IntentCityListAdapter(IntentCityActivity activity, Context context, int resource, List<CityListItemDetail> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.layoutResourceId=resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityListItemDetail cityItem = getItem(position);
        // A recycled row skips inflation and only has its text replaced. Unlike IntentAreaAdapter,
        // this adapter sets no click listener on the row.
        if (convertView == null)
            convertView = inflater.inflate(layoutResourceId, parent, false);
        TextView recordTimeField= (TextView) ViewHolder.get(convertView,R.id.item_title);
        recordTimeField.setText(cityItem.city);
        return convertView;
    }


}
