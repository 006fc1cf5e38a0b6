/*
 * Binds FriendInfo items to list rows for PositionDetailsActivity. getView reuses a recycled row
 * when one is given, fills its text and icons from the item, and toggles the chat, call and edit
 * actions by user_id. Every branch sets each visibility it touches, because a recycled row still
 * carries state from its last item.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.dz.PositionDetailsActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class PositionFriendAdapter extends ArrayAdapter<FriendInfo>{
    int layoutResId;
    final PositionDetailsActivity activity;

    /**
     * activity supplies the inflater, image loader and job id; context, resource and the list go
     * to ArrayAdapter, which holds the items for getItem.
     */
    public PositionFriendAdapter(PositionDetailsActivity activity,Context context, int resource, List<FriendInfo> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.layoutResId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendInfo data = getItem(position);
        // A row is inflated only when none is recycled; attachToRoot is false because the list
        // adds the row itself.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layoutResId, parent, false);
        }
        TextView position_type_name = (TextView) ViewHolder.get(convertView, R.id.position_type_name);
        TextView title = (TextView) ViewHolder.get(convertView, R.id.position_name);
        TextView time = (TextView) ViewHolder.get(convertView, R.id.time);
        TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
        TextView wnz_content = (TextView) ViewHolder.get(convertView, R.id.wnz_content);//地址
        TextView experience = (TextView) ViewHolder.get(convertView, R.id.experience);
        CircleImageView logo = (CircleImageView) ViewHolder.get(convertView, R.id.logo);
        ImageView isvip = (ImageView) ViewHolder.get(convertView, R.id.isvip);
        ImageView isauth = (ImageView) ViewHolder.get(convertView, R.id.isauth);
        ImageView gender = (ImageView)ViewHolder.get(convertView, R.id.sex);
        TextView level1 = (TextView) ViewHolder.get(convertView, R.id.level1);
        TextView level2 = (TextView) ViewHolder.get(convertView, R.id.level2);
        TextView level3 = (TextView) ViewHolder.get(convertView, R.id.level3);
        // Three cases on user_id: empty shows only the edit action; "-1" shows only the call
        // action and asks the activity to update its location state; any other id shows only the
        // chat action.
        if (TextUtils.isEmpty(data.user_id)) {
            convertView.findViewById(R.id.action_chat_id).setVisibility(View.GONE);
            convertView.findViewById(R.id.action_call_id).setVisibility(View.GONE);
            convertView.findViewById(R.id.rcv_position_edit).setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(data.user_id, "-1")) {
            activity.updateLocationState(activity);
            convertView.findViewById(R.id.action_chat_id).setVisibility(View.GONE);
            convertView.findViewById(R.id.action_call_id).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.rcv_position_edit).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.action_chat_id).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.action_call_id).setVisibility(View.GONE);
            convertView.findViewById(R.id.rcv_position_edit).setVisibility(View.GONE);
        }
        activity.getImageLoader(activity).displayImage(data.logo, logo, activity.getDisplayOptions(activity));
        String jobs = data.expected_job_position;
        if (jobs != null) {
            //英文逗号统一替换为中文逗号后再拆分
            String str = jobs.replaceAll(",", "，");
            // split drops trailing empty parts: "销售,客服，厨师" gives three parts, "，，" gives zero and
            // hides all labels, and "" gives one empty part, so level1 shows blank.
            String[] tmp = str.split("，");
            if (tmp.length == 0) {
                level1.setVisibility(View.GONE);
                level2.setVisibility(View.GONE);
                level3.setVisibility(View.GONE);
            } else if (tmp.length == 1) {
                level1.setText(tmp[0]);
                level1.setVisibility(View.VISIBLE);
                level2.setVisibility(View.GONE);
                level3.setVisibility(View.GONE);
            } else if (tmp.length == 2) {
                level1.setText(tmp[0]);
                level2.setText(tmp[1]);
                level1.setVisibility(View.VISIBLE);
                level2.setVisibility(View.VISIBLE);
                level3.setVisibility(View.GONE);
            } else {
                // Four or more parts still show only the first three.
                level1.setText(tmp[0]);
                level2.setText(tmp[1]);
                level3.setText(tmp[2]);
                level1.setVisibility(View.VISIBLE);
                level2.setVisibility(View.VISIBLE);
                level3.setVisibility(View.VISIBLE);
            }
        } else {
            // A null expected_job_position hides all three labels.
            level1.setVisibility(View.GONE);
            level2.setVisibility(View.GONE);
            level3.setVisibility(View.GONE);
        }
        position_type_name.setText("期望工作");
        title.setText(data.full_name);
        time.setText(data.dist);
        price.setText("期望￥" + data.expected_treatment);
        experience.setText(data.work_experience_max + "年经验");
        if (!TextUtils.isEmpty(data.expected_job_place)) {
            // Places longer than 8 characters are cut to their first 8 plus "...", so a
            // 10-character place shows 11 characters; an empty or null place shows 不限.
            if (data.expected_job_place.length() > 8) {
                String place = data.expected_job_place.substring(0, 8) + "...";
                wnz_content.setText(place);
            } else {
                wnz_content.setText(data.expected_job_place);
            }
        } else {
            wnz_content.setText("不限");
        }
        // Only the exact string "1" shows the VIP badge; null, "0" or anything else hides it.
        if ("1".equals(data.is_vip)) {
            isvip.setVisibility(View.VISIBLE);
        } else {
            isvip.setVisibility(View.GONE);
        }
        // Any gender other than 男, including empty or null, gets the female icon.
        if (!TextUtils.isEmpty(data.gender) && TextUtils.equals(data.gender, "男")) {
            gender.setImageResource(R.drawable.male_icon);
        } else {
            gender.setImageResource(R.drawable.female_icon);
        }
        // A new listener on each bind holds this item, so a recycled row never opens the previous
        // item's profile.
        convertView.setOnClickListener(new FriendItemClickListener2(this, data));
        return convertView;
    }
}
