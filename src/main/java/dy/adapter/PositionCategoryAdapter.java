/*
 * Binds each invite-interview item's title into a one-line text row from TextListAdapter. Each row
 * gets a listener built from this adapter and the row's position. The static getList and
 * getListener return the list and callback given to the constructor.
 */
package dy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dy.bean.InviteInterviewListItem;
import dy.job.R;
import unnamed.PositionCategoryClickListener;
import unnamed.PositionCategoryViewHolder;

/**
 * 职位列表，点击一行把该职位交给 ItemClickEvent
 */
public class PositionCategoryAdapter extends TextListAdapter<InviteInterviewListItem> {

    public interface ItemClickEvent {
        void eventType(InviteInterviewListItem item);
    }

    /**
     * Stored only; this class never calls it.
     */
    private ItemClickEvent listener;

    public PositionCategoryAdapter(Context context, List<InviteInterviewListItem> list, ItemClickEvent listener) {
        super(context, list);
        this.listener = listener;
    }

    public static List<InviteInterviewListItem> getList(PositionCategoryAdapter adapter) {
        return adapter.list;
    }

    public static ItemClickEvent getListener(PositionCategoryAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionCategoryViewHolder holder;
        // Only a new row is inflated and given a holder in its tag. A recycled row casts that tag
        // back, so every row must be tagged here on first use.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new PositionCategoryViewHolder(this);
            PositionCategoryViewHolder.setView(holder, convertView);
            PositionCategoryViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (PositionCategoryViewHolder) convertView.getTag();
        }
        PositionCategoryViewHolder.getTextView(holder).setText(list.get(position).title);
        // Rebuilt on each bind, because the reused row may now stand for another position.
        convertView.setOnClickListener(new PositionCategoryClickListener(this, position));
        return convertView;
    }
}
