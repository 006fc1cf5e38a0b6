/*
 * Receives the Baidu map SDK's place search replies for the location picker. A detail reply with
 * no error and a location finishes the activity with result code 2. Its intent carries the
 * coordinates as strings, the address, tag, uid and detail url, and the name split into company
 * title and branch title. A list reply is handled only while the activity's setting flag is off: a
 * non-empty reply appends its places to the shared MyPoiInfo list, plus a null-info placeholder
 * row when more pages remain. While the flag is on, the reply only clears the flag. Indoor replies
 * are ignored.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import dy.bean.MyPoiInfo;
import dy.dz.SelectLocateActivity;

public class SelectLocatePoiResultListener implements OnGetPoiSearchResultListener
{
	final SelectLocateActivity activity;

	public SelectLocatePoiResultListener(SelectLocateActivity selectlocateactivity)
	{
		activity = selectlocateactivity;
	}

	public void onGetPoiDetailResult(PoiDetailResult poidetailresult)
	{
		// Returning early leaves the activity open and sets no result.
		if (poidetailresult == null || poidetailresult.error != SearchResult.ERRORNO.NO_ERROR || poidetailresult.getLocation() == null)
			return;
		Intent intent = new Intent();
		intent.putExtra("currentlat", "" + poidetailresult.getLocation().latitude);
		Log.i("aab", "CURRENTLAT = "+poidetailresult.getLocation().latitude);
		intent.putExtra("currentlng", "" + poidetailresult.getLocation().longitude);
		Log.i("aab", "CURRENTLNG = "+poidetailresult.getLocation().longitude);
		intent.putExtra("address", poidetailresult.getAddress());
		Log.i("aab", "address = "+poidetailresult.getAddress());
		intent.putExtra("tag", poidetailresult.getTag());
		Log.i("aab", "tag = "+poidetailresult.getTag());
		intent.putExtra("bd_uid", poidetailresult.getUid());
		Log.i("aab", "uid = "+poidetailresult.getUid());
		intent.putExtra("url", poidetailresult.getDetailUrl());
		Log.i("aab", "url = "+poidetailresult.getDetailUrl());
		String companyTitle = "";
		String title = "";
		String name = poidetailresult.getName();
		if (!TextUtils.isEmpty(name))
		{
			// "Company(Branch)" is split into its two parts
			if (name.contains("(") && name.contains(")"))
			{
				// Only the first "(" and first ")" are used: "Store(East)" gives company "Store",
				// title "East" and name "StoreEast"; a ")" before the "(" makes substring throw.
				companyTitle = name.substring(0, name.indexOf("("));
				title = name.substring(1 + name.indexOf("("), name.indexOf(")"));
				name = companyTitle + title;
			} else
			{
				companyTitle = name;
			}
		}
		intent.putExtra("company_title", companyTitle);
		intent.putExtra("title", title);
		intent.putExtra("name", name);
		Log.i("aab", "name = "+poidetailresult.getName());
		activity.setResult(2, intent);
		activity.finish();
	}

	public void onGetPoiIndoorResult(PoiIndoorResult poiindoorresult)
	{
		
	}

	public void onGetPoiResult(PoiResult poiresult)
	{
		Log.i("aab", "1");
		Log.i("aab", "isSetting = "+SelectLocateActivity.isSetting(activity));
		if (!SelectLocateActivity.isSetting(activity))
		{
			// The adapter is created on the first list reply handled and is bound to the
			// activity's list, so later changes to that list appear after notifyDataSetChanged.
			if (SelectLocateActivity.getPoiAdapter(activity) == null)
			{
				SelectLocateActivity.setPoiAdapter(activity, new PoiInfoAdapter(activity, activity, R.layout.item_poi_info, SelectLocateActivity.getPoiList(activity)));
				SelectLocateActivity.getPoiListView(activity).setAdapter(SelectLocateActivity.getPoiAdapter(activity));
			}
			// On refresh, the old rows are removed before the new page is added, the selection
			// restarts at 0, and no tap stays pending.
			if (SelectLocateActivity.isRefreshing(activity))
			{
				SelectLocateActivity.getPoiList(activity).clear();
				SelectLocateActivity.getPoiAdapter(activity).notifyDataSetChanged();
				SelectLocateActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
				SelectLocateActivity.getPoiListView(activity).setVisibility(View.GONE);
				SelectLocateActivity.setSelectedIndex(activity, 0);
				SelectLocateActivity.setPendingIndex(activity, -1);
			}
			// A reply with zero pages adds nothing to the list.
			if (poiresult.getTotalPageNum() != 0)
			{
				// drop the trailing "load more" placeholder before appending the next page
				if (SelectLocateActivity.getPageNum(activity) != 0)
					SelectLocateActivity.getPoiAdapter(activity).remove(SelectLocateActivity.getPoiAdapter(activity).getItem(-1 + SelectLocateActivity.getPoiAdapter(activity).getCount()));
				for (PoiInfo poiinfo : poiresult.getAllPoi())
				{
					MyPoiInfo mypoiinfo = new MyPoiInfo();
					mypoiinfo.info = poiinfo;
					SelectLocateActivity.getPoiList(activity).add(mypoiinfo);
				}
				if (SelectLocateActivity.getPoiList(activity).size() > 0)
				{
					SelectLocateActivity.getEmptyView(activity).setVisibility(View.GONE);
					SelectLocateActivity.getPoiListView(activity).setVisibility(View.VISIBLE);
				} else
				{
					SelectLocateActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
					SelectLocateActivity.getPoiListView(activity).setVisibility(View.GONE);
				}
				// Pages count from 0, so with 3 pages a placeholder follows pages 0 and 1 but not
				// page 2.
				if (poiresult.getTotalPageNum() - 1 > SelectLocateActivity.getCurrentPageNum(activity))
				{
					MyPoiInfo loadMoreItem = new MyPoiInfo();
					loadMoreItem.info = null;
					SelectLocateActivity.getPoiList(activity).add(loadMoreItem);
				}
				if (SelectLocateActivity.getPoiList(activity).size() > 0)
					SelectLocateActivity.getPoiAdapter(activity).notifyDataSetChanged();
			}
		} else
		{
			// One reply is dropped after PoiItemClickListener sets the flag, which keeps the
			// current rows and selection; clearing the flag lets the next reply through.
			SelectLocateActivity.setSetting(activity, false);
		}
	}
}
