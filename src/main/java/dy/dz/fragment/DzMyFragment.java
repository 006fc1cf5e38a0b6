/*
 * Builds the employer's mine tab. The name line is set once at creation from the login state, so
 * it changes only when the view is created again. Every row, the coupon row included, checks the
 * login at tap time and sends a logged-out user to DzCheckCodeLoginActivity. row chooses what to
 * do by comparing the target class: two kinds of row first post a request and open their screen
 * from the reply's handler, and the rest open at once, some with a fixed extra.
 */
package dy.dz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import dy.activity.SigninActivity;
import dy.bean.MyFragmentResp;
import dy.bean.branch.MerchantBranchResp;
import dy.controller.CommonController;
import dy.dz.AuthenticationAllActivity;
import dy.dz.BindingActivity;
import dy.dz.ContactListActivity;
import dy.dz.CouponListActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMerchantInfoActivity;
import dy.dz.DzMoreMerchantActivity;
import dy.dz.DzMyInfoActivity;
import dy.dz.DzResumeSetActivity;
import dy.dz.DzSpecActivity;
import dy.dz.MerchantInfoActivity;
import dy.dz.MerchantSubbranchListActivity;
import dy.dz.MyWalletActivity;
import dy.dz.SelectLuckyMoneyPositionActivity;
import dy.job.ListPageActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;

/** The employer home's "mine" tab: the signed-in company, its coupons and one row per screen of its own. */
public class DzMyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dz_my, container, false);
        TextView name = (TextView) view.findViewById(R.id.tv_my_name);
        // isLogin is read once here for the name; a logged-out user sees the login/register label
        // instead of a stored name.
        boolean login = SharedPreferenceUtil.isLogin(getActivity());
        name.setText(login ? SharedPreferenceUtil.getInfoString(getActivity(), "user_name") : "登录/注册");
        view.findViewById(R.id.rl_my_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login is checked at tap time rather than taken from the value read above, so
                // a login made in the meantime is honoured.
                startActivity(new Intent(getActivity(), SharedPreferenceUtil.isLogin(getActivity())
                        ? CouponListActivity.class : DzCheckCodeLoginActivity.class));
            }
        });
        // Each call registers one tap listener. row compares the class by identity, so a screen
        // that none of row's branches names opens with no extras.
        row(view, R.id.row_my_info, DzMyInfoActivity.class);
        row(view, R.id.row_my_wallet, MyWalletActivity.class);
        row(view, R.id.row_my_binding, BindingActivity.class);
        row(view, R.id.row_my_auth, AuthenticationAllActivity.class);
        row(view, R.id.row_my_signin, SigninActivity.class);
        row(view, R.id.row_my_contact, ContactListActivity.class);
        row(view, R.id.row_my_resume_set, DzResumeSetActivity.class);
        row(view, R.id.row_my_lucky_money, SelectLuckyMoneyPositionActivity.class);
        row(view, R.id.row_my_subbranch, MerchantSubbranchListActivity.class);
        row(view, R.id.row_my_more_position, DzMoreMerchantActivity.class);
        row(view, R.id.row_my_merchant_info, DzMerchantInfoActivity.class);
        row(view, R.id.row_my_store_info, MerchantInfoActivity.class);
        row(view, R.id.row_my_spec, DzSpecActivity.class);
        row(view, R.id.row_my_post_position, ListPageActivity.class);
        return view;
    }

    /** The row opens its screen when logged in, otherwise the login. The verifying form gets the
     *  company's check state ("state1"), the store info and the more positions its first store
     *  ("merchant_id"), asked when the row is tapped; the contacts are told they come from here, the
     *  list page to show the filled positions. */
    private void row(View view, int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns after opening the login, so no request is sent while the user is logged
                // out.
                if (!SharedPreferenceUtil.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), DzCheckCodeLoginActivity.class));
                    return;
                }
                // Final so that the reply handlers below can add extras to this same intent before
                // starting it.
                final Intent intent = new Intent(getActivity(), screen);
                // A fresh map is made for each tap, so parameters never carry over between taps.
                Map<String, String> map = new LinkedHashMap<String, String>();
                if (screen == AuthenticationAllActivity.class) {
                    map.put("uid", SharedPreferenceUtil.getInfoString(getActivity(), "dz_uid"));
                    CommonController.getInstance().post("http://api.jobs.example/FastRecruit/getAuthenticationStatus", map, getActivity(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // The screen opens for any message this handler gets. state1 is added
                            // only when the reply exists with success 1, and that case requires
                            // resp.list to be present.
                            MyFragmentResp resp = (MyFragmentResp) msg.obj;
                            if (resp != null && resp.success == 1) {
                                intent.putExtra("state1", resp.list.is_authentication);
                            }
                            startActivity(intent);
                        }
                    }, MyFragmentResp.class);
                } else if (screen == MerchantInfoActivity.class || screen == DzMoreMerchantActivity.class) {
                    map.put("company_id", SharedPreferenceUtil.getInfoString(getActivity(), "companyid"));
                    CommonController.getInstance().post("http://api.backend.example/FastRecruit/getSubMerchants", map, getActivity(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            MerchantBranchResp resp = (MerchantBranchResp) msg.obj;
                            // The first entry of listMain gives merchant_id. With an empty
                            // listMain or a failed reply the screen opens without it; resp.list
                            // and listMain must be non-null once success is 1.
                            if (resp != null && resp.success == 1 && !resp.list.listMain.isEmpty()) {
                                intent.putExtra("merchant_id", resp.list.listMain.get(0).merchant_id);
                            }
                            startActivity(intent);
                        }
                    }, MerchantBranchResp.class);
                } else {
                    if (screen == ContactListActivity.class) {
                        intent.putExtra("from", "DzMyFragment");
                    }
                    if (screen == ListPageActivity.class) {
                        intent.putExtra("page", "post_position");
                    }
                    startActivity(intent);
                }
            }
        });
    }
}
