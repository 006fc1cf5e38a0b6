/*
 * Shows the industry choices, one row per DzIndustryItem, reusing recycled row views. Each row
 * gets an IndustryItemClickListener bound to its item, which stores the industry on the activity
 * and reloads the merchant list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.DzIndustryItem;
import dy.dz.RelevanceStoreActivity;
import dy.util.ViewHolder;

import java.util.List;

public class IndustryListAdapter2 extends ArrayAdapter<DzIndustryItem> {

    final RelevanceStoreActivity activity;
    LayoutInflater inflater;
    int layoutResId;
    /**
     * Row drawn in the highlight color; -1 matches no position.
     */
    private int selectedIndex = -1;

    public IndustryListAdapter2(RelevanceStoreActivity activity, Context ctx,
                                int layoutResourceId, List<DzIndustryItem> objects) {
        super(ctx, layoutResourceId, objects);
        layoutResId = layoutResourceId;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DzIndustryItem item = getItem(position);

        // A recycled view keeps its old children, so the text, color and listener are set again
        // below for the current position.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        TextView text3View = ViewHolder.get(convertView, R.id.title_text);

        RelativeLayout layout = ViewHolder.get(convertView,
                R.id.city_text_layout);

        // Unlike the city list, row 0 shows its own title here.
        text3View.setText(item.title);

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

        // The listener goes on the whole row view here, while the city list attaches it to an
        // inner layout.
        convertView.setOnClickListener(new IndustryItemClickListener(this, item));

        return convertView;
    }
}
