package dy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.bean.AddressItemBean;
import dy.job.R;
import unnamed.AddressItemClickListener;
import unnamed.AddressViewHolder;

/**
 * 地址列表（省、市、区、门店），点击一行把该行交给 AddressItemClickEvent
 */
public class AddressAdapter extends BaseAdapter {

    public interface AddressItemClickEvent {
        void eventType(AddressItemBean bean);
    }

    private Context context;
    private List<AddressItemBean> list;
    private AddressItemClickEvent listener;

    public AddressAdapter(Context context, List<AddressItemBean> list, AddressItemClickEvent listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static List<AddressItemBean> getList(AddressAdapter adapter) {
        return adapter.list;
    }

    public static AddressItemClickEvent getListener(AddressAdapter adapter) {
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
        AddressViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_item, parent, false);
            holder = new AddressViewHolder(this);
            AddressViewHolder.setView(holder, convertView);
            AddressViewHolder.setTextView(holder, (TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        AddressViewHolder.getTextView(holder).setText(list.get(position).title);
        convertView.setOnClickListener(new AddressItemClickListener(this, position));
        return convertView;
    }
}
