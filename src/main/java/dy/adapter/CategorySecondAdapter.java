/*
 * Binds each category item's name into a one-line text row, in the same way as CategoryAdapter.
 * Each row gets a listener built from this adapter and the row's position. The static getList and
 * getListener return the constructor's list and callback.
 */
package dy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dy.bean.CategoryItemBean;
import dy.job.R;
import unnamed.CategorySecondItemClickListener;
import unnamed.CategorySecondViewHolder;

/**
 * 二级分类列表，点击一行把该项交给 CategoryAdapter.ItemClickEvent
 */
public class CategorySecondAdapter extends TextListAdapter<CategoryItemBean> {

    /**
     * Typed as CategoryAdapter's callback, so one handler object can be passed to both adapters.
     */
    private CategoryAdapter.ItemClickEvent listener;

    public CategorySecondAdapter(Context context, List<CategoryItemBean> list, CategoryAdapter.ItemClickEvent listener) {
        super(context, list);
        this.listener = listener;
    }

    public static List<CategoryItemBean> getList(CategorySecondAdapter adapter) {
        return adapter.list;
    }

    public static CategoryAdapter.ItemClickEvent getListener(CategorySecondAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategorySecondViewHolder holder;
        // Without a row to recycle, it inflates one and stores a holder for its text view in the
        // tag. Otherwise it reads that holder back, which relies on every row having been tagged
        // here.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new CategorySecondViewHolder(this);
            CategorySecondViewHolder.setView(holder, convertView);
            CategorySecondViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (CategorySecondViewHolder) convertView.getTag();
        }
        CategorySecondViewHolder.getTextView(holder).setText(list.get(position).name);
        // Rebuilt on every bind, since convertView may come back for a different position.
        convertView.setOnClickListener(new CategorySecondItemClickListener(this, position));
        return convertView;
    }
}
