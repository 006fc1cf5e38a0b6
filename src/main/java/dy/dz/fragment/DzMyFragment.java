package dy.dz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.dz.CouponListActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;

/** The employer home's "mine" tab: the signed-in company and its coupons. */
public class DzMyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dz_my, container, false);
        TextView name = (TextView) view.findViewById(R.id.tv_my_name);
        boolean login = SharedPreferenceUtil.isLogin(getActivity());
        name.setText(login ? SharedPreferenceUtil.getInfoString(getActivity(), "user_name") : "登录/注册");
        view.findViewById(R.id.rl_my_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SharedPreferenceUtil.isLogin(getActivity())
                        ? CouponListActivity.class : DzCheckCodeLoginActivity.class));
            }
        });
        return view;
    }
}
