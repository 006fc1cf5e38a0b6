/*
 * Fills the store-linking screen's city list from AllCity.DataItem entries. Each row shows the
 * item's title. A click on any row closes the activity's city popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.AllCity;
import dy.dz.RecruitRelevanceStoreActivity;
import dy.util.ViewHolder;

import java.util.List;

// 关联门店页的城市下拉列表，点一行收起下拉
public class CityListAdapter extends ArrayAdapter<AllCity.DataItem> {

    final RecruitRelevanceStoreActivity activity;
    final int layoutResId;

    public CityListAdapter(RecruitRelevanceStoreActivity activity, Context ctx, int layoutResourceId, List<AllCity.DataItem> objects) {
        super(ctx, layoutResourceId, objects);
        this.activity = activity;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with attachToRoot false, because the list attaches the row itself.
            convertView = activity.getLayoutInflater().inflate(layoutResId, parent, false);
        }
        // Looks up the title text inside the row view.
        TextView title = ViewHolder.get(convertView, R.id.title_text);
        title.setText(getItem(position).title);
        // Set again on every bind. All it does is close the popup the activity returns.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitRelevanceStoreActivity.getCityPopup(activity).dismiss();
            }
        });
        return convertView;
    }
}
