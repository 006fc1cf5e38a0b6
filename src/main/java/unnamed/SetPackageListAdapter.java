package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.SetList;
import dy.dz.SelectSetActivity;
import dy.util.ViewHolder;

import java.util.List;

// 套餐列表（单选），点一行选中该套餐并按其价格重算
public class SetPackageListAdapter extends ArrayAdapter<SetList> {
    final SelectSetActivity activity;
    final int layoutResource;

    public SetPackageListAdapter(SelectSetActivity activity, Context context, int resource, List<SetList> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.layoutResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SetList item = getItem(position);
        View view = convertView == null ? activity.getLayoutInflater().inflate(layoutResource, parent, false) : convertView;
        ((TextView) ViewHolder.get(view, R.id.package_title)).setText(item.title);
        ((TextView) ViewHolder.get(view, R.id.package_desc)).setText(item.subtitle);
        ((TextView) ViewHolder.get(view, R.id.package_price)).setText(item.price + "元");
        ((ImageView) ViewHolder.get(view, R.id.package_check)).setImageResource(item.is_select ? R.drawable.checked : R.drawable.unchecked);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (SetList i : SelectSetActivity.getPackageItems(activity)) {
                    i.is_select = false;
                }
                item.is_select = true;
                SelectSetActivity.setSelectedPackage(activity, item);
                SelectSetActivity.setPrice(activity, item.id);
                SelectSetActivity.updatePrice(activity, item.price);
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
