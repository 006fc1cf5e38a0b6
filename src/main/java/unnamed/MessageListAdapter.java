/*
 * Binds conversation entries to rows of the message list screen and fills in the name, title and
 * logo. Each row gets a click listener that loads the tapped user's resume preview. Rows reuse
 * convertView when it is given and are inflated otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.MessageList;
import dy.dz.DzMessageListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class MessageListAdapter extends ArrayAdapter<MessageList> {
    final DzMessageListActivity activity;
    int itemLayout;
    LayoutInflater inflater;

    public MessageListAdapter(DzMessageListActivity activity, Context context, int resource, List<MessageList> objects)
    {
        super(context, resource, objects);
        this.activity = activity;
        itemLayout = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        final MessageList item = getItem(position);
        View view = convertView;
        if (view == null)
        {
            // Inflated without attaching to the parent because the list view adds the row itself.
            view = inflater.inflate(itemLayout, parent, false);
        }
        TextView name = ViewHolder.get(view, R.id.item_message_name);
        TextView title = ViewHolder.get(view, R.id.dz_msg_item_prompt_textview);
        ImageView img = ViewHolder.get(view, R.id.item_message_head);
        name.setText(item.true_name);
        title.setText(item.title);
        DzMessageListActivity.getImageLoader(activity).displayImage(item.logo, img, DzMessageListActivity.getImageOptions(activity));
            // A fresh listener on every bind captures the current item, so a recycled row never
            // opens the entry it showed before.
            view.setOnClickListener(new MessageListItemClickListener(this, item));

        return view;
    }
}
