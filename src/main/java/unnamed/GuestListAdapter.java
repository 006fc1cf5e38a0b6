/*
 * Binds each GuestInfolist into a list row for DzConnectActivity. getView reuses or inflates the
 * row, looks up its child views through ViewHolder and fills in the text, avatar and gender icon.
 * It also fills two position-label strips and attaches a fresh GuestItemClickListener. Rows whose
 * user_id is null show the member panel instead of the info panel and notify the activity.
 * addPositionLabels packs labels into a single line, measuring each label and stopping before the
 * line would pass the screen width minus 44dp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.PositionInfo;
import dy.bean.applyResume.GuestInfolist;
import dy.dz.DzConnectActivity;
import dy.util.Common;
import dy.util.ViewHolder;
import dy.view.CircleImageView;
import dy.view.LabelViewPosition;

import java.util.ArrayList;
import java.util.List;

public class GuestListAdapter extends ArrayAdapter<GuestInfolist> {

    /**
     * The owning activity supplies the image loader, its display options, the screen width and the
     * context for new layouts.
     */
    final DzConnectActivity activity;
    LayoutInflater inflater;
    int itemLayoutRes;

    public GuestListAdapter(DzConnectActivity activity, Context context, int textViewResourceId,
                            List<GuestInfolist> objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        // The id passed as textViewResourceId is used here as the layout of the whole row, not as
        // a TextView id.
        itemLayoutRes = textViewResourceId;
        // context must be an Activity, because it is cast to get the inflater.
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GuestInfolist applyInfo = getItem(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(itemLayoutRes, parent, false);
        }
        CircleImageView imageView = (CircleImageView) ViewHolder.get(
                convertView, R.id.dz_talllist_item_img);
        TextView talkname = (TextView) ViewHolder.get(convertView,
                R.id.dz_talllist_item_talkname);
        ImageView genderTypeImg = (ImageView) ViewHolder.get(convertView,
                R.id.dz_company_gridview_group_gender_img);
        TextView talkTime = (TextView) ViewHolder.get(convertView,
                R.id.dz_talllist_item_addr_text);
        TextView addr = (TextView) ViewHolder.get(convertView,
                R.id.dz_talllist_item_time_text);
        TextView degree = (TextView) ViewHolder.get(convertView,
                R.id.dz_talllist_item_favorite_text);
        TextView experience = (TextView) ViewHolder.get(
                convertView,
                R.id.dz_talllist_item_experience_text
        );
        TextView tvEmptyLookJob = (TextView) ViewHolder.get(
                convertView, R.id.dz_growup_group_tv);
        TextView tvEmptyWorkJob = (TextView) ViewHolder.get(
                convertView, R.id.dz_workjop_group_tv);
        LinearLayout llWantedJob = (LinearLayout) ViewHolder
                .get(convertView, R.id.dz_growup_group);
        LinearLayout llWorkJob = (LinearLayout) ViewHolder.get(
                convertView, R.id.dz_workjop_group);

        if (applyInfo.user_id != null) {
            convertView.findViewById(R.id.info_rel).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.member_rel).setVisibility(View.GONE);
        } else {
            // This runs every time such a row is bound, so it can fire several times for the same
            // guest as the list scrolls and rows are reused.
            DzConnectActivity.onNonMemberItem(activity);
            convertView.findViewById(R.id.info_rel).setVisibility(View.GONE);
            convertView.findViewById(R.id.member_rel).setVisibility(View.VISIBLE);
        }
        // The avatar is loaded through the activity's shared image loader with the activity's
        // display options.
        DzConnectActivity.getImageLoader(activity).displayImage(applyInfo.logo, imageView, DzConnectActivity.getImageOptions(activity));
        if (applyInfo != null) {
            talkname.setText(applyInfo.true_name);
            talkTime.setText(applyInfo.talk_time);
            addr.setText(applyInfo.city_title);
            degree.setText(applyInfo.highest_degree);
            experience.setText(applyInfo.work_experience_max);
            if (applyInfo.expected_job_position != null && applyInfo.expected_job_position.size() > 0) {
                addPositionLabels((ArrayList<PositionInfo>) applyInfo.expected_job_position, llWantedJob);
                tvEmptyLookJob.setVisibility(View.GONE);
            } else {
                // A reused row may still hold labels from an earlier guest, so they are cleared
                // before the placeholder text is shown.
                llWantedJob.removeAllViews();
                tvEmptyLookJob.setVisibility(View.VISIBLE);
            }

            if (applyInfo.work_job_position != null && applyInfo.work_job_position.size() > 0) {
                addPositionLabels((ArrayList<PositionInfo>) applyInfo.work_job_position, llWorkJob);
                tvEmptyWorkJob.setVisibility(View.GONE);
            } else {
                llWorkJob.removeAllViews();
                tvEmptyWorkJob.setVisibility(View.VISIBLE);
            }
            // Only "男" gives the male icon; any other value, including null or empty, gives the
            // female icon.
            if (!TextUtils.isEmpty(applyInfo.gender) && TextUtils.equals(applyInfo.gender, "男")) {
                genderTypeImg
                        .setImageResource(R.drawable.employee_icon_male);
            } else {
                genderTypeImg
                        .setImageResource(R.drawable.employee_icon_female);
            }
        }
        // A new listener is attached on each bind, so a reused row always opens the guest it shows
        // now.
        convertView.setOnClickListener(new GuestItemClickListener(this, applyInfo));
        return convertView;
    }

    private void addPositionLabels(ArrayList<PositionInfo> listInfo, LinearLayout layoutTag) {
        // The label container is inflated without a parent, so it carries no layout params from
        // XML; the next line gives it full width.
        LinearLayout leLabel = (LinearLayout) inflater
                .inflate(R.layout.dz_layout_company_list_labels, null);
        leLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The outer loop runs at most once, so all labels share one line. An empty list adds no
        // line.
        for (int i = 0; i < 1 && i < listInfo.size(); i++) {
            LinearLayout lineLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lineParam.rightMargin = Common.dip2px(activity,
                    1);// 线性布局控件之间的间距
            lineParam.leftMargin = Common.dip2px(activity, 1);
            lineParam.topMargin = Common.dip2px(activity, 0);
            lineLayout.setLayoutParams(lineParam);
            int widthsum = Common.dip2px(activity, 2);
            // Labels are added while the running width stays below the screen width minus 44dp.
            // The check after measuring also rejects a label that would overflow.
            for (int j = 0; j < listInfo.size()
                    && widthsum < DzConnectActivity.getScreenWidth(activity)
                    - Common.dip2px(activity,
                    44); j++) {
                LinearLayout icItem = (LinearLayout) inflater
                        .inflate(R.layout.dz_layout_company_list_tv, null);
                LabelViewPosition labelViews = (LabelViewPosition) icItem
                        .findViewById(R.id.dz_company_left_text);
                labelViews.setLeftText(listInfo.get(j).position);
                if (TextUtils.equals(listInfo.get(j).highlight, "1")) {
                    labelViews.setLeftTextBg(true);
                } else {
                    labelViews.setLeftTextBg(false);
                }
                icItem.setTag(j);
                icItem.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                icItem.requestLayout();
                // Measuring with UNSPECIFIED gives each label's natural width before it is added
                // to the line.
                icItem.measure(
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                .makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                int itemwidth = icItem.getMeasuredWidth();
                widthsum += itemwidth;
                // For example, with dip2px giving 3px per dp, a 1080px screen and 300px labels:
                // the limit is 948px and widthsum starts at 6px. The sums are 306, 606 and 906,
                // and each passes, since 3 plus the sum stays at or below 948. The fourth label
                // reaches 1206, so it is taken back out and the loop stops, leaving three labels.
                if (Common.dip2px(activity, 1) + widthsum > DzConnectActivity.getScreenWidth(activity)
                        - Common.dip2px(activity, 44)) {
                    widthsum -= itemwidth;
                    break;
                }
                lineLayout.addView(icItem);
            }
            leLabel.addView(lineLayout);
        }
        // The strip is emptied first because reused rows would otherwise stack a new label line on
        // top of the old one.
        layoutTag.removeAllViewsInLayout();
        layoutTag.addView(leLabel);
    }
}
