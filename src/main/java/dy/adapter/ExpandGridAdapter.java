/*
 * Shows each position item's title in a text cell and attaches a click listener built from this
 * adapter and that item. getListener returns the stored OnAdapterClick. Unlike the text-list
 * adapters, it keeps no holder, so every bind looks up the text view again.
 */
package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.bean.PositionListItem;
import dy.job.R;
import unnamed.ExpandGridClickListener;

/**
 * 展开的行业下的职位格子，点击一格把行业、职位名和职位id交给 OnAdapterClick
 */
public class ExpandGridAdapter extends BaseAdapter {

    public interface OnAdapterClick {
        void OnAdapterClick(int index, String data, String positionId);
    }

    private Context context;
    private List<PositionListItem> list;
    private OnAdapterClick listener;

    public ExpandGridAdapter(Context context, List<PositionListItem> list, OnAdapterClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static OnAdapterClick getListener(ExpandGridAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflates when there is nothing to recycle. The text and listener below are reset on
        // every bind, so a reused cell never keeps its old item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
        }
        PositionListItem item = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_text)).setText(item.title);
        // Captures the item itself rather than its index, so the click refers to the item that was
        // bound at that time.
        convertView.setOnClickListener(new ExpandGridClickListener(this, item));
        return convertView;
    }
}
