/*
 * Shows the city choices, one row per MerchantListItem, reusing recycled row views. Each row's tap
 * handler is a CityItemClickListener bound to that row's item, which writes the city to the
 * activity and reloads the merchants.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.merchantlist.MerchantListItem;
import dy.dz.RelevanceStoreActivity;
import dy.util.ViewHolder;

import java.util.List;

public class CityListAdapter2 extends ArrayAdapter<MerchantListItem> {

    final RelevanceStoreActivity activity;
    LayoutInflater inflater;
    int layoutResId;
    /**
     * Index of the row drawn in the highlight color; -1 matches no row, since positions start at
     * 0.
     */
    private int selectedIndex = -1;

    public CityListAdapter2(RelevanceStoreActivity activity, Context ctx,
                            int layoutResourceId, List<MerchantListItem> objects) {
        super(ctx, layoutResourceId, objects);
        layoutResId = layoutResourceId;
        this.activity = activity;
        // The inflater is taken from the activity rather than from ctx.
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MerchantListItem item = getItem(position);
        // Recycled views are reused as they are; the text, colors and listener below are set again
        // on every call, so a reused row shows no leftover data.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        TextView text3View = ViewHolder.get(convertView, R.id.title_text);
        TextView text4View = ViewHolder.get(convertView, R.id.city_num_text);
        RelativeLayout layout = ViewHolder.get(convertView,
                R.id.city_text_layout);

        // Row 0 always shows a fixed label instead of its title, but its listener still passes
        // item 0's own city id and title.
        if (position == 0) {
            text3View.setText("全部");
        } else {
            text3View.setText(item.title);
        }

        if (position == selectedIndex) {
            text3View.setTextColor(activity.getResources().getColor(
                    R.color.text_orange));
            layout.setBackgroundColor(activity.getResources().getColor(
                    R.color.white));
        } else {
            text3View.setTextColor(activity.getResources().getColor(
                    R.color.text_color_blue));
            layout.setBackgroundColor(activity.getResources().getColor(
                    R.color.white));
        }

        // The listener sits on the inner layout, and a new one is made on each bind, so a recycled
        // row points at its current item.
        layout.setOnClickListener(new CityItemClickListener(this, item));

        return convertView;
    }
}
