/*
 * Base for the one-line text adapters. It holds the context and list, gives count, item and id
 * straight from the list, and inflates adapter_text_item rows. Subclasses supply getView.
 */
package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import dy.job.R;

/**
 * 一行一段文字的列表（adapter_text_item），各子类只管自己的 ViewHolder 和点击
 */
abstract class TextListAdapter<T> extends BaseAdapter {

    final Context context;
    /**
     * Package-visible so subclasses and their static getList read the very list the constructor
     * received. It is not copied, so outside changes show after notifyDataSetChanged.
     */
    final List<T> list;

    TextListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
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
        return position;
    }

    View inflateRow(ViewGroup parent) {
        // Passing false leaves attaching the row to the list view, while the parent still supplies
        // layout params.
        return LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
    }
}
