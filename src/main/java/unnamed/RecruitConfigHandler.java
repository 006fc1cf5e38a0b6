/*
 * Handles the position config response. The response is stored on the activity, and on code 1 with
 * data the handler fires two follow-up tag requests, copies the config defaults into the shared
 * recruit detail, shows them in the form and caches the detail under "recuit_detail". Any other
 * code shows the response message as a toast. The tag replies arrive later on handlers the
 * activity supplies, so the copying and display here do not wait for them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JobTagResp;
import dy.bean.PositionConfigResp;
import dy.controller.CommonController;
import dy.dz.AddRecruitActivityV2;
import dy.util.MentionUtil;

public class RecruitConfigHandler extends Handler {
    final AddRecruitActivityV2 activity;

    public RecruitConfigHandler(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The response is stored before any check so that other listeners, such as the work time
        // picker, read the same config; message.obj must be a PositionConfigResp or the cast
        // throws.
        AddRecruitActivityV2.setPositionConfig(this.activity, (PositionConfigResp)message.obj);
        if (AddRecruitActivityV2.getPositionConfig(this.activity).code == 1) {
            // Code 1 with null data falls through silently: no toast, no requests and no defaults.
            if (AddRecruitActivityV2.getPositionConfig(this.activity).data != null) {
                // The first request's reply goes to the activity's job tag handler and the
                // second's to its category handler; both decode into JobTagResp.
                CommonController.getInstance().postWithAK("http://api.recruit.example/jp/app/v1/config/getJobtag", AddRecruitActivityV2.getMap29(this.activity), this.activity, AddRecruitActivityV2.getJobTagHandler(this.activity), JobTagResp.class);
                CommonController.getInstance().postWithAK("http://api.recruit.example/jp/app/v1/config/getJobAdvTag", AddRecruitActivityV2.getMap30(this.activity), this.activity, AddRecruitActivityV2.getCategoryHandler(this.activity), JobTagResp.class);
                // Each config default is copied into the recruit detail, including fields this
                // handler does not display, such as height, weight, face and language; the
                // config's capitalised Work_time_1 fields feed the lowercase detail fields.
                AddRecruitActivityV2.getRecuitDetail(this.activity).head_count = AddRecruitActivityV2.getPositionConfig(this.activity).data.head_count;
                AddRecruitActivityV2.getRecuitDetail(this.activity).base_treatment = AddRecruitActivityV2.getPositionConfig(this.activity).data.base_treatment;
                AddRecruitActivityV2.getRecuitDetail(this.activity).gender = AddRecruitActivityV2.getPositionConfig(this.activity).data.gender;
                AddRecruitActivityV2.getRecuitDetail(this.activity).age = AddRecruitActivityV2.getPositionConfig(this.activity).data.age;
                AddRecruitActivityV2.getRecuitDetail(this.activity).work_experience = AddRecruitActivityV2.getPositionConfig(this.activity).data.work_experience;
                AddRecruitActivityV2.getRecuitDetail(this.activity).job_advs = AddRecruitActivityV2.getPositionConfig(this.activity).data.job_advs;
                AddRecruitActivityV2.getRecuitDetail(this.activity).welfare_tags = AddRecruitActivityV2.getPositionConfig(this.activity).data.welfare_tags;
                AddRecruitActivityV2.getRecuitDetail(this.activity).res_time = AddRecruitActivityV2.getPositionConfig(this.activity).data.res_time;
                AddRecruitActivityV2.getRecuitDetail(this.activity).work_time = AddRecruitActivityV2.getPositionConfig(this.activity).data.work_time;
                AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_1_start = AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_start;
                AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_1_end = AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_end;
                AddRecruitActivityV2.getRecuitDetail(this.activity).height = AddRecruitActivityV2.getPositionConfig(this.activity).data.height;
                AddRecruitActivityV2.getRecuitDetail(this.activity).weight = AddRecruitActivityV2.getPositionConfig(this.activity).data.weight;
                AddRecruitActivityV2.getRecuitDetail(this.activity).face = AddRecruitActivityV2.getPositionConfig(this.activity).data.face;
                AddRecruitActivityV2.getRecuitDetail(this.activity).house_hold = AddRecruitActivityV2.getPositionConfig(this.activity).data.house_hold;
                AddRecruitActivityV2.getRecuitDetail(this.activity).certificate = AddRecruitActivityV2.getPositionConfig(this.activity).data.certificate;
                AddRecruitActivityV2.getRecuitDetail(this.activity).language = AddRecruitActivityV2.getPositionConfig(this.activity).data.language;
                // Seven text views show the copied values, and the accessors are paired by
                // position: getCompanyText shows head_count and getCompanyNameText shows
                // base_treatment. This matches the order in which the submit listener reads the
                // views back.
                AddRecruitActivityV2.getCompanyText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).head_count);
                AddRecruitActivityV2.getCompanyNameText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).base_treatment);
                AddRecruitActivityV2.getIndustryText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).gender);
                AddRecruitActivityV2.getPositionText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).age);
                AddRecruitActivityV2.getCityText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).work_experience);
                AddRecruitActivityV2.getContactText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).res_time);
                AddRecruitActivityV2.getPhoneText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).work_time);
                // The education view shows start and end joined by "~", for example "09:00~18:00"
                // when the config holds those two times.
                AddRecruitActivityV2.getEducationText(this.activity).setText(AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_1_start + "~" + AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_1_end);
                // The detail is cached only after it has been filled, so a later read of
                // "recuit_detail" from this cache sees these defaults.
                AddRecruitActivityV2.getCache2(this.activity).put("recuit_detail", AddRecruitActivityV2.getRecuitDetail(this.activity));
            }
        } else {
            // Any code other than 1 shows the server's msg text as a toast and changes nothing
            // else.
            MentionUtil.showToast(this.activity, AddRecruitActivityV2.getPositionConfig(this.activity).msg);
        }

    }
}
