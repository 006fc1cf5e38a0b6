/*
 * Routes a tap on one category icon of the job page. It first saves the fragment's current city id
 * and name to shared preferences. Then it opens the full category list when the icon's title is
 * "更多", and otherwise opens a merchant list for the category at the given position. The list and
 * position supply the extras, while the separately passed item only decides which branch runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.FindJobIconItem;
import dy.fragment.FindJobNewFragment;
import dy.job.MerchantListActivity;
import dy.job.MoreMerchantActivity;
import dy.util.SharedPreferenceUtil;

import java.util.List;

public class IconItemClickListener implements View.OnClickListener {
	final int position;
	final List list;
	final FindJobIconItem item;
	final FindJobNewFragment fragment;
	public IconItemClickListener(FindJobNewFragment fragment,List list,int position,FindJobIconItem item)
	{
		this.fragment=fragment;
		this.list=list;
		this.position=position;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		SharedPreferenceUtil.putInfoString(this.fragment.context,
				"selectCityId", FindJobNewFragment.getCityId(this.fragment));
		SharedPreferenceUtil.putInfoString(this.fragment.context,
				"selectCityName", FindJobNewFragment.getCityName(this.fragment));
		final Intent merchantIntent = new Intent(this.fragment.activity,
				MerchantListActivity.class);
		// The merchant intent is built before the branch and cast from a raw List. A
		// non-FindJobIconItem element or an out-of-range position therefore fails even when the
		// "more" path is taken.
		merchantIntent.putExtra("id", ((FindJobIconItem) list.get(position)).group_id);
		merchantIntent.putExtra("title", ((FindJobIconItem) list.get(position)).group_title);
		merchantIntent.putExtra("industryId", ((FindJobIconItem) list.get(position)).industry_id);

		if ("更多".equals(this.item.group_title)) {
			Intent intent_more = new Intent(this.fragment.activity,
					MoreMerchantActivity.class);
			intent_more.putExtra("city_id", FindJobNewFragment.getCityId(this.fragment));
			this.fragment.startActivity(intent_more);

		}

		else {
			this.fragment.startActivity(merchantIntent);
		}
	}
}
