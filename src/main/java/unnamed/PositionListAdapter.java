/*
 * List adapter for the position-selection screen. getView reuses or inflates a row, finds its
 * views through ViewHolder, then shows an empty placeholder for an item with no job id or fills in
 * the title, merchant count, treatment and check icon. Row taps go to PositionItemClickListener3,
 * which toggles the item and calls notifyDataSetChanged so getView redraws it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.PositionItem;
import dy.dz.SelectLuckyMoneyPositionActivity;
import dy.util.ViewHolder;

import java.util.List;

public class PositionListAdapter extends ArrayAdapter<PositionItem> {

    final SelectLuckyMoneyPositionActivity activity;
    /**
     * Layout inflated for each new row; the same id is handed to ArrayAdapter.
     */
    int layoutResource;
    LayoutInflater inflater;

    public PositionListAdapter(SelectLuckyMoneyPositionActivity activity, Context context, int resource, List<PositionItem> items) {
        super(context, resource, items);
        this.activity = activity;
        layoutResource = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionItem item = getItem(position);
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it, which the list does itself.
        if (convertView == null)
            convertView = inflater.inflate(layoutResource, parent, false);

        TextView titleText = (TextView) ViewHolder.get(convertView, R.id.title_text);
        TextView personText = (TextView) ViewHolder.get(convertView, R.id.person_text);
        TextView countText = (TextView) ViewHolder.get(convertView, R.id.count_text);
        ImageView checkIcon = (ImageView) ViewHolder.get(convertView, R.id.check_icon);

        // A null job_id marks the placeholder entry: the activity is told to show its add-position
        // prompt and the row swaps to its empty view.
        if (item.job_id == null) {
            //没有职位时显示空视图
            SelectLuckyMoneyPositionActivity.showAddPosition(activity);
            convertView.findViewById(R.id.con_layout).setVisibility(View.GONE);
            convertView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.con_layout).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.empty_view).setVisibility(View.GONE);

            //设置正常数据
            titleText.setText(item.job_title);
            personText.setText(item.relate_merchant_count);
            countText.setText(item.base_treatment);

            if (item.isSelect) {
                checkIcon.setImageResource(R.drawable.icon_d_check_on);
            } else {
                checkIcon.setImageResource(R.drawable.icon_d_check_off);
            }

            // A new listener is set on each bind because a recycled row may now show a different
            // item.
            convertView.setOnClickListener(new PositionItemClickListener3(this, item));
        }

        return convertView;
    }
}
