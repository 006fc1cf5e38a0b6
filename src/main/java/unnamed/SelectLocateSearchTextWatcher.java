/*
 * Reacts to each edit of the search box by storing its trimmed text on the activity and restarting
 * the place list. Clearing the box resets the keyword and runs a nearby search around the current
 * location with the default keyword, the activity's page number, radius 5000 and 20 per page.
 * Non-empty text becomes the search keyword, and loadMorePois is called. Both paths first empty
 * the list and set the selected index to 0.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import dy.dz.SelectLocateActivity;

public class SelectLocateSearchTextWatcher implements TextWatcher {
	final SelectLocateActivity activity;
	public SelectLocateSearchTextWatcher(SelectLocateActivity selectLocateActivity) {
		activity=selectLocateActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Because of the trim, text of only spaces counts as empty and takes the nearby-search
		// path.
		SelectLocateActivity.setSearchText(activity, SelectLocateActivity.getSearchInput(activity).getText().toString().trim());
		if (TextUtils.isEmpty(SelectLocateActivity.getSearchText(activity))){
			SelectLocateActivity.getPoiList(activity).clear();
			SelectLocateActivity.setSelectedIndex(activity, 0);
			SelectLocateActivity.setLoading(activity, true);
			SelectLocateActivity.getNearbyOption(activity).location(SelectLocateActivity.getCurrentLocation(activity));
			// The keyword of the search just cleared is dropped, so the default keyword is used.
			SelectLocateActivity.setSearchKeyword(activity, "");
			if (!TextUtils
					.isEmpty(SelectLocateActivity.getSearchKeyword(activity))) {
				SelectLocateActivity.getNearbyOption(activity)
						.keyword(SelectLocateActivity.getSearchKeyword(activity));
			} else {
				SelectLocateActivity.getNearbyOption(activity)
						.keyword(SelectLocateActivity.getDefaultKeyword(activity));
			}
			SelectLocateActivity.getNearbyOption(activity).pageNum(SelectLocateActivity.getPageNum(activity));
			SelectLocateActivity.getNearbyOption(activity).radius(5000);
			SelectLocateActivity.getNearbyOption(activity).pageCapacity(20);
			SelectLocateActivity.getPoiSearch(activity).searchNearby(SelectLocateActivity.getNearbyOption(activity));
		} else {
			SelectLocateActivity.getPoiList(activity).clear();
			SelectLocateActivity.setSelectedIndex(activity, 0);
			SelectLocateActivity.setSearchKeyword(activity, SelectLocateActivity.getSearchText(activity));
			// The list is emptied before loadMorePois, so results for the new keyword do not mix
			// with rows from the old one.
			SelectLocateActivity.loadMorePois(activity);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
