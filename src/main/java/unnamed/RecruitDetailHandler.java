/*
 * Fills the recruitment edit screen from the job query response. The response is stored on the
 * activity. When its code is 1 and data is present, two more requests are started, one for
 * job-type tags and one for job benefit tags, each answered later by the activity's own handler.
 * The response fields are then copied into the shared recruit detail object, which is put into the
 * activity's data map, and each text view is filled from its field. Any other response leaves the
 * screen and the detail object untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.JobAdvsResp;
import dy.bean.JobTagResp;
import dy.bean.QueryPublishJobResp;
import dy.controller.CommonController;
import dy.dz.EditRecruitActivity;

public class RecruitDetailHandler extends Handler {
    public RecruitDetailHandler(EditRecruitActivity activity) {
        this.activity = activity;
    }

    final EditRecruitActivity activity;

    @Override
    public void handleMessage(Message msg) {
        // The response is stored on the activity first; every later line reads it back through the
        // getter.
        EditRecruitActivity.setQueryPublishJobResp(activity, (QueryPublishJobResp) msg.obj);
        // The success test here uses code, not the success field used by the photo handlers. A
        // null data with code 1 is treated as failure.
        if (EditRecruitActivity.getQueryPublishJobResp(activity).code == 1 && EditRecruitActivity.getQueryPublishJobResp(activity).data != null) {
            String apiUrl = "http://jp.recruitapp.example/jp/app/v1/config/getJobtag";//工作性质
            // Both tag requests are only started here. Their replies go to the handlers taken from
            // the activity, not to this method, so nothing below may depend on them.
            CommonController.getInstance().postWithAK(apiUrl, EditRecruitActivity.getJobTagParams(activity), activity, EditRecruitActivity.getJobTagHandler(activity), JobTagResp.class);
            String advsUrl = "http://jp.recruitapp.example/jp/app/v1/config/getJobAdvTag";//职位福利
            CommonController.getInstance().postWithAK(advsUrl, EditRecruitActivity.getJobAdvsParams(activity), activity, EditRecruitActivity.getJobAdvsHandler(activity), JobAdvsResp.class);

            // The copy is unconditional, so null or empty values overwrite whatever the detail
            // object held. The view updates further down differ, because they skip empty values.
            EditRecruitActivity.getRecruitDetail(activity).title = EditRecruitActivity.getQueryPublishJobResp(activity).data.title;
            EditRecruitActivity.getRecruitDetail(activity).head_count = EditRecruitActivity.getQueryPublishJobResp(activity).data.head_count;
            EditRecruitActivity.getRecruitDetail(activity).base_treatment = EditRecruitActivity.getQueryPublishJobResp(activity).data.base_treatment;
            EditRecruitActivity.getRecruitDetail(activity).gender = EditRecruitActivity.getQueryPublishJobResp(activity).data.gender;
            EditRecruitActivity.getRecruitDetail(activity).age = EditRecruitActivity.getQueryPublishJobResp(activity).data.age;
            EditRecruitActivity.getRecruitDetail(activity).work_experience = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_experience;
            // merchant_ids is kept as the raw comma-separated string; it is split below only to
            // count entries.
            EditRecruitActivity.getRecruitDetail(activity).merchant_ids = EditRecruitActivity.getQueryPublishJobResp(activity).data.merchant_ids;

            EditRecruitActivity.getRecruitDetail(activity).res_time = EditRecruitActivity.getQueryPublishJobResp(activity).data.res_time;
            EditRecruitActivity.getRecruitDetail(activity).work_time = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time;

            // The three shift windows are copied as separate start and end strings and are joined
            // only for display.
            EditRecruitActivity.getRecruitDetail(activity).work_time_1_start = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_1_start;
            EditRecruitActivity.getRecruitDetail(activity).work_time_1_end = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_1_end;
            EditRecruitActivity.getRecruitDetail(activity).work_time_2_start = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_2_start;
            EditRecruitActivity.getRecruitDetail(activity).work_time_2_end = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_2_end;
            EditRecruitActivity.getRecruitDetail(activity).work_time_3_start = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_3_start;
            EditRecruitActivity.getRecruitDetail(activity).work_time_3_end = EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_3_end;

            EditRecruitActivity.getRecruitDetail(activity).height = EditRecruitActivity.getQueryPublishJobResp(activity).data.height;
            EditRecruitActivity.getRecruitDetail(activity).weight = EditRecruitActivity.getQueryPublishJobResp(activity).data.weight;
            EditRecruitActivity.getRecruitDetail(activity).face = EditRecruitActivity.getQueryPublishJobResp(activity).data.face;
            EditRecruitActivity.getRecruitDetail(activity).house_hold = EditRecruitActivity.getQueryPublishJobResp(activity).data.house_hold;
            EditRecruitActivity.getRecruitDetail(activity).certificate = EditRecruitActivity.getQueryPublishJobResp(activity).data.certificate;
            EditRecruitActivity.getRecruitDetail(activity).language = EditRecruitActivity.getQueryPublishJobResp(activity).data.language;

            // The count is the number of parts from String.split. For example, "12,34,56" gives 3,
            // and the label reads 已关联3家企业. Split drops trailing empty parts, so "12,34," gives 2,
            // while an empty middle part still counts, so "12,,34" gives 3.
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.merchant_ids)) {
                String[] ids = EditRecruitActivity.getQueryPublishJobResp(activity).data.merchant_ids.split(",");
                EditRecruitActivity.getMerchantCountTextView(activity).setText("已关联" + ids.length + "家企业");
            }

            // The key is spelled "recuit_detail", and readers of the map must use this exact
            // spelling.
            EditRecruitActivity.getRecruitDataMap(activity).put("recuit_detail", EditRecruitActivity.getRecruitDetail(activity));

            // Each view below is set only when its value is non-empty, so an empty field leaves
            // the view's existing text or hint in place.
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.title)) {
                EditRecruitActivity.getTitleTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.title);
            }
            // With an alias present, the title plus 可编辑 ("editable") becomes the hint and the
            // alias becomes the text. The hint uses data.title even when that is empty.
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.title_alias)) {
                EditRecruitActivity.getTitleAliasEditText(activity).setHint(EditRecruitActivity.getQueryPublishJobResp(activity).data.title + "（可编辑）");
                EditRecruitActivity.getTitleAliasEditText(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.title_alias);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.head_count)) {
                EditRecruitActivity.getHeadCountTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.head_count);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.base_treatment)) {
                EditRecruitActivity.getBaseTreatmentTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.base_treatment);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.age)) {
                EditRecruitActivity.getAgeTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.age);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.gender)) {
                EditRecruitActivity.getGenderTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.gender);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_experience)) {
                EditRecruitActivity.getWorkExperienceTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_experience);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.res_time)) {
                EditRecruitActivity.getResTimeTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.res_time);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time)) {
                EditRecruitActivity.getWorkTimeTextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time);
            }

            // A shift line is shown as start~end only when both ends are present, e.g. "09:00" and
            // "12:00" give "09:00~12:00". A lone start or end shows nothing.
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_1_start) && !TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_1_end)) {
                EditRecruitActivity.getWorkTime1TextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_1_start + "~" + EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_1_end);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_2_start) && !TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_2_end)) {
                EditRecruitActivity.getWorkTime2TextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_2_start + "~" + EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_2_end);
            }
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_3_start) && !TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_3_end)) {
                EditRecruitActivity.getWorkTime3TextView(activity).setText(EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_3_start + "~" + EditRecruitActivity.getQueryPublishJobResp(activity).data.work_time_3_end);
            }


            // The description is kept on the activity as well as shown, so it can be read back
            // through getDescription and not only from the view.
            if (!TextUtils.isEmpty(EditRecruitActivity.getQueryPublishJobResp(activity).data.description)) {
                EditRecruitActivity.setDescription(activity, EditRecruitActivity.getQueryPublishJobResp(activity).data.description);
                EditRecruitActivity.getDescriptionTextView(activity).setText(EditRecruitActivity.getDescription(activity));
            }
        }
    }
}
