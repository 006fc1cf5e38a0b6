/*
 * Binds each CategoryBean's name into a one-line text row supplied by TextListAdapter. Each row
 * gets a listener made from this adapter and the row position. The static getList and getListener
 * return the list and callback passed to the constructor.
 */
package dy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dy.bean.CategoryBean;
import dy.job.R;
import unnamed.CategorySelectNewClickListener;
import unnamed.CategorySelectNewViewHolder;

/**
 * 分类选择列表（新），点击一行把该分类交给 CategorySelectAdapter.ItemClickEvent
 */
public class CategorySelectAdapterNew extends TextListAdapter<CategoryBean> {

    /**
     * Uses CategorySelectAdapter's callback type, so one implementation fits both adapters.
     */
    private CategorySelectAdapter.ItemClickEvent listener;

    public CategorySelectAdapterNew(Context context, List<CategoryBean> list, CategorySelectAdapter.ItemClickEvent listener) {
        super(context, list);
        this.listener = listener;
    }

    public static List<CategoryBean> getList(CategorySelectAdapterNew adapter) {
        return adapter.list;
    }

    public static CategorySelectAdapter.ItemClickEvent getListener(CategorySelectAdapterNew adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategorySelectNewViewHolder holder;
        // Inflation and holder setup happen only for a new row, whose tag keeps the holder. Later
        // binds of that row cast the tag back to this holder type.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new CategorySelectNewViewHolder(this);
            CategorySelectNewViewHolder.setView(holder, convertView);
            CategorySelectNewViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (CategorySelectNewViewHolder) convertView.getTag();
        }
        CategorySelectNewViewHolder.getTextView(holder).setText(list.get(position).name);
        // A new listener on each bind keeps the click tied to the current position after
        // recycling.
        convertView.setOnClickListener(new CategorySelectNewClickListener(this, position));
        return convertView;
    }
}
