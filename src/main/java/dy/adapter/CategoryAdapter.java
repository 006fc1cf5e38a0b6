/*
 * Binds each category item's name into a one-line text row from TextListAdapter. Each row gets a
 * click listener made from this adapter and the row's position. The static getList and getListener
 * return the list and callback given to the constructor.
 */
package dy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dy.bean.CategoryItemBean;
import dy.job.R;
import unnamed.CategoryItemClickListener;
import unnamed.CategoryViewHolder;

/**
 * 选项列表（人数、薪资、性别…），点击一行把该项交给 ItemClickEvent
 */
public class CategoryAdapter extends TextListAdapter<CategoryItemBean> {

    public interface ItemClickEvent {
        void eventType(CategoryItemBean item);
    }

    /**
     * Stored only; this class itself never calls it.
     */
    private ItemClickEvent listener;

    public CategoryAdapter(Context context, List<CategoryItemBean> list, ItemClickEvent listener) {
        super(context, list);
        this.listener = listener;
    }

    public static List<CategoryItemBean> getList(CategoryAdapter adapter) {
        return adapter.list;
    }

    public static ItemClickEvent getListener(CategoryAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        // Only a fresh row is inflated and given a holder in its tag. A recycled row gets its
        // holder back from the tag, so the tag has to be set before the row is first returned.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new CategoryViewHolder(this);
            CategoryViewHolder.setView(holder, convertView);
            CategoryViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        CategoryViewHolder.getTextView(holder).setText(list.get(position).name);
        // Set again on each bind, so a reused row never keeps the position it showed earlier.
        convertView.setOnClickListener(new CategoryItemClickListener(this, position));
        return convertView;
    }
}
