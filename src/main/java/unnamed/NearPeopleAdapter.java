/*
 * ArrayAdapter that renders each FriendInfo row of the nearby-people list. getView reuses or
 * inflates the row and finds its child views through ViewHolder. It shows the recruiter or the
 * seeker block depending on user_name, then fills in the avatar, subtitle, name, distance, VIP
 * badge and gender icon. Finally it attaches a click listener that holds that row's friend. The
 * adapter keeps the owning activity so the listener can reach that activity's shared state and
 * handlers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.dz.NearPeopleListActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

/** <p>
 * 附近的人适配器
 */
public class NearPeopleAdapter extends ArrayAdapter<FriendInfo> {
    /**
     * Owning list screen; NearPeopleItemClickListener reaches it through adapter.activity.
     */
    final NearPeopleListActivity activity;
    LayoutInflater inflater;
    /**
     * Row layout resource, the same id that is passed to the superclass constructor.
     */
    int itemLayout;

    public NearPeopleAdapter(NearPeopleListActivity activity, Context context, int resId, List<FriendInfo> objects) {
        super(context, resId, objects);
        this.activity = activity;
        itemLayout = resId;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendInfo friend = getItem(position);
        if (convertView == null) {
            // A row is inflated only when the list offers no recycled view. Every field below is
            // therefore set on each call, so values from another item do not remain.
            convertView = inflater.inflate(itemLayout, parent, false);
        }
        TextView middleText = (TextView) ViewHolder.get(convertView, R.id.middle_text);
        TextView mName = (TextView) ViewHolder.get(convertView, R.id.item_fast_recruit_name);
        TextView mDistance = (TextView) ViewHolder.get(convertView, R.id.distance_text);
        CircleImageView mHeader = (CircleImageView) ViewHolder.get(convertView, R.id.header);
        ImageView mVipHeader = (ImageView) ViewHolder.get(convertView, R.id.v_header);
        ImageView mCertification = (ImageView) ViewHolder.get(convertView, R.id.certification);
        ImageView mGender = (ImageView) ViewHolder.get(convertView, R.id.gender);
        // A non-null user_name selects the recruiter block; null selects the seeker block.
        if (null != friend.user_name) {
            convertView.findViewById(R.id.recruiter).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.seeker).setVisibility(View.GONE);
        } else {
            NearPeopleListActivity.loadNearPeople(activity);
            convertView.findViewById(R.id.recruiter).setVisibility(View.GONE);
            convertView.findViewById(R.id.seeker).setVisibility(View.VISIBLE);
        }

        NearPeopleListActivity.getImageLoader(activity).displayImage(friend.logo, mHeader, NearPeopleListActivity.getImageOptions(activity));
        middleText.setText(friend.subtitle);
        mName.setText(friend.true_name);
        // The two parts are joined with no separator, e.g. dist_num "1.2" and dist_unit "km" give
        // "1.2km".
        mDistance.setText(friend.dist_num + friend.dist_unit);

        if ("1".equals(friend.is_vip)) {
            mVipHeader.setVisibility(View.VISIBLE);
        } else {
            mVipHeader.setVisibility(View.GONE);
        }
        // Only the exact value 男 gives the boy icon; null, empty or any other value falls back to
        // the girl icon.
        if (!TextUtils.isEmpty(friend.gender) && TextUtils.equals(friend.gender, "男")) {
            mGender.setImageResource(R.drawable.item_boy_icon);
        } else {
            mGender.setImageResource(R.drawable.item_girl_icon);
        }

        // A new listener is created on each bind to capture this position's friend, replacing any
        // listener left on a recycled row.
        convertView.setOnClickListener(new NearPeopleItemClickListener(this, friend));
        return convertView;
    }

}
