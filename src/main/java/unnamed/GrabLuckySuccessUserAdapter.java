/*
 * ArrayAdapter that renders the users listed on the grab-success screen, one row per FriendInfo,
 * inflating the given layout only when no recycled view is passed. Each row shows the user's logo
 * through the success activity's image loader, along with the name, subtitle and amount. It also
 * shows a hot badge when is_hot is "1".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.job.GrabLuckyMoneySuccessActivity;
import dy.view.CircleImageView;

import java.util.List;

public class GrabLuckySuccessUserAdapter extends ArrayAdapter<FriendInfo> {

    final GrabLuckyMoneySuccessActivity activity;
    LayoutInflater inflater;
    int layoutResId;

    public GrabLuckySuccessUserAdapter(GrabLuckyMoneySuccessActivity grabLuckyMoneySuccessActivity, Context context, int resource,  List<FriendInfo> objects) {
        super(context, resource, objects);
        activity = grabLuckyMoneySuccessActivity;
        layoutResId = resource;
        // The inflater comes from the owning activity rather than from the context argument.
        inflater = activity.getLayoutInflater();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendInfo wechatUserInfo = getItem(position);

        // 1. Inflate layout unless a recycled view is given
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }


        // 2. Get icon
        CircleImageView userIcon = (CircleImageView) convertView.findViewById(R.id.grab_user_icon);
        // 3. Get user name
        TextView userNameStr = (TextView) convertView.findViewById(R.id.txt_true_name);
        // 4. Get time
        TextView time = (TextView) convertView.findViewById(R.id.txt_time);
        // 5. Get sub title
        TextView txtSubTitle = (TextView) convertView.findViewById(R.id.txt_subtitle);
        // 6. Get money
        TextView txtMoney = (TextView) convertView.findViewById(R.id.txt_money);
        // 7.get hot Layout
        RelativeLayout hotLayout = (RelativeLayout) convertView.findViewById(R.id.layout_hot);

            // The info layout is always shown and the placeholder always hidden, so every entry
            // renders as a filled row.
            convertView.findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.nothing_view).setVisibility(View.GONE);

            ((GrabLuckyMoneySuccessActivity)activity).imageLoader.displayImage(wechatUserInfo.user_logo, userIcon);




        // set userNameStr
        userNameStr.setText(wechatUserInfo.true_name);
        txtSubTitle.setText(wechatUserInfo.subtitle);
        // The amount gets a yuan unit appended, e.g. a money value of "2.5" displays as "2.5元".
        txtMoney.setText(wechatUserInfo.money+"元");



        // Both branches set visibility so a recycled row does not keep the badge from an earlier
        // hot user; any value other than "1", including null, hides it.
        if (TextUtils.equals(wechatUserInfo.is_hot, "1")) {
            hotLayout.setVisibility(View.VISIBLE);

        } else {
            hotLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

}
