package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.bean.CategoryItemBean;
import dy.job.R;
import unnamed.CategorySecondItemClickListener;
import unnamed.CategorySecondViewHolder;

/**
 * 二级分类列表，点击一行把该项交给 CategoryAdapter.ItemClickEvent
 */
public class CategorySecondAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryItemBean> list;
    private CategoryAdapter.ItemClickEvent listener;

    public CategorySecondAdapter(Context context, List<CategoryItemBean> list, CategoryAdapter.ItemClickEvent listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static List<CategoryItemBean> getList(CategorySecondAdapter adapter) {
        return adapter.list;
    }

    public static CategoryAdapter.ItemClickEvent getListener(CategorySecondAdapter adapter) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategorySecondViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
            holder = new CategorySecondViewHolder(this);
            CategorySecondViewHolder.setView(holder, convertView);
            CategorySecondViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (CategorySecondViewHolder) convertView.getTag();
        }
        CategorySecondViewHolder.getTextView(holder).setText(list.get(position).name);
        convertView.setOnClickListener(new CategorySecondItemClickListener(this, position));
        return convertView;
    }
}
