/*
 * Shows or hides the fragment's category section based on the current job response. With a
 * non-empty merchantCategoryList it binds the categories and makes five views visible; otherwise
 * it sets the same five views to GONE. Because it takes no input, it reads whatever response the
 * fragment holds when it runs.
 */
package unnamed;

import android.view.View;

import dy.fragment.FindJobNewFragment;

public class MerchantCategoryRunnable implements Runnable {
    final FindJobNewFragment fragment;
    public MerchantCategoryRunnable(FindJobNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The response and its list must be non-null here; only merchantCategoryList may be null,
        // which is treated the same as empty.
        if(FindJobNewFragment.getJobResp(fragment).list.merchantCategoryList!=null && FindJobNewFragment.getJobResp(fragment).list.merchantCategoryList.size()>0){
            FindJobNewFragment.bindMerchantCategories(fragment, FindJobNewFragment.getJobResp(fragment).list.merchantCategoryList);
            FindJobNewFragment.getCityLayout(fragment).setVisibility(View.VISIBLE);
            FindJobNewFragment.getEmptyFooterLayout(fragment).setVisibility(View.VISIBLE);
            FindJobNewFragment.getSearchBarLayout(fragment).setVisibility(View.VISIBLE);
            FindJobNewFragment.getPagerLayout(fragment).setVisibility(View.VISIBLE);
            FindJobNewFragment.getDividerView(fragment).setVisibility(View.VISIBLE);
        }else{
            FindJobNewFragment.getCityLayout(fragment).setVisibility(View.GONE);
            FindJobNewFragment.getEmptyFooterLayout(fragment).setVisibility(View.GONE);
            FindJobNewFragment.getSearchBarLayout(fragment).setVisibility(View.GONE);
            FindJobNewFragment.getPagerLayout(fragment).setVisibility(View.GONE);
            FindJobNewFragment.getDividerView(fragment).setVisibility(View.GONE);
        }
    }
}
