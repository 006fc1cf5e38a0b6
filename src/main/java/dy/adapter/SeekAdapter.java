/*
 * Shows a list of strings, one per text row, with no click handling. A holder kept in each row's
 * tag saves the text-view lookup when rows are recycled.
 */
package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.job.R;
import unnamed.SeekViewHolder;

/**
 * 搜索结果列表，一行一个标题
 */
public class SeekAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public SeekAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so changes to that list show after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeekViewHolder holder;
        // A new row gets its holder stored in the tag. A recycled row reads the holder back from
        // that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
            holder = new SeekViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (SeekViewHolder) convertView.getTag();
        }
        holder.titleView.setText(list.get(position));
        return convertView;
    }
}
