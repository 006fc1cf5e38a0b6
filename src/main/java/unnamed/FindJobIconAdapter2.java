/*
 * Binds each icon entry to a reusable row that shows the entry's title and an icon loaded through
 * the fragment's imageLoader. Each row gets a FindJobIconClickListener that holds the entry, so a
 * tap navigates for that entry. A recycled convertView is rebound in place rather than inflated
 * again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.FindJobIconItem;
import dy.fragment.FindJobNewFragment;
import dy.util.ViewHolder;

import java.util.List;

public class FindJobIconAdapter2 extends ArrayAdapter<FindJobIconItem>{
	
	final FindJobNewFragment fragment;
	int layoutId;
	LayoutInflater inflater;
	
	public FindJobIconAdapter2(FindJobNewFragment fragment,Context context, int textViewResourceId,List<FindJobIconItem> objects) {
		super(context, textViewResourceId, objects);
		
		this.fragment = fragment;
		
		this.layoutId = textViewResourceId;
		// The inflater comes from fragment.getActivity(), so the fragment must be attached to an
		// activity when the adapter is built.
		inflater = fragment.getActivity().getLayoutInflater();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		FindJobIconItem item = getItem(position);
		
		
		if(convertView == null)
		{
			convertView = inflater.inflate(layoutId, parent, false);
		}
		
		TextView titleText = (TextView) ViewHolder.get(convertView, R.id.textView2);
		
		ImageView iconImage = (ImageView) ViewHolder.get(convertView, R.id.find_job_icon_image);
		
		// The title is written only when it is non-empty, so a recycled row whose new entry has no
		// title keeps the text it showed before.
		if(!TextUtils.isEmpty(item.title)){
			titleText.setText(item.title);
		}
		
		fragment.imageLoader.displayImage(item.icon, iconImage, FindJobNewFragment.currentJobs(fragment));
		
		convertView.setOnClickListener(new FindJobIconClickListener(this,item));
		
		return convertView;
		
	}
	
	
}
