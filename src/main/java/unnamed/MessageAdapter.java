/*
 * Binds message entries to list rows. Each row reuses the recycled view when one is given and
 * shows the title, content, time and logo, plus an unread marker when is_read is "0". An entry
 * with no id becomes a footer switcher and makes the activity show its load-more control. Every
 * other entry gets tap and long-press listeners.
 */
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
import dy.dz.DzMessageActivity;
import dy.util.ViewHolder;

import java.util.List;

public class MessageAdapter extends ArrayAdapter<MessageListItem> {
    final DzMessageActivity activity;
    /**
     * Layout resource used for every row; the same id is passed to the superclass.
     */
    int itemLayout;
    LayoutInflater inflater;

    public MessageAdapter(DzMessageActivity activity, Context context, int resource, List<MessageListItem> objects)
    {
        super(context, resource, objects);
        this.activity = activity;
        itemLayout = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final MessageListItem item = getItem(position);
        View view = convertView;
        if (view == null)
        {
            view = inflater.inflate(itemLayout, parent, false);
        }
        TextView textPrompt = ViewHolder.get(view, R.id.dz_msg_item_prompt_textview);
        FrameLayout contentLayout = ViewHolder.get(view, R.id.dz_msg_item_content_layout);
        TextView msgTextTitle = ViewHolder.get(view, R.id.dz_msg_item_title);
        TextView msgTime = ViewHolder.get(view, R.id.dz_msg_item_message_time);
        ImageView img = ViewHolder.get(view, R.id.item_message_head);
        ImageView read = ViewHolder.get(view,R.id.item_msg_isread_imageview);
        msgTextTitle.setText(item.title);
        textPrompt.setText(item.content);
        msgTime.setText(item.is_show_time);
        // Putting the literal first tolerates a null is_read; any value other than "0", including
        // null, hides the marker.
        if ("0".equals(item.is_read)) {
            read.setVisibility(View.VISIBLE);
        }
        else
            read.setVisibility(View.GONE);

        DzMessageActivity.getImageLoader(activity).displayImage(item.logo, img, DzMessageActivity.getImageOptions(activity));
        if (item.id == null)
        {   //消息没有ID，是加载全部消息的footer switcher
            DzMessageActivity.showLoadMore(activity);
            // Both visibilities are set in each branch because a recycled view may last have shown
            // the other state.
            view.findViewById(R.id.dz_msg_list_item).setVisibility(View.GONE);
            view.findViewById(R.id.dz_msg_list_footer_switcher).setVisibility(View.VISIBLE);
        }
        else
        {
            view.findViewById(R.id.dz_msg_list_item).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dz_msg_list_footer_switcher).setVisibility(View.GONE);
            // New listeners are created on every bind so they capture this row's item and
            // position, not those from the view's previous use.
            contentLayout.setOnClickListener(new MessageItemClickListener(this, item, position));
            if (item.is_read.equals("1")) {
                msgTextTitle.setTextColor(activity.getResources().getColor(R.color.item_prompt_color));
                textPrompt.setTextColor(activity.getResources().getColor(R.color.user_introduce));
            }
            else
            {
                msgTextTitle.setTextColor(activity.getResources().getColor(R.color.item_prompt_color));
                textPrompt.setTextColor(activity.getResources().getColor(R.color.user_introduce));
            }

            contentLayout.setOnLongClickListener(new MessageItemLongClickListener(this, position, item));
        }
        return view;
    }
}
