/*
 * Turns a JobTagResp delivered in a Message into toggleable tag views in getTagFlow2 of
 * AddRecruitActivityV2. The response is stored on the activity and then read back through its
 * getter. With code 1 and a non-null list, one TextView is added per entry, preselected when its
 * title occurs in the position config's job_advs; any other code shows the response's error as a
 * toast. Each view keeps its selection only in its tag, "1" or "0", which
 * JobAdvantageTagToggleListener flips on click.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.bean.JobTagResp;
import dy.dz.AddRecruitActivityV2;
import dy.util.MentionUtil;

public class JobAdvantageTagHandler extends Handler {

    final AddRecruitActivityV2 activity;

    public JobAdvantageTagHandler(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // msg.obj must be a non-null JobTagResp: a null obj throws at the code check, and any
        // other type fails the cast. getPositionConfig(activity).data must also be non-null for
        // the check below.
        AddRecruitActivityV2.setIndustryTagResp(activity, (JobTagResp) msg.obj);
        if (AddRecruitActivityV2.getIndustryTagResp(activity).code == 1) {
            if (AddRecruitActivityV2.getIndustryTagResp(activity).data != null) {
                for (int i = 0; i < AddRecruitActivityV2.getIndustryTagResp(activity).data.size(); i++) {
                    final TextView tv = new TextView(activity);
                    tv.setText(AddRecruitActivityV2.getIndustryTagResp(activity).data.get(i).title);
                    tv.setTextSize(15.0F);
                    // Starts as unselected; the check below overrides this only when job_advs is
                    // non-empty.
                    tv.setTag("0");
                    tv.setTextColor(activity.getResources().getColor(R.color.high_font_color));
                    tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.resume_tag_bg));

                    // 判断标签是否已选
                    if (!TextUtils.isEmpty(AddRecruitActivityV2.getPositionConfig(activity).data.job_advs)) {
                        // This is a substring test on the whole job_advs string, so a title counts
                        // as selected wherever it appears in that string.
                        if (AddRecruitActivityV2.getPositionConfig(activity).data.job_advs.contains(AddRecruitActivityV2.getIndustryTagResp(activity).data.get(i).title)) {
                            tv.setTag("1");
                            tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.resume_tag_select_bg));
                            tv.setTextColor(activity.getResources().getColor(R.color.hot_text));
                        } else {
                            tv.setTag("0");
                            tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.resume_tag_bg));
                            tv.setTextColor(activity.getResources().getColor(R.color.high_font_color));
                        }
                    }
                    tv.setOnClickListener(new JobAdvantageTagToggleListener(this, tv));

                    // Views are appended to the container, which is not cleared here, so each
                    // delivered response adds its own set.
                    AddRecruitActivityV2.getTagFlow2(activity).addView(tv, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {MentionUtil.showToast(activity, AddRecruitActivityV2.getIndustryTagResp(activity).error);}
    }
}
