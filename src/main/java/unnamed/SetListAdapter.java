/*
 * Shows the position packages of SelectPositionSetActivity as rows with title, subtitle, price and
 * a check mark drawn from each item's is_select flag. Each bound row gets a fresh
 * SetListItemClickListener, which changes the selection and asks this adapter to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.SetList;
import dy.dz.SelectPositionSetActivity;
import dy.util.ViewHolder;

import java.util.List;

public class SetListAdapter extends ArrayAdapter<SetList> {
    LayoutInflater inflater;
    int layoutResource;

    final SelectPositionSetActivity activity;

    public SetListAdapter(SelectPositionSetActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
        layoutResource = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SetList item = getItem(position);
        View view;

        // A recycled row is reused as it is; every field and the click listener are set again
        // below, so nothing from its previous item remains.
        if (convertView == null) {
            view = inflater.inflate(layoutResource, parent, false);
        } else {
            view = convertView;
        }

        TextView title = ViewHolder.get(view, R.id.package_title);
        TextView desc = ViewHolder.get(view, R.id.package_desc);
        TextView price = ViewHolder.get(view, R.id.package_price);
        ImageView check = ViewHolder.get(view, R.id.package_check);

        title.setText(item.title);
        desc.setText(item.subtitle);
        // The price gets the 元 suffix, e.g. 30 becomes "30元".
        price.setText(item.price + "元");
        if (item.is_select) {
            check.setImageResource(R.drawable.checked);
        } else {
            check.setImageResource(R.drawable.unchecked);
        }
        // A new listener on each bind replaces the one left from the row's previous item.
        view.setOnClickListener(new SetListItemClickListener(this, item));
        return view;
    }
}
