/*
 * Binds article entries to rows showing title, author, time and a cover image loaded with the
 * fragment's display options. An entry with a null id is a placeholder that reveals the refresh
 * layout and asks the fragment for its empty state. Any other entry shows the article and gets a
 * FoundArticleClickListener for that entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.ArticleListItem;
import dy.fragment.FoundFragment;
import dy.util.ViewHolder;

import java.util.List;

public class FoundArticleAdapter extends ArrayAdapter<ArticleListItem>{
	
	final FoundFragment fragment;
	int layoutId;
	LayoutInflater inflater;
	
	public FoundArticleAdapter(FoundFragment fragment, Context context, int textViewResourceId,List<ArticleListItem> objects) {
		
		super(context, textViewResourceId, objects);
		
		this.fragment = fragment;
		
		this.layoutId = textViewResourceId;
		// The inflater comes from fragment.getActivity(), so the fragment must be attached when
		// the adapter is built.
		inflater = fragment.getActivity().getLayoutInflater();
		
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ArticleListItem item = getItem(position);
		
		
		if(convertView == null)
		{
			convertView = inflater.inflate(layoutId, parent, false);
		}
		
		
		TextView title = (TextView) ViewHolder.get(convertView, R.id.lanmu_text);
		TextView subTitle = (TextView) ViewHolder.get(convertView, R.id.item_info);
		TextView addTime = (TextView) ViewHolder.get(convertView, R.id.article_time);
		ImageView img = (ImageView) ViewHolder.get(convertView, R.id.middle_headpic);
		
		
		// Text and cover are bound before the placeholder check, so placeholder rows fill their
		// hidden fields too.
		title.setText(item.title);
		subTitle.setText(item.author);
		addTime.setText(item.add_time);
		
		fragment.imageLoader.displayImage(item.cover_url, img,FoundFragment.displayOptions(fragment));
		
		//添加显示空状态布局
		if(item.id == null){
			
			// A placeholder row hides the article layout, shows refresh and clears any click
			// listener left from a recycled row.
			FoundFragment.showEmptyState(fragment);
			
			convertView.setOnClickListener(null);
			
			convertView.findViewById(R.id.find_job_item).setVisibility(View.GONE);
			convertView.findViewById(R.id.find_job_refresh).setVisibility(View.VISIBLE);
			
		}else{
			
			// Both visibilities are set in each branch because a recycled row may arrive from the
			// other state.
			convertView.findViewById(R.id.find_job_item).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.find_job_refresh).setVisibility(View.GONE);
			
			convertView.setOnClickListener(new FoundArticleClickListener(this,item));
			
		}
		
		return convertView;
		
	}
	
	
}
