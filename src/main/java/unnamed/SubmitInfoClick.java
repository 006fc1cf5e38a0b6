/*
 * Validates the initial resume form of InputPersonalInitActivity and submits it. Checks run one at
 * a time: logo path, trimmed name, gender, birthday, expected job, minimum treatment, work job,
 * minimum work experience and present address, then name length and a name made only of
 * punctuation or symbols. The first check that fails shows its toast, and nothing is sent. When
 * all pass and the network is available, the fields go into the activity's map and the submit
 * button is disabled. The request is then posted with getSubmitHandler receiving the reply, and a
 * timer sends the timeout message five seconds later.
 */
package unnamed;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.litesuits.http.network.Network;

import dy.bean.CheckCodeResp;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.job.InputPersonalInitActivity;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SubmitInfoClick implements View.OnClickListener {
    /**
     * Package-visible so SubmitTimeoutTask can reach the activity through this listener.
     */
    final InputPersonalInitActivity activity;
    
    public SubmitInfoClick( InputPersonalInitActivity _parent )
    {
       activity = _parent;
    }
    
    public void onClick(View paramView)
    {
      // The logo path is checked first, so an empty one blocks submission whether or not
      // getUserInfo already has a logo.
      if (TextUtils.isEmpty(InputPersonalInitActivity.getLogoPath(activity))) {
        MentionUtil.showToast(activity, "请上传头像");
      } else {
	      // Trimmed once; the same value is checked below and sent as true_name, so leading and
	      // trailing spaces never reach the request.
	      String name = InputPersonalInitActivity.getNameEdit(activity).getText().toString().trim();
	      if (TextUtils.isEmpty(name)) {
	        MentionUtil.showToast(activity, "请填写姓名");
	      } else {
	        // Gender and birthday are read from getPersonalInfo, not from views.
	        if (TextUtils.isEmpty(InputPersonalInitActivity.getPersonalInfo(activity).gender)) {
	          MentionUtil.showToast(activity, "请选择性别");
	        }
	        else {
	          if (TextUtils.isEmpty(InputPersonalInitActivity.getPersonalInfo(activity).birthday)) {
	            MentionUtil.showToast(activity, "请选择生日");
	          }
	          else {
	            // An expected job left empty, as JobPositionHandler leaves it when no position is
	            // checked, fails here.
	            if (TextUtils.isEmpty(InputPersonalInitActivity.getExpectedJob(activity))) {
	              MentionUtil.showToast(activity, "请选择期望的工作");
	            }
	            else
	            {
	              // Only the minimum treatment is required; the maximum is sent even when empty.
	              if (TextUtils.isEmpty(InputPersonalInitActivity.getTreatmentMin(activity))) {
	                MentionUtil.showToast(activity, "请输入期望待遇");
	              }
	              else
	              {
	                if (TextUtils.isEmpty(InputPersonalInitActivity.getWorkJob(activity))) {
	                  MentionUtil.showToast(activity, "请选择工作经历");
	                }
	                else
	                {
	                  // Only the minimum work experience is required; the maximum and the type are
	                  // sent as they are.
	                  if (TextUtils.isEmpty(InputPersonalInitActivity.getPersonalInfo(activity).work_experience_min)) {
	                    MentionUtil.showToast(activity, "请选择工作经验");
	                  }
	                  else
	                  {
	                    if (TextUtils.isEmpty(InputPersonalInitActivity.getPersonalInfo(activity).present_address)) {
	                      MentionUtil.showToast(activity, "请输入现居住地");
	                    }
	                    else if (Common.calculateWeiboLength(name) > 8L) {
	                      MentionUtil.showToast(activity, "名字不能超过八个字哦");
	                    }
	                    else if (name.replaceAll("\\p{P}|\\p{S}", "").length() == 0) {
	                      MentionUtil.showToast(activity, "名字不能全部为特殊符号");
	                    }
	                    else
	                    {
	                      // Without network the map is not touched, and the button stays enabled.
	                      if (Network.isAvailable(activity))
	                      {
	                        // "phone" is the telephony service name; its device id is sent as
	                        // openudid.
	                        TelephonyManager localTelephonyManager = (TelephonyManager)activity.getSystemService("phone");
	                        String deviceId = localTelephonyManager.getDeviceId();
	                        String osVersion = Build.VERSION.RELEASE;
	                        // The map lives on the activity; each tap puts the same keys again,
	                        // overwriting values from an earlier tap.
	                        activity.map.put("os", osVersion);
	                        activity.map.put("version", Common.getVersionName(activity));
	                        activity.map.put("client_type", "android");
	                        activity.map.put("channel", Common.getChanel(activity));
	                        // The company and user ids come from stored preferences under the keys
	                        // companyid and userId.
	                        activity.map.put("company_id", SharedPreferenceUtil.getInfoString(activity, "companyid"));
	                        activity.map.put("user_id", SharedPreferenceUtil.getInfoString(activity, "userId"));
	                        activity.map.put("openudid", deviceId);
	                        activity.map.put("true_name", name);
	                        activity.map.put("birthday", InputPersonalInitActivity.getPersonalInfo(activity).birthday);
	                        activity.map.put("gender", InputPersonalInitActivity.getPersonalInfo(activity).gender);
	                        activity.map.put("age", InputPersonalInitActivity.getPersonalInfo(activity).age);
	                        activity.map.put("province_id", InputPersonalInitActivity.getPresentProvinceId(activity));
	                        activity.map.put("city_id", InputPersonalInitActivity.getPresentCityId(activity));
	                        activity.map.put("worktype", InputPersonalInitActivity.getWorktype(activity));
	                        activity.map.put("expected_job_position", InputPersonalInitActivity.getExpectedJob(activity));
	                        activity.map.put("expected_job_position_id", InputPersonalInitActivity.getExpectedJobId(activity));
	                        activity.map.put("expected_job_position_index_id", InputPersonalInitActivity.getExpectedJobIndexId(activity));
	                        activity.map.put("work_job_position", InputPersonalInitActivity.getWorkJob(activity));
	                        activity.map.put("work_job_position_id", InputPersonalInitActivity.getWorkJobId(activity));
	                        activity.map.put("work_job_position_index_id", InputPersonalInitActivity.getWorkJobIndexId(activity));
	                        activity.map.put("present_address", InputPersonalInitActivity.getPersonalInfo(activity).present_address);
	                        activity.map.put("work_experience_type", InputPersonalInitActivity.getPersonalInfo(activity).work_experience_type);
	                        
	                        activity.map.put("work_experience_min", InputPersonalInitActivity.getPersonalInfo(activity).work_experience_min);
	                        activity.map.put("work_experience_max", InputPersonalInitActivity.getPersonalInfo(activity).work_experience_max);
	                        // The treatment type is always sent as "1", with min and max taken
	                        // from getTreatmentMin and getTreatmentMax.
	                        activity.map.put("expected_treatment_type", "1");
	                        activity.map.put("expected_treatment_min", InputPersonalInitActivity.getTreatmentMin(activity));
	                        activity.map.put("expected_treatment_max", InputPersonalInitActivity.getTreatmentMax(activity));
	                        // Disabled before sending so further taps cannot start another
	                        // request; nothing in this listener enables it again.
	                        InputPersonalInitActivity.getSubmitButton(activity).setEnabled(false);
	                        // When getUserInfo's logo is non-empty, the fields are posted alone. Otherwise
	                        // the local file from getLogoPath is uploaded as the part named "logo" along
	                        // with the same fields.
	                        if (!TextUtils.isEmpty(InputPersonalInitActivity.getUserInfo(activity).list.logo))
	                        {
	                        	// Both paths use getSubmitHandler as the reply target and parse the reply as
	                        	// CheckCodeResp.
	                        	CommonController.getInstance().post("https://api.recruit.example/FastRecruit/authenticationInfoUser", activity.map, activity, InputPersonalInitActivity.getSubmitHandler(activity), CheckCodeResp.class);
	                        }
	                        else
	                        {
	                          // The upload list holds a single entry pairing the part name "logo"
	                          // with the path from getLogoPath.
	                          List<UploadImageInfo> localList = new ArrayList<UploadImageInfo>();
	                          UploadImageInfo localUploadImageInfo = new UploadImageInfo();
	                          localUploadImageInfo.imageName = "logo";
	                          localUploadImageInfo.imagePath = InputPersonalInitActivity.getLogoPath(activity);
	                          localList.add(localUploadImageInfo);
	                          CommonController.getInstance().postTopic("https://api.recruit.example/FastRecruit/authenticationInfoUser", activity, InputPersonalInitActivity.getSubmitHandler(activity), localList, activity.map, CheckCodeResp.class);
	                        }
	                        // Five seconds after sending, SubmitTimeoutTask posts through getTimeoutHandler
	                        // whether or not a reply has come. Each tap starts a new Timer thread,
	                        // which is cancelled once the task has run.
	                        final Timer submitTimer = new Timer();
	                        // Given this listener so the task can reach the activity through its
	                        // parent field.
	                        final TimerTask timeoutTask = new SubmitTimeoutTask(this);
	                        // The wrapper cancels the Timer in a finally block, so its thread
	                        // stops after the one run even if the task throws.
	                        submitTimer.schedule(new TimerTask() {
	                          @Override
	                          public void run() {
	                            try {
	                              timeoutTask.run();
	                            } finally {
	                              submitTimer.cancel();
	                            }
	                          }
	                        }, 5000L);
	                      }
	                      else {
	                        // This message uses a plain short Toast rather than MentionUtil.
	                        Toast.makeText(activity, "您的网络不给力，请检查后重试", Toast.LENGTH_SHORT).show();
	                      }
	                    }
	                  }
	                }
	              }
	            }
	          }
	        }
	      }
      }
    }
}
