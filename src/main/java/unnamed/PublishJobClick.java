/*
 * Validates the recruitment form and, when every check passes, copies its values into the
 * activity's caches and posts the job to the server. Selected welfare and advantage tags are
 * gathered from tag groups whose child order matches the adapter data. The required text fields
 * are then checked in a fixed order, and the first gap stops the click with one message. The
 * submit button is disabled and the request posted only after all checks pass, and
 * PublishResultHandler reacts to the reply.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.JavaBaseBean;
import dy.bean.RecuitDetail;
import dy.controller.CommonController;
import dy.dz.EditRecruitActivity;
import dy.util.MentionUtil;

/**
 * 提交招聘信息监听事件
 */
public class PublishJobClick implements View.OnClickListener {
  final EditRecruitActivity activity;
  public PublishJobClick(EditRecruitActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // Holds the comma-joined titles of the selected welfare tags; it stays empty if the adapter or
    // its data is null.
    String welfare = "";
    if (EditRecruitActivity.getWelfareAdapter(activity) != null && EditRecruitActivity.getWelfareAdapter(activity).data != null) {
      // Child i of the group is paired with adapter item i, so the group must be built in adapter
      // order; each child needs a non-null tag or toString throws.
      for (int i = 0; i < EditRecruitActivity.getWelfareGroup(activity).getChildCount(); i++) {
        // A child tagged "1" counts as selected, so children 0 and 2 with titles A and C give
        // "A，C", joined with the full-width comma.
        if ("1".equals(EditRecruitActivity.getWelfareGroup(activity).getChildAt(i).getTag().toString())) {
          if (TextUtils.isEmpty(welfare)) {
            welfare = EditRecruitActivity.getWelfareAdapter(activity).data.get(i).title;
          } else {
            welfare = welfare + "，" + EditRecruitActivity.getWelfareAdapter(activity).data.get(i).title;
          }
        }
      }
    }
    // At least one welfare tag is required; without one, nothing else is checked.
    if (TextUtils.isEmpty(welfare)) {
      Toast.makeText(activity, "请至少选择一个福利待遇", Toast.LENGTH_SHORT).show();
    }else{
      // Advantage tags are joined the same way, but they are optional and may stay empty.
      String job_advs = "";
      if (EditRecruitActivity.getAdvantageAdapter(activity) != null && EditRecruitActivity.getAdvantageAdapter(activity).data != null) {
        for (int i = 0; i < EditRecruitActivity.getAdvantageGroup(activity).getChildCount(); i++) {
          if ("1".equals(EditRecruitActivity.getAdvantageGroup(activity).getChildAt(i).getTag().toString())) {
            if (TextUtils.isEmpty(job_advs)) {
              job_advs = EditRecruitActivity.getAdvantageAdapter(activity).data.get(i).title;
            } else {
              job_advs = job_advs + "，" + EditRecruitActivity.getAdvantageAdapter(activity).data.get(i).title;
            }
          }
        }
      }
      // Values are trimmed, so a field holding only spaces counts as empty.
      String headCount = EditRecruitActivity.getHeadCountView(activity).getText().toString().trim();
      String basSalary = EditRecruitActivity.getBaseSalaryView(activity).getText().toString().trim();
      String gender = EditRecruitActivity.getGenderView(activity).getText().toString().trim();
      String age = EditRecruitActivity.getAgeView(activity).getText().toString().trim();
      String experience = EditRecruitActivity.getExperienceView(activity).getText().toString().trim();
      String restTime = EditRecruitActivity.getRestTimeView(activity).getText().toString().trim();
      String workTime = EditRecruitActivity.getWorkTimeView(activity).getText().toString().trim();
      // The checks run in this order, and only the first empty field is reported per click.
      if(TextUtils.isEmpty(headCount)){
        MentionUtil.showToast(activity,"请选择招聘人数");
      }else if(TextUtils.isEmpty(basSalary)){
        MentionUtil.showToast(activity,"请选择基本薪资");
      }else if(TextUtils.isEmpty(gender)){
        MentionUtil.showToast(activity,"请选择性别");
      }else if(TextUtils.isEmpty(age)){
        MentionUtil.showToast(activity,"请选择年龄");
      }else if(TextUtils.isEmpty(experience)){
        MentionUtil.showToast(activity,"请选择工作经验");
      }else if(TextUtils.isEmpty(restTime)){
        MentionUtil.showToast(activity,"请选择休息方式");
      }else if(TextUtils.isEmpty(workTime)){
        MentionUtil.showToast(activity,"请选择工作时间");
        EditRecruitActivity.getSubmitButton(activity).setEnabled(true);
      } else if(TextUtils.isEmpty(EditRecruitActivity.getRecuitDetail(activity).merchant_ids) || (TextUtils.isEmpty(EditRecruitActivity.getMerchantView(activity).getText().toString()) || "请关联企业".equals(EditRecruitActivity.getMerchantView(activity).getText().toString()))){
        MentionUtil.showToast(activity,"请选择招聘企业");
      }else {
        // The button is disabled before the request so repeated taps do not post the job twice;
        // PublishResultHandler re-enables its publish button when the server reports failure.
        EditRecruitActivity.getSubmitButton(activity).setEnabled(false);
        final String titleAliasInput = EditRecruitActivity.getTitleAliasView(activity).getText().toString();
        // Replaces the activity's recruit detail with the copy cached under "recuit_detail", so
        // the work-time, body, merchant and other fields copied below come from that cached
        // object, not the one checked above.
        EditRecruitActivity.setRecruitDetail(activity,(RecuitDetail)EditRecruitActivity.getCache(activity).getAsObject("recuit_detail"));
        EditRecruitActivity.getTitleAliasCache(activity).put("title_alias", titleAliasInput);
        // Title, industry and position come from the position info, whose data must be non-null at
        // this point.
        EditRecruitActivity.getTitleCache(activity).put("title", EditRecruitActivity.getPositionInfo(activity).data.title);
        EditRecruitActivity.getIndustryIdCache(activity).put("industry_id", EditRecruitActivity.getPositionInfo(activity).data.industry_id);
        EditRecruitActivity.getPositionIdCache(activity).put("position_id", EditRecruitActivity.getPositionInfo(activity).data.position_id);

        // Each form value goes into its own cache under its own key; the job advantages may be an
        // empty string.
        EditRecruitActivity.getHeadCountCache(activity).put("head_count", headCount);
        EditRecruitActivity.getBaseTreatmentCache(activity).put("base_treatment", basSalary);
        EditRecruitActivity.getGenderCache(activity).put("gender", gender);
        EditRecruitActivity.getAgeCache(activity).put("age", age);
        EditRecruitActivity.getWorkExperienceCache(activity).put("work_experience", experience);
        EditRecruitActivity.getJobAdvsCache(activity).put("job_advs", job_advs);
        EditRecruitActivity.getWelfareTagsCache(activity).put("welfare_tags", welfare);
        EditRecruitActivity.getResTimeCache(activity).put("res_time", restTime);
        EditRecruitActivity.getWorkTimeCache(activity).put("work_time", workTime);
        EditRecruitActivity.getWorkTime1StartCache(activity).put("work_time_1_start", EditRecruitActivity.getRecuitDetail(activity).work_time_1_start);
        EditRecruitActivity.getWorkTime1EndCache(activity).put("work_time_1_end", EditRecruitActivity.getRecuitDetail(activity).work_time_1_end);
        EditRecruitActivity.getWorkTime2StartCache(activity).put("work_time_2_start", EditRecruitActivity.getRecuitDetail(activity).work_time_2_start);
        EditRecruitActivity.getWorkTime2EndCache(activity).put("work_time_2_end", EditRecruitActivity.getRecuitDetail(activity).work_time_2_end);
        EditRecruitActivity.getWorkTime3StartCache(activity).put("work_time_3_start", EditRecruitActivity.getRecuitDetail(activity).work_time_3_start);
        EditRecruitActivity.getWorkTime3EndCache(activity).put("work_time_3_end", EditRecruitActivity.getRecuitDetail(activity).work_time_3_end);
        EditRecruitActivity.getHeightCache(activity).put("height", EditRecruitActivity.getRecuitDetail(activity).height);
        EditRecruitActivity.getWeightCache(activity).put("weight", EditRecruitActivity.getRecuitDetail(activity).weight);
        EditRecruitActivity.getMerchantIdsCache(activity).put("merchant_ids", EditRecruitActivity.getRecuitDetail(activity).merchant_ids);
        EditRecruitActivity.getFaceCache(activity).put("face", EditRecruitActivity.getRecuitDetail(activity).face);
        EditRecruitActivity.getHouseHoldCache(activity).put("house_hold", EditRecruitActivity.getRecuitDetail(activity).house_hold);
        EditRecruitActivity.getCertificateCache(activity).put("certificate", EditRecruitActivity.getRecuitDetail(activity).certificate);
        EditRecruitActivity.getLanguageCache(activity).put("language", EditRecruitActivity.getRecuitDetail(activity).language);
        // The description is stored only when an introduction was entered, so an empty
        // introduction writes nothing.
        if(!TextUtils.isEmpty(EditRecruitActivity.getSelfIntroduce(activity))){
          EditRecruitActivity.getDescriptionCache(activity).put("description",EditRecruitActivity.getSelfIntroduce(activity));
        }
        // Posts the parameters returned by getPublishParams; the reply is parsed as JavaBaseBean
        // and delivered to the activity's publish handler.
        CommonController.getInstance().postCompanyIdWithAk("http://api.recruit.example/jp/app/v1/job/publishJob", EditRecruitActivity.getPublishParams(activity), activity, EditRecruitActivity.getPublishHandler(activity), JavaBaseBean.class);
      }
    }
  }
}
