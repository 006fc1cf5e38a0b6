/*
 * Turns each edit of the merchant search box into a fresh search. After the text changes it trims
 * the keyword and stores it on ClaimMerchantActivity, and if the keyword is not empty it resets
 * paging and reloads the merchant list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import dy.dz.ClaimMerchantActivity;

public class ClaimMerchantSearchWatcher implements TextWatcher {

    final ClaimMerchantActivity activity ;

    public ClaimMerchantSearchWatcher(ClaimMerchantActivity activity){
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the activity's search field rather than the Editable argument. The keyword is
        // stored even when it trims to empty, so "  " becomes "".
        ClaimMerchantActivity.setKeyword(activity,ClaimMerchantActivity.getSearchEdit(activity).getText().toString().trim());
        // An empty keyword leaves the current list and page alone, so clearing the box does not
        // trigger a reload.
        if(!TextUtils.isEmpty(ClaimMerchantActivity.getKeyword(activity))){
            if(ClaimMerchantActivity.getMerchantList(activity) != null){
                ClaimMerchantActivity.getMerchantList(activity).clear();
            }
            // Page and search type are set before reloadMerchants so that the reload reads page 0
            // and search type 1.
            ClaimMerchantActivity.setPage(activity,0);
            ClaimMerchantActivity.setSearchType(activity,1);
            ClaimMerchantActivity.reloadMerchants(activity);
        }

    }
}
