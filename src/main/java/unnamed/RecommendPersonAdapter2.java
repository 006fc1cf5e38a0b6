/*
 * Binds FriendInfo entries to rows of the recommended-person list in the recruit fragment. A row
 * is inflated only when none is recycled, and its child views are fetched through ViewHolder.get.
 * The row mode is chosen from user_id: empty gives the "get more" placeholder, "-1" gives an
 * add-person row, and anything else gives a person card. Avatars load through the fragment's image
 * loader, and each bind attaches a new PersonItemClickListener2 for the bound item.
 * RecommendPersonHandler3 builds this adapter over the fragment's person list and relies on
 * notifyDataSetChanged for later changes.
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
import dy.dz.fragment.RecruitNewFragment;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class RecommendPersonAdapter2 extends ArrayAdapter<FriendInfo> {
    final RecruitNewFragment fragment;
    LayoutInflater inflater;
    int itemLayoutId;

    public RecommendPersonAdapter2(
            RecruitNewFragment fragment, Context context, int resourceId, List<FriendInfo> objects) {
        super(context, resourceId, objects);
        this.fragment = fragment;
        this.itemLayoutId = resourceId;
        // The inflater comes from fragment.activity rather than from the context argument, so that
        // field must be set before the adapter is built.
        this.inflater = fragment.activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {

        final FriendInfo bean = getItem(position);
        // A recycled row keeps the previous item's state, so the branches below set both states of
        // each toggled view rather than only the one they need.
        if (converView == null) {
            converView = inflater.inflate(itemLayoutId,
                    parent, false);
        }
        TextView expect_label = ViewHolder.get(converView,
                R.id.tv_expect_label);
        TextView name = ViewHolder.get(converView,
                R.id.tv_name);
        TextView point = ViewHolder.get(converView,
                R.id.tv_point);
        TextView money = ViewHolder.get(converView,
                R.id.tv_money);
        TextView expect = ViewHolder.get(converView,
                R.id.tv_expect);
        TextView experience = ViewHolder.get(converView,
                R.id.tv_experience);
        CircleImageView icon = ViewHolder.get(converView,
                R.id.tv_icon);
        ImageView vip = ViewHolder.get(converView,
                R.id.vip);
        ImageView verify = ViewHolder.get(converView,
                R.id.verify);
        ImageView sex = ViewHolder.get(converView,
                R.id.sex);
        TextView tv_job_position_1 = ViewHolder.get(converView,
                R.id.tv_job_position_1);
        TextView tv_job_position_2 = ViewHolder.get(converView,
                R.id.tv_job_position_2);
        TextView tv_job_position_3 = ViewHolder.get(converView,
                R.id.tv_job_position_3);

        // isEmpty treats null and "" alike. RecommendPersonHandler3 appends an item with a null
        // user_id to serve as this placeholder row.
        if (TextUtils.isEmpty(bean.user_id)) {
            converView.findViewById(R.id.rl_right).setVisibility(View.GONE);
            converView.findViewById(R.id.right_arrow).setVisibility(View.GONE);
            converView.findViewById(R.id.get_more_layout).setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.user_id, "-1")) {
            // This call happens during binding, not on a tap, so it repeats each time the list
            // rebinds this row.
            fragment.onAddPersonClick();
            converView.findViewById(R.id.rl_right).setVisibility(View.GONE);
            converView.findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
            converView.findViewById(R.id.get_more_layout).setVisibility(View.GONE);

        } else {
            converView.findViewById(R.id.rl_right).setVisibility(View.VISIBLE);
            converView.findViewById(R.id.right_arrow).setVisibility(View.GONE);
            converView.findViewById(R.id.get_more_layout).setVisibility(View.GONE);
        }
        // The avatar is loaded for all three row modes, including the placeholder, whose logo may
        // be null.
        fragment.imageLoader.displayImage(bean.logo,
                icon, fragment.getAvatarOptions());
        String job_position = bean.expected_job_position;
        if (job_position != null) {
            // Commas are first turned into full-width commas so one split handles both separators,
            // so "A,B，C" yields [A, B, C]. split drops trailing empty strings and returns one
            // empty element for "", so length 0 arises only from separator-only text such as ",,".
            String replaceAll = job_position.replaceAll(",", "，");
            String[] positionArr = replaceAll
                    .split("，");
            if (positionArr.length == 0) {
                tv_job_position_1.setVisibility(View.GONE);
                tv_job_position_2.setVisibility(View.GONE);
                tv_job_position_3.setVisibility(View.GONE);
            } else if (positionArr.length == 1) {
                tv_job_position_1.setText(positionArr[0]);
                tv_job_position_1.setVisibility(View.VISIBLE);
                tv_job_position_2.setVisibility(View.GONE);
                tv_job_position_3.setVisibility(View.GONE);
            } else if (positionArr.length == 2) {
                tv_job_position_1.setText(positionArr[0]);
                tv_job_position_2.setText(positionArr[1]);
                tv_job_position_1.setVisibility(View.VISIBLE);
                tv_job_position_2.setVisibility(View.VISIBLE);
                tv_job_position_3.setVisibility(View.GONE);
            } else {
                tv_job_position_1.setText(positionArr[0]);
                tv_job_position_2.setText(positionArr[1]);
                tv_job_position_3.setText(positionArr[2]);
                tv_job_position_1.setVisibility(View.VISIBLE);
                tv_job_position_2.setVisibility(View.VISIBLE);
                tv_job_position_3.setVisibility(View.VISIBLE);
            }
        } else {
            tv_job_position_1.setVisibility(View.GONE);
            tv_job_position_2.setVisibility(View.GONE);
            tv_job_position_3.setVisibility(View.GONE);
        }

        expect_label.setText("期望工作");
        name.setText(bean.full_name);
        point.setText(bean.dist);
        // String concatenation prints a null expected_treatment as the text "null".
        money.setText("期望￥" + bean.expected_treatment);
        if (!TextUtils.isEmpty(bean.work_experience_max)) {
            try {
                // Double.valueOf accepts decimals and the cast truncates toward zero, so "2.9"
                // shows as 2. Text that does not parse lands in the catch and shows the
                // no-experience text.
                double work_experience_max = Double.valueOf(bean.work_experience_max);
                int work_experience_max_int = (int) work_experience_max;
                experience.setText(work_experience_max_int + "年经验");
            } catch (Exception e) {
                experience.setText("暂无工作经验");
            }

        } else {
            experience.setText("暂无工作经验");
        }
        if (!TextUtils.isEmpty(bean.expected_job_place)) {
            // Places longer than 8 chars are cut to their first 8 chars plus "...", so a 10-char
            // place shows 8 chars followed by the dots.
            if (bean.expected_job_place.length() > 8) {
                expect.setText(bean.expected_job_place.substring(0, 8) + "...");
            } else {
                expect.setText(bean.expected_job_place);
            }
        } else {
            expect.setText("不限");
        }
        if ("1".equals(bean.is_vip)) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }

        // Only the exact value "男" selects the male icon. Null, empty or any other value shows the
        // female icon.
        if (!TextUtils.isEmpty(bean.gender)
                && TextUtils.equals(bean.gender, "男")) {
            sex.setImageResource(R.drawable.sex_male);
        } else {
            sex.setImageResource(R.drawable.sex_female);
        }
        // A new listener per bind means a recycled row opens the item currently bound to it.
        converView.setOnClickListener(new PersonItemClickListener2(this, bean));
        return converView;
    }
}
