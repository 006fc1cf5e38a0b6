/*
 * List adapter that renders each recommended person in DzRecommendActivity's list. getView reuses
 * or inflates a row, finds its child views through ViewHolder, and switches between two layouts
 * depending on whether the item has a user id. It then fills in the avatar, up to three expected
 * jobs, name, distance, salary, experience, place, VIP badge and gender icon. Each bind attaches a
 * fresh click listener that opens that person's detail screen.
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
import dy.dz.DzRecommendActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class RecommendPersonAdapter extends ArrayAdapter<FriendInfo> {

    /**
     * The activity supplies the image loader, the display options and the empty-item callback used
     * while binding.
     */
    final DzRecommendActivity activity;

    int layoutResId;

    LayoutInflater inflater;

    public RecommendPersonAdapter(DzRecommendActivity activity,
            Context context, int resource, List<FriendInfo> objects) {
        super(context, resource, objects);

        this.activity = activity;
        layoutResId = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendInfo info = getItem(position);

        // A recycled row keeps the text and visibility of the item it showed before, so each
        // branch below sets every view it touches.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        TextView expectJobTextView = ViewHolder.get(convertView, R.id.tv_expectjob);
        TextView nameTextView = ViewHolder.get(convertView, R.id.tv_name);
        TextView distTextView = ViewHolder.get(convertView, R.id.tv_dist);
        TextView moneyTextView = ViewHolder.get(convertView, R.id.tv_expectsalary);
        TextView workTextView = ViewHolder.get(convertView, R.id.tv_expectworkplace);
        TextView yearsTextView = ViewHolder.get(convertView, R.id.tv_workyears);
        CircleImageView iconImageView = ViewHolder.get(convertView, R.id.iv_recommend_item_icon);

        ImageView vipImageView = ViewHolder.get(convertView, R.id.iv_is_vip);
        ImageView angelImageView = ViewHolder.get(convertView, R.id.iv_dish_angel_logo);
        ImageView sexImageView = ViewHolder.get(convertView, R.id.iv_gender);
        TextView tv_job1 = ViewHolder.get(convertView, R.id.tv_job1);
        TextView tv_job2 = ViewHolder.get(convertView, R.id.tv_job2);
        TextView tv_job3 = ViewHolder.get(convertView, R.id.tv_job3);

        // Items without a user id show layout_recommend3 and hide layout_recommend0, and
        // layout_recommend1 is hidden in both cases. The activity callback runs on every bind of
        // such an item, including re-binds while scrolling.
        if (TextUtils.isEmpty(info.user_id)) {
            DzRecommendActivity.onEmptyUserItem(activity);
            convertView.findViewById(R.id.layout_recommend0).setVisibility(View.GONE);
            convertView.findViewById(R.id.layout_recommend3).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.layout_recommend1).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.layout_recommend0).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.layout_recommend3).setVisibility(View.GONE);
            convertView.findViewById(R.id.layout_recommend1).setVisibility(View.GONE);
        }

        DzRecommendActivity.getImageLoader(activity).displayImage(info.logo, iconImageView,
                DzRecommendActivity.getDisplayOptions(activity));

        String posCn = info.expected_job_position;
        if (posCn != null) {
            // ASCII commas are first turned into full-width commas so that one split handles both
            // separators. For example, "A,B，C" becomes A, B and C. Parts after the third are not
            // shown.
            posCn = posCn.replaceAll(",", "，");
            String[] pos_array = posCn.split("，");

            // A string made only of commas gives zero parts and hides all three views. An empty
            // string gives one empty part, so tv_job1 is shown with empty text.
            if (pos_array.length == 0) {
                tv_job1.setVisibility(View.GONE);
                tv_job2.setVisibility(View.GONE);
                tv_job3.setVisibility(View.GONE);
            } else if (pos_array.length == 1) {
                tv_job1.setText(pos_array[0]);
                tv_job1.setVisibility(View.VISIBLE);
                tv_job2.setVisibility(View.GONE);
                tv_job3.setVisibility(View.GONE);
            } else if (pos_array.length == 2) {
                tv_job1.setText(pos_array[0]);
                tv_job2.setText(pos_array[1]);
                tv_job1.setVisibility(View.VISIBLE);
                tv_job2.setVisibility(View.VISIBLE);
                tv_job3.setVisibility(View.GONE);
            } else {
                tv_job1.setText(pos_array[0]);
                tv_job2.setText(pos_array[1]);
                tv_job3.setText(pos_array[2]);
                tv_job1.setVisibility(View.VISIBLE);
                tv_job2.setVisibility(View.VISIBLE);
                tv_job3.setVisibility(View.VISIBLE);
            }
        } else {
            tv_job1.setVisibility(View.GONE);
            tv_job2.setVisibility(View.GONE);
            tv_job3.setVisibility(View.GONE);
        }

        expectJobTextView.setText("期望工作");
        nameTextView.setText(info.full_name);
        distTextView.setText(info.dist);
        moneyTextView.setText("期望￥" + info.expected_treatment);
        if (!TextUtils.isEmpty(info.work_experience_max)) {
            try {
                // The value is parsed as a double and truncated toward zero, so "3.7" shows 3
                // years. Text that does not parse goes to the catch and shows the no-experience
                // text.
                yearsTextView.setText(((int) Double.valueOf(info.work_experience_max).doubleValue()) + "年经验");
            } catch (Exception e) {
                yearsTextView.setText("暂无工作经验");
            }
        } else {
            yearsTextView.setText("暂无工作经验");
        }
        if (!TextUtils.isEmpty(info.expected_job_place)) {
            // Places longer than 8 characters are cut to their first 8 plus "...". For example, a
            // 10-character place shows 8 characters and the ellipsis.
            if (info.expected_job_place.length() > 8) {
                workTextView.setText(info.expected_job_place.substring(0, 8) + "...");
            } else {
                workTextView.setText(info.expected_job_place);
            }
        } else {
            workTextView.setText("不限");
        }

        // Only the exact string "1" shows the VIP badge. Null or any other value hides it.
        if ("1".equals(info.is_vip)) {
            vipImageView.setVisibility(View.VISIBLE);
        } else {
            vipImageView.setVisibility(View.GONE);
        }

        // Any gender other than exactly the male value, including null or empty, gets the female
        // icon.
        if (!TextUtils.isEmpty(info.gender) && TextUtils.equals(info.gender, "男")) {
            sexImageView.setImageResource(R.drawable.pub_male);
        } else {
            sexImageView.setImageResource(R.drawable.pub_female);
        }

        // A new listener captures this item on every bind, so a recycled row opens the person it
        // currently shows.
        convertView.setOnClickListener(new RecommendPersonClickListener(this, info));

        return convertView;
    }
}
