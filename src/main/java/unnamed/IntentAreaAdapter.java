/*
 * Binds each AddressItem of a district list to a row that shows its title, and gives the row a
 * click listener holding both the item and this adapter. The listener reaches the owning
 * IntentAreaActivity through this adapter to report the choice.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.AddressItem;
import dy.job.IntentAreaActivity;
import dy.util.ViewHolder;

import java.util.List;

public class IntentAreaAdapter extends ArrayAdapter<AddressItem> {
    int layoutResourceId;
    LayoutInflater inflater;
    /**
     * IntentAreaItemClickListener reads this field to get the screen's city id and name and to
     * finish the screen.
     */
    final IntentAreaActivity activity;

    public IntentAreaAdapter(IntentAreaActivity activity, Context context, int resource, List<AddressItem> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.layoutResourceId=resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressItem addressItem = getItem(position);
        // A recycled row skips inflation. The click listener is still set again on every call, so
        // a reused row never keeps the previous item as its target.
        if (convertView == null)
            convertView = inflater.inflate(layoutResourceId, parent, false);
        TextView recordTimeField= (TextView) ViewHolder.get(convertView,R.id.item_title);
        recordTimeField.setText(addressItem.title);
        convertView.setOnClickListener(new IntentAreaItemClickListener(this,addressItem));
        return convertView;
    }

}
