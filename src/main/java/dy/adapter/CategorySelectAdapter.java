/*
 * Binds each CategoryBean's name into a one-line text row supplied by TextListAdapter. Each row
 * gets a listener holding this adapter and the row's position. The static getList and getListener
 * return the list and callback that the constructor received.
 */
package dy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dy.bean.CategoryBean;
import dy.job.R;
import unnamed.CategorySelectClickListener;
import unnamed.CategorySelectViewHolder;

/**
 * 分类选择列表，点击一行把该分类交给 ItemClickEvent
 */
public class CategorySelectAdapter extends TextListAdapter<CategoryBean> {

    /**
     * Callback taking a whole CategoryBean. CategorySelectAdapterNew reuses this same type.
     */
    public interface ItemClickEvent {
        void eventType(CategoryBean item);
    }

    private ItemClickEvent listener;

    public CategorySelectAdapter(Context context, List<CategoryBean> list, ItemClickEvent listener) {
        super(context, list);
        this.listener = listener;
    }

    public static List<CategoryBean> getList(CategorySelectAdapter adapter) {
        return adapter.list;
    }

    public static ItemClickEvent getListener(CategorySelectAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategorySelectViewHolder holder;
        // A fresh row is inflated and tagged with a holder for its text view. A recycled row reads
        // the holder back from the tag, so the two branches depend on each other.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new CategorySelectViewHolder(this);
            CategorySelectViewHolder.setView(holder, convertView);
            CategorySelectViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (CategorySelectViewHolder) convertView.getTag();
        }
        CategorySelectViewHolder.getTextView(holder).setText(list.get(position).name);
        // Replaced on each bind, because recycled rows move between positions.
        convertView.setOnClickListener(new CategorySelectClickListener(this, position));
        return convertView;
    }
}
