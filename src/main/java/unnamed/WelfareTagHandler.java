/*
 * Builds the welfare tag row of AddRecruitActivityV2 from a JobTagResp carried in a Message. The
 * response is stored on the activity and then read back through its getter. With code 1 and a
 * non-null list, one 14sp TextView per entry is added to getTagFlow1, marked selected when its
 * title occurs in the position config's welfare_tags; any other code shows the error as a toast.
 * Each view keeps its selection in its tag, "1" or "0", and WelfareTagToggleListener flips it on
 * click.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.JobTagResp;
import dy.dz.AddRecruitActivityV2;
import dy.util.MentionUtil;

public class WelfareTagHandler extends Handler {

    final AddRecruitActivityV2 activity;

    public WelfareTagHandler(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // msg.obj must be a non-null JobTagResp, and getPositionConfig(activity).data must be
        // non-null for the check below.
        AddRecruitActivityV2.setJobTagResp(activity, (JobTagResp) msg.obj);
        if (AddRecruitActivityV2.getJobTagResp(activity).code == 1) {
            if (AddRecruitActivityV2.getJobTagResp(activity).data != null) {
                for (int i = 0; i < AddRecruitActivityV2.getJobTagResp(activity).data.size(); i++) {
                    final TextView tv = new TextView(activity);
                    tv.setText(AddRecruitActivityV2.getJobTagResp(activity).data.get(i).title);
                    tv.setTextSize(14.0F);
                    tv.setTag("0");
                    tv.setTextColor(activity.getResources().getColor(R.color.high_font_color));
                    tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.resume_tag_bg));

                    // 判断标签是否已选
                    if (!TextUtils.isEmpty(AddRecruitActivityV2.getPositionConfig(activity).data.welfare_tags)) {
                        // This is a substring match against the whole welfare_tags string: a title
                        // found anywhere in it is preselected, and an empty welfare_tags leaves
                        // every view unselected.
                        if (AddRecruitActivityV2.getPositionConfig(activity).data.welfare_tags.contains(AddRecruitActivityV2.getJobTagResp(activity).data.get(i).title)) {
                            tv.setTag("1");
                            tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.resume_tag_select_bg));
                            tv.setTextColor(activity.getResources().getColor(R.color.hot_text));
                        } else {
                            tv.setTag("0");
                            tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.resume_tag_bg));
                            tv.setTextColor(activity.getResources().getColor(R.color.high_font_color));
                        }
                    }
                    tv.setOnClickListener(new WelfareTagToggleListener(this, tv));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 40);
                    tv.setLayoutParams(params);
                    // Views are appended without clearing the container first.
                    AddRecruitActivityV2.getTagFlow1(activity).addView(tv, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {MentionUtil.showToast(activity, AddRecruitActivityV2.getJobTagResp(activity).error);}
    }
}
