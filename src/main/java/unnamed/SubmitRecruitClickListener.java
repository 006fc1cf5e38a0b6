/*
 * Validates and publishes the recruit form. The submit button is disabled first and re-enabled on
 * every validation failure, so a rejected tap never leaves the form locked; only the publishing
 * path leaves it disabled. Selected welfare and advantage tags are joined into strings and the
 * seven picker fields are read from their text views. These fields are checked in order and the
 * first empty one is reported; the store and the introduction are required next. Finally the
 * request maps are filled and posted.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.RecuitDetail;
import dy.bean.applyResume.PublishJobResp;
import dy.controller.CommonController;
import dy.dz.AddRecruitActivityV2;
import dy.util.MentionUtil;

public class SubmitRecruitClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public SubmitRecruitClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabling first blocks a second tap while this click is handled; each failing branch
        // below turns the button back on.
        AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(false);
        // Selected tags carry the tag "1"; their titles are joined with a full-width comma
        String welfareTags = "";
        // Child i of the first tag flow is matched to data entry i, so the flow must hold one
        // child per tag in the same order, and each child needs a non-null tag, since that tag's
        // toString is compared with "1".
        if (AddRecruitActivityV2.getJobTagResp(this.activity) != null && AddRecruitActivityV2.getJobTagResp(this.activity).data != null) {
            for(int i = 0; i < AddRecruitActivityV2.getTagFlow1(this.activity).getChildCount(); ++i) {
                // For example, if children 0 and 2 are tagged "1" and their titles are A and C,
                // the result is "A，C".
                if ("1".equals(AddRecruitActivityV2.getTagFlow1(this.activity).getChildAt(i).getTag().toString())) {
                    if (TextUtils.isEmpty(welfareTags)) {
                        // The first match starts the string without a separator, so no leading
                        // comma appears.
                        welfareTags = AddRecruitActivityV2.getJobTagResp(this.activity).data.get(i).title;
                    } else {
                        welfareTags = welfareTags + "，" + AddRecruitActivityV2.getJobTagResp(this.activity).data.get(i).title;
                    }
                }
            }
        }

        String jobAdvs = "";
        // The second flow is paired the same way with the industry tag response and builds the
        // job_advs string.
        if (AddRecruitActivityV2.getIndustryTagResp(this.activity) != null && AddRecruitActivityV2.getIndustryTagResp(this.activity).data != null) {
            for(int i = 0; i < AddRecruitActivityV2.getTagFlow2(this.activity).getChildCount(); ++i) {
                if ("1".equals(AddRecruitActivityV2.getTagFlow2(this.activity).getChildAt(i).getTag().toString())) {
                    if (TextUtils.isEmpty(jobAdvs)) {
                        jobAdvs = AddRecruitActivityV2.getIndustryTagResp(this.activity).data.get(i).title;
                    } else {
                        jobAdvs = jobAdvs + "，" + AddRecruitActivityV2.getIndustryTagResp(this.activity).data.get(i).title;
                    }
                }
            }
        }

        // Each field value is the trimmed text of its view, so a view that holds only spaces
        // counts as empty.
        String headCount = AddRecruitActivityV2.getCompanyText(this.activity).getText().toString().trim();
        String baseTreatment = AddRecruitActivityV2.getCompanyNameText(this.activity).getText().toString().trim();
        String gender = AddRecruitActivityV2.getIndustryText(this.activity).getText().toString().trim();
        String age = AddRecruitActivityV2.getPositionText(this.activity).getText().toString().trim();
        String workExperience = AddRecruitActivityV2.getCityText(this.activity).getText().toString().trim();
        String resTime = AddRecruitActivityV2.getContactText(this.activity).getText().toString().trim();
        String workTime = AddRecruitActivityV2.getPhoneText(this.activity).getText().toString().trim();
        // The checks run in this order, and only the first empty field is reported.
        if (TextUtils.isEmpty(headCount)) {
            MentionUtil.showToast(this.activity, "请选择招聘人数");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (TextUtils.isEmpty(baseTreatment)) {
            MentionUtil.showToast(this.activity, "请选择基本薪资");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (TextUtils.isEmpty(gender)) {
            MentionUtil.showToast(this.activity, "请选择性别");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (TextUtils.isEmpty(age)) {
            MentionUtil.showToast(this.activity, "请选择年龄");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (TextUtils.isEmpty(workExperience)) {
            MentionUtil.showToast(this.activity, "请选择工作经验");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (TextUtils.isEmpty(resTime)) {
            MentionUtil.showToast(this.activity, "请选择休息方式");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (TextUtils.isEmpty(workTime)) {
            MentionUtil.showToast(this.activity, "请选择工作时间");
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
        } else if (!TextUtils.isEmpty(AddRecruitActivityV2.getRecuitDetail(this.activity).merchant_ids) && !TextUtils.isEmpty(AddRecruitActivityV2.getMerchantText(this.activity).getText().toString()) && !"请关联门店".equals(AddRecruitActivityV2.getMerchantText(this.activity).getText().toString())) {
            // The introduction is checked after the store, so a missing store is reported first.
            if (TextUtils.isEmpty(AddRecruitActivityV2.getSelfIntroduce(this.activity))) {
                MentionUtil.showToast(this.activity, "请填写职位介绍");
                AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
            } else {
                // The title alias is taken untrimmed, unlike the picker fields.
                String titleAlias = AddRecruitActivityV2.getPositionEdit(this.activity).getText().toString();
                // The detail is reloaded from the cache after the store check, so the values
                // posted below come from the cached copy and not from the in-memory one that the
                // check read.
                AddRecruitActivityV2.setRecuitDetail(this.activity, (RecuitDetail)AddRecruitActivityV2.getCache1(this.activity).getAsObject("recuit_detail"));
                // Screen fields come from the validated strings above, while the shift times, body
                // fields, merchant ids and other extras come from the reloaded detail.
                AddRecruitActivityV2.getMap1(this.activity).put("title", AddRecruitActivityV2.getPositionTitle(this.activity));
                AddRecruitActivityV2.getMap2(this.activity).put("title_alias", titleAlias);
                AddRecruitActivityV2.getMap3(this.activity).put("industry_id", AddRecruitActivityV2.getIndustryId(this.activity));
                AddRecruitActivityV2.getMap4(this.activity).put("position_id", AddRecruitActivityV2.getPositionId(this.activity));
                AddRecruitActivityV2.getMap5(this.activity).put("head_count", headCount);
                AddRecruitActivityV2.getMap6(this.activity).put("base_treatment", baseTreatment);
                AddRecruitActivityV2.getMap7(this.activity).put("gender", gender);
                AddRecruitActivityV2.getMap8(this.activity).put("age", age);
                AddRecruitActivityV2.getMap9(this.activity).put("work_experience", workExperience);
                AddRecruitActivityV2.getMap10(this.activity).put("job_advs", jobAdvs);
                AddRecruitActivityV2.getMap11(this.activity).put("welfare_tags", welfareTags);
                AddRecruitActivityV2.getMap12(this.activity).put("res_time", resTime);
                AddRecruitActivityV2.getMap13(this.activity).put("work_time", workTime);
                AddRecruitActivityV2.getMap14(this.activity).put("work_time_1_start", AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_1_start);
                AddRecruitActivityV2.getMap15(this.activity).put("work_time_1_end", AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_1_end);
                AddRecruitActivityV2.getMap16(this.activity).put("work_time_2_start", AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_2_start);
                AddRecruitActivityV2.getMap17(this.activity).put("work_time_2_end", AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_2_end);
                AddRecruitActivityV2.getMap18(this.activity).put("work_time_3_start", AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_3_start);
                AddRecruitActivityV2.getMap19(this.activity).put("work_time_3_end", AddRecruitActivityV2.getRecuitDetail(this.activity).work_time_3_end);
                AddRecruitActivityV2.getMap20(this.activity).put("height", AddRecruitActivityV2.getRecuitDetail(this.activity).height);
                AddRecruitActivityV2.getMap21(this.activity).put("weight", AddRecruitActivityV2.getRecuitDetail(this.activity).weight);
                AddRecruitActivityV2.getMap22(this.activity).put("merchant_ids", AddRecruitActivityV2.getRecuitDetail(this.activity).merchant_ids);
                AddRecruitActivityV2.getMap23(this.activity).put("face", AddRecruitActivityV2.getRecuitDetail(this.activity).face);
                AddRecruitActivityV2.getMap24(this.activity).put("house_hold", AddRecruitActivityV2.getRecuitDetail(this.activity).house_hold);
                AddRecruitActivityV2.getMap25(this.activity).put("certificate", AddRecruitActivityV2.getRecuitDetail(this.activity).certificate);
                AddRecruitActivityV2.getMap26(this.activity).put("language", AddRecruitActivityV2.getRecuitDetail(this.activity).language);
                // The description key is added only for a non-empty introduction; this branch is
                // reached only after that check has passed.
                if (!TextUtils.isEmpty(AddRecruitActivityV2.getSelfIntroduce(this.activity))) {
                    AddRecruitActivityV2.getMap27(this.activity).put("description", AddRecruitActivityV2.getSelfIntroduce(this.activity));
                }

                // The publish response goes to the activity's recruit handler as a PublishJobResp,
                // and the submit button stays disabled on this path.
                CommonController.getInstance().postWithAK("http://api.recruit.example/jp/app/v1/job/publishJob", AddRecruitActivityV2.getMap28(this.activity), this.activity, AddRecruitActivityV2.getRecruitHandler(this.activity), PublishJobResp.class);
            }
        } else {
            AddRecruitActivityV2.getSubmitButton(this.activity).setEnabled(true);
            // This branch covers a missing merchant id, an empty store label, or the store prompt
            // text still being shown.
            MentionUtil.showToast(this.activity, "请选择招聘门店");
        }

    }
}
