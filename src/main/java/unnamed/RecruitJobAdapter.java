/*
 * Binds RecruitJobInfo entries to rows of the recruit fragment's job list. The talk count, guest
 * count and weight show as big text unless they equal "0", in which case they show a small gray
 * "-". Talks or guests flagged new are coloured red and call the fragment's markNewTalk. Colours
 * come from the fragment's resources and sizes from its getters, and each bind attaches a
 * JobItemClickListener2 for the bound job.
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

import dy.bean.RecruitJobInfo;
import dy.dz.fragment.RecruitNewFragment;
import dy.util.ViewHolder;

import java.util.List;

public class RecruitJobAdapter extends ArrayAdapter<RecruitJobInfo> {
   final RecruitNewFragment fragment;
   LayoutInflater inflater;
   int layoutResId;

    public RecruitJobAdapter(
            RecruitNewFragment fragment, Context context, int textViewResourceId, List<RecruitJobInfo> objects) {
        super(context, textViewResourceId, objects);
        this.fragment = fragment;
        this.layoutResId = textViewResourceId;
        // The inflater comes from fragment.activity, so that field must be set before
        // construction.
        this.inflater = fragment.activity.getLayoutInflater();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // Recycled rows skip inflation, and the text, size and colour set below overwrite whatever
        // the previous job left.
        final RecruitJobInfo job = getItem(position);
        if (converView == null) {
            converView = inflater.inflate(
                    layoutResId, parent, false);
        }
        TextView tv_talkCount = ViewHolder.get(converView,
                R.id.tv_talkCount);
        TextView tv_talkLabel = ViewHolder.get(converView,
                R.id.tv_talkLabel);
        TextView tv_guestCount = ViewHolder.get(converView,
                R.id.tv_guestCount);
        TextView tv_guestLabel = ViewHolder.get(converView,
                R.id.tv_guestLabel);
        TextView tv_title = ViewHolder.get(converView,
                R.id.tv_title);
        TextView tv_label_weight = ViewHolder.get(converView,
                R.id.label_weight);
        RelativeLayout rl_job = ViewHolder.get(converView,
                R.id.rl_job);
        RelativeLayout rl_redpack = ViewHolder.get(converView,
                R.id.rl_redpack);
        TextView tv_label_salary = ViewHolder.get(converView,
                R.id.label_salary);
        TextView tv_number = ViewHolder.get(converView,
                R.id.tv_number);
        TextView tv_treatment_unit = ViewHolder.get(converView,
                R.id.tv_treatment_unit);

        // TextUtils.equals is null-safe, so a null talk_count is not "0" and takes this display
        // branch.
        if (!TextUtils.equals(job.talk_count, "0")) {
            tv_talkCount.setText(job.talk_count);
            tv_talkCount.setTextSize(fragment.getTextSizeBig());
            // Only has_new_talk equal to "0" counts as nothing new. Any other value, including
            // null, colours the count red.
            if (TextUtils.equals(job.has_new_talk, "0")) {
                tv_talkCount.setTextColor(fragment.getResources().getColor(R.color.abs__bright_foreground_disabled_holo_dark));
                tv_talkLabel.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
            } else {
                // markNewTalk is called during binding, so it fires again each time this row is
                // rebound.
                fragment.markNewTalk();
                tv_talkCount.setTextColor(fragment.getResources().getColor(R.color.Red47C));
                tv_talkLabel.setTextColor(fragment.getResources().getColor(R.color.Red47C));
            }
        } else {
            tv_talkCount.setText("-");
            tv_talkCount.setTextSize(fragment.getTextSizeSmall());
            // Colours are applied only while the fragment is attached. A detached bind leaves a
            // recycled row's earlier colours on the talk views.
            if (fragment.isAdded()) {
                tv_talkLabel.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
                tv_talkCount.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
            }
        }
        if (!TextUtils.equals(job.guest_count, "0")) {
            tv_guestCount.setText(job.guest_count);
            tv_guestCount.setTextSize(fragment.getTextSizeBig());
            if (TextUtils.equals(job.has_new_guest, "0")) {
                tv_guestCount.setTextColor(fragment.getResources().getColor(R.color.abs__bright_foreground_disabled_holo_dark));
                tv_guestLabel.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
            } else {
                // A new guest also calls markNewTalk, the same hook used for new talks.
                fragment.markNewTalk();
                tv_guestCount.setTextColor(fragment.getResources().getColor(R.color.Red47C));
                tv_guestLabel.setTextColor(fragment.getResources().getColor(R.color.Red47C));
            }
        } else {
            tv_guestCount.setText("-");
            tv_guestCount.setTextSize(fragment.getTextSizeSmall());
            tv_guestLabel.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
            tv_guestCount.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
        }
        // The weight has no "new" state: it is either the value in the dark colour or a gray "-".
        if (!TextUtils.equals(job.weight, "0")) {
            tv_label_weight.setText(job.weight);
            tv_label_weight.setTextSize(fragment.getTextSizeBig());
            tv_label_weight.setTextColor(fragment.getResources().getColor(R.color.abs__bright_foreground_disabled_holo_dark));
        } else {
            tv_label_weight.setText("-");
            tv_label_weight.setTextSize(fragment.getTextSizeSmall());
            tv_label_weight.setTextColor(fragment.getResources().getColor(R.color.btn_gray));
        }

        // Only "0" hides the red-pack layout, and null or any other value shows it.
        if (TextUtils.equals(job.is_redpack_job, "0")) {
            rl_redpack.setVisibility(View.GONE);
        } else {
            rl_redpack.setVisibility(View.VISIBLE);
        }

        // These colours are set again on each bind so recycled rows cannot carry another colour
        // over.
        tv_title.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        tv_label_salary.setTextColor(fragment.getResources().getColor(R.color.black));
        tv_number.setTextColor(fragment.getResources().getColor(R.color.black));
        tv_treatment_unit.setTextColor(fragment.getResources().getColor(R.color.black));
        tv_title.setText(job.title);
        tv_number.setText(job.treatment);
        // The leading space keeps the unit from running into the treatment text shown beside it.
        tv_treatment_unit.setText(" " + job.treatment_unit);

        converView.setOnClickListener(new JobItemClickListener2(this, job));
        return converView;
    }
}
