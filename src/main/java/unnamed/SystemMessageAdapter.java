package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.MessageListItem;
import dy.dz.DzSystemMessageActivity;
import dy.util.ViewHolder;

import java.util.List;

/**
 * Row adapter for DzSystemMessageActivity. A row whose item id is null is drawn as the "no more"
 * footer and gets no listeners.
 */
public class SystemMessageAdapter extends ArrayAdapter<MessageListItem> {
    final DzSystemMessageActivity activity;
    int layoutResourceId;
    LayoutInflater li;

    public SystemMessageAdapter(DzSystemMessageActivity callerActivity, Context context, int resource, List<MessageListItem> objects) {
        super(context, resource, objects);
        this.activity = callerActivity;
        this.layoutResourceId = resource;
        this.li = this.activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageListItem item = getItem(position);
        // Rows are recycled, so each view state below is set on every path. Otherwise an earlier
        // item's values would stay visible.
        if (convertView == null) {
            convertView = this.li.inflate(this.layoutResourceId, parent, false);
        }
        // tv_content receives item.content and tv_title receives item.title, whatever the local
        // names say.
        TextView subject = (TextView) ViewHolder.get(convertView, R.id.tv_content);
        FrameLayout ll_rl = (FrameLayout) ViewHolder.get(convertView, R.id.ll_rl);
        TextView content = (TextView) ViewHolder.get(convertView, R.id.tv_title);
        TextView date = (TextView) ViewHolder.get(convertView, R.id.tv_date);
        ImageView list_image = (ImageView) ViewHolder.get(convertView, R.id.list_image);
        ImageView flag_image = (ImageView) ViewHolder.get(convertView, R.id.flag_image);
        content.setText(item.title);
        subject.setText(item.content);
        date.setText(item.is_show_time);
        // Only is_read "0" shows the unread flag. Any other value, null included, hides it.
        if ("0".equals(item.is_read)) {
            flag_image.setVisibility(View.VISIBLE);
        } else {
            flag_image.setVisibility(View.GONE);
        }
        this.activity.imageLoader.displayImage(item.logo, list_image, this.activity.animateFirstListener);
        // Only rows with a non-null id get click and long-click listeners.
        if (item.id == null) {
            convertView.findViewById(R.id.footer_layout).setVisibility(View.GONE);
            convertView.findViewById(R.id.nomore_layout).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.nomore_layout).setVisibility(View.GONE);
            ll_rl.setOnClickListener(new SystemMessageItemClickListener(SystemMessageAdapter.this, item));
            // is_read must not be null here, because equals is called on it.
            if (item.is_read.equals("1")) {
                content.setTextColor(this.activity.getResources().getColor(R.color.default_mian_text));
                subject.setTextColor(this.activity.getResources().getColor(R.color.comment_color));
            } else {
                content.setTextColor(this.activity.getResources().getColor(R.color.default_mian_text));
                subject.setTextColor(this.activity.getResources().getColor(R.color.comment_color));
            }
            ll_rl.setOnLongClickListener(new SystemMessageItemLongClickListener(SystemMessageAdapter.this, position, item));
        }
        return convertView;
    }
}
