/*
 * Binds MessageList rows into recycled list item views, filling name, title and logo, and gives
 * each row a click listener that starts a resume preview for that row's user.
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
import dy.dz.DzSystemMessagerListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class SystemMessageListAdapter2 extends ArrayAdapter<MessageList>
{
	/**
	 * Layout id passed to the constructor and inflated for each new row view.
	 */
	int itemLayout;
	LayoutInflater inflater;
	DzSystemMessagerListActivity activity;

	public SystemMessageListAdapter2(DzSystemMessagerListActivity activity, Context context, int resource, List<MessageList> objects)
	{
		super(context, resource, objects);
		itemLayout = resource;
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MessageList messageList = getItem(position);
		// A recycled row is reused as it is, so every value shown must be set again on each call.
		if (convertView == null)
		{
			convertView = inflater.inflate(itemLayout, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.dy_name);
		TextView content = ViewHolder.get(convertView, R.id.content);
		ImageView logo = ViewHolder.get(convertView, R.id.logo);
		name.setText(messageList.true_name);
		content.setText(messageList.title);

		DzSystemMessagerListActivity.getImageLoader(activity).displayImage(messageList.logo, logo, DzSystemMessagerListActivity.getImageOptions(activity));

		// Each bind attaches a new listener holding this row's message, so a recycled view never
		// calls back with an earlier row's data.
		convertView.setOnClickListener(new SystemMessageItemClickListener2(this, messageList));
		return convertView;
	}
}
