/*
 * Routes a tap on a banner in the recruit fragment's auto-scrolling poster to a destination chosen
 * by the banner's link_type. The tapped object is looked up in the fragment's banner items, and
 * that index is used to read the JobupData entry from the banner list, so both lists must stay in
 * the same order. Three link types first check login and open the check-code login screen when
 * logged out. "cp_ulr" opens a web screen with the banner's title and link, "loan" hands off to
 * CommonUtil, and any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.autoviewpager.AutoScrollPoster.OnItemViewClickListener;
import dy.bean.JobupData;
import dy.dz.AuthenticationActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzSelectPositionActivity;
import dy.dz.RelevanceStoreActivity;
import dy.dz.fragment.RecruitNewFragment;
import dy.job.UrlFragmentActivity;
import dy.util.CommonUtil;
import dy.util.SharedPreferenceUtil;

public class BannerItemClickListener implements OnItemViewClickListener {

    final RecruitNewFragment fragment;

    public BannerItemClickListener(RecruitNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemViewClick(View arg0, Object arg1) {
        // indexOf compares with equals and gives -1 when arg1 is not among the banner items, and
        // the get(position) calls below need a valid index, so arg1 must be one of those items.
        int position = fragment.getBannerItems().indexOf(
                arg1);
        // TextUtils.equals is null-safe, so a null link_type matches none of the branches and the
        // tap falls through with no action.
        if (TextUtils.equals(((JobupData) fragment.getBannerList().get(
                position)).link_type, "cp_release")) {
            // 发布招聘
            if (SharedPreferenceUtil
                    .isLogin(fragment.context)) {
                // Logged-in users go straight to position selection. The else branch sends others
                // to login and does not record where they were headed.
                Intent intent = new Intent(
                        fragment.context,
                        DzSelectPositionActivity.class);
                fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(
                        fragment.context,
                        DzCheckCodeLoginActivity.class);
                fragment.startActivity(intent);
            }
        } else if (TextUtils.equals(((JobupData) fragment
                .getBannerList().get(position)).link_type,
                "cp_mymerlist")) {
            // 我的商户
            if (SharedPreferenceUtil
                    .isLogin(fragment.context)) {
                Intent intent = new Intent(
                        fragment.context,
                        RelevanceStoreActivity.class);
                fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(
                        fragment.context,
                        DzCheckCodeLoginActivity.class);
                fragment.startActivity(intent);
            }
        } else if (TextUtils.equals(((JobupData) fragment
                .getBannerList().get(position)).link_type,
                "cp_authentication")) {
            // 商户认证
            if (SharedPreferenceUtil
                    .isLogin(fragment.context)) {
                Intent intent = new Intent(
                        fragment.context,
                        AuthenticationActivity.class);
                fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(
                        fragment.context,
                        DzCheckCodeLoginActivity.class);
                fragment.startActivity(intent);
            }
        } else if (TextUtils.equals(((JobupData) fragment
                .getBannerList().get(position)).link_type,
                "cp_ulr")) {
            Intent i = new Intent(fragment.context,
                    UrlFragmentActivity.class);
            // The extra keys are "title" and "url_string", and the values come from the same
            // banner entry as the link_type check above.
            i.putExtra(
                    "title",
                    ((JobupData) fragment.getBannerList().get(
                            position)).title);
            i.putExtra(
                    "url_string",
                    ((JobupData) fragment.getBannerList().get(
                            position)).link_url);
            fragment.startActivity(i);
        } else if (TextUtils.equals(((JobupData) fragment
                .getBannerList().get(position)).link_type,
                "loan")) {
            // This branch passes the fragment's activity and the literal "banner" rather than
            // fragment.context.
            CommonUtil.open_loan(fragment.getActivity(),
                    "banner");

        }

    }
}
