package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.bean.CategoryBean;
import dy.job.R;
import unnamed.CategorySelectClickListener;
import unnamed.CategorySelectViewHolder;

/**
 * 分类选择列表，点击一行把该分类交给 ItemClickEvent
 */
public class CategorySelectAdapter extends BaseAdapter {

    public interface ItemClickEvent {
        void eventType(CategoryBean item);
    }

    private Context context;
    private List<CategoryBean> list;
    private ItemClickEvent listener;

    public CategorySelectAdapter(Context context, List<CategoryBean> list, ItemClickEvent listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static List<CategoryBean> getList(CategorySelectAdapter adapter) {
        return adapter.list;
    }

    public static ItemClickEvent getListener(CategorySelectAdapter adapter) {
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
        CategorySelectViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
            holder = new CategorySelectViewHolder(this);
            CategorySelectViewHolder.setView(holder, convertView);
            CategorySelectViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (CategorySelectViewHolder) convertView.getTag();
        }
        CategorySelectViewHolder.getTextView(holder).setText(list.get(position).name);
        convertView.setOnClickListener(new CategorySelectClickListener(this, position));
        return convertView;
    }
}
