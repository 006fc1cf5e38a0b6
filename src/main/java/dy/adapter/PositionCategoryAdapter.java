package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.bean.InviteInterviewListItem;
import dy.job.R;
import unnamed.PositionCategoryClickListener;
import unnamed.PositionCategoryViewHolder;

/**
 * 职位列表，点击一行把该职位交给 ItemClickEvent
 */
public class PositionCategoryAdapter extends BaseAdapter {

    public interface ItemClickEvent {
        void eventType(InviteInterviewListItem item);
    }

    private Context context;
    private List<InviteInterviewListItem> list;
    private ItemClickEvent listener;

    public PositionCategoryAdapter(Context context, List<InviteInterviewListItem> list, ItemClickEvent listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static List<InviteInterviewListItem> getList(PositionCategoryAdapter adapter) {
        return adapter.list;
    }

    public static ItemClickEvent getListener(PositionCategoryAdapter adapter) {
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
        PositionCategoryViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
            holder = new PositionCategoryViewHolder(this);
            PositionCategoryViewHolder.setView(holder, convertView);
            PositionCategoryViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (PositionCategoryViewHolder) convertView.getTag();
        }
        PositionCategoryViewHolder.getTextView(holder).setText(list.get(position).title);
        convertView.setOnClickListener(new PositionCategoryClickListener(this, position));
        return convertView;
    }
}
