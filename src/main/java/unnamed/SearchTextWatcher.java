/*
 * Reruns the locate screen's POI search whenever the search box text changes. After each edit it
 * stores the trimmed text, clears the shared result list and resets paging to page 0. Non-empty
 * text starts a keyword search through the activity. Empty text falls back to a nearby search,
 * built the same way as in MapTouchSearchListener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import dy.dz.CreatMerchantByLocateActivity;

public class SearchTextWatcher implements TextWatcher {

    final CreatMerchantByLocateActivity activity;

    public SearchTextWatcher(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the search field rather than from the Editable argument, and it is
        // trimmed, so input made only of spaces counts as empty.
        CreatMerchantByLocateActivity.setInputText(activity, CreatMerchantByLocateActivity.getSearchEdit(activity).getText().toString().trim());
        if (!TextUtils.isEmpty(CreatMerchantByLocateActivity.getInputText(activity))) {
            // Clearing the list and returning to page 0 before each new search keeps results from
            // the old query out of the new one.
            CreatMerchantByLocateActivity.getPoiList(activity).clear();
            CreatMerchantByLocateActivity.setPageNum(activity, 0);
            CreatMerchantByLocateActivity.setSearchText(activity, CreatMerchantByLocateActivity.getInputText(activity));
            CreatMerchantByLocateActivity.searchByKeyword(activity);
        } else {
            // empty input: fall back to a nearby search around the map center
            CreatMerchantByLocateActivity.getPoiList(activity).clear();
            CreatMerchantByLocateActivity.setPageNum(activity, 0);
            // Unlike the touch listener, this path sets the nearby-search flag before the search
            // is sent.
            CreatMerchantByLocateActivity.setNearbySearching(activity, true);
            CreatMerchantByLocateActivity.getNearbySearchOption(activity).location(CreatMerchantByLocateActivity.getMapCenter(activity));
            // The stored search keyword is used when it is set, and otherwise the default keyword;
            // the typed text itself was just found to be empty.
            if (!TextUtils.isEmpty(CreatMerchantByLocateActivity.getSearchKeyword(activity))) {
                CreatMerchantByLocateActivity.getNearbySearchOption(activity).keyword(CreatMerchantByLocateActivity.getSearchKeyword(activity));
            } else {
                CreatMerchantByLocateActivity.getNearbySearchOption(activity).keyword(CreatMerchantByLocateActivity.getDefaultKeyword(activity));
            }
            CreatMerchantByLocateActivity.getNearbySearchOption(activity).pageNum(CreatMerchantByLocateActivity.getPageNum(activity));
            // Uses the same radius of 5000 and 20 results per page as the map touch search,
            // starting from the page 0 set above.
            CreatMerchantByLocateActivity.getNearbySearchOption(activity).radius(5000);
            CreatMerchantByLocateActivity.getNearbySearchOption(activity).pageCapacity(20);
            CreatMerchantByLocateActivity.getPoiSearch(activity).searchNearby(CreatMerchantByLocateActivity.getNearbySearchOption(activity));
        }
    }
}
