/*
 * Binds each address bean's title into a one-line text row and gives the row a click listener
 * built from this adapter and that row's position. Row inflation, count and ids come from
 * TextListAdapter. The static getList and getListener return the list and callback that the
 * constructor stored.
 */
package dy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dy.bean.AddressItemBean;
import dy.job.R;
import unnamed.AddressItemClickListener;
import unnamed.AddressViewHolder;

/**
 * 地址列表（省、市、区、门店），点击一行把该行交给 AddressItemClickEvent
 */
public class AddressAdapter extends TextListAdapter<AddressItemBean> {

    public interface AddressItemClickEvent {
        void eventType(AddressItemBean bean);
    }

    /**
     * Only stored and handed out through getListener; nothing in this class calls it.
     */
    private AddressItemClickEvent listener;

    public AddressAdapter(Context context, List<AddressItemBean> list, AddressItemClickEvent listener) {
        super(context, list);
        this.listener = listener;
    }

    public static List<AddressItemBean> getList(AddressAdapter adapter) {
        return adapter.list;
    }

    public static AddressItemClickEvent getListener(AddressAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        // A new row gets a holder that keeps the row and its text view in the row's tag. A
        // recycled row takes its holder back from that tag, so every row returned here must carry
        // one.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new AddressViewHolder(this);
            AddressViewHolder.setView(holder, convertView);
            AddressViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        AddressViewHolder.getTextView(holder).setText(list.get(position).title);
        // Replaced on every bind, because a recycled row may have been showing another position
        // before.
        convertView.setOnClickListener(new AddressItemClickListener(this, position));
        return convertView;
    }
}
