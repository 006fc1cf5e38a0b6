/*
 * Handles the red-pack detail reply for the success screen by storing the response on the
 * activity. On success code 1 it loads the user and job logos and fills the name, amount, company,
 * job title, salary, city, experience and subtitle texts. It also binds the list of other grabbers
 * and makes the job area clickable to open job detail. The stored response is later read by the
 * job click listener and the thanks chat handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.GrabLuckyMoneyDetailResp;
import dy.job.GrabLuckyMoneySuccessActivity;
import dy.util.Utility;

public class GrabLuckySuccessDetailHandler extends Handler {

    final GrabLuckyMoneySuccessActivity activity;

    public GrabLuckySuccessDetailHandler(GrabLuckyMoneySuccessActivity grabLuckyMoneySuccessActivity) {
        activity = grabLuckyMoneySuccessActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        // The response is stored before anything else because every later read, here and in the
        // listeners, goes through the activity's accessor.
        GrabLuckyMoneySuccessActivity.setDetailResp(activity,(GrabLuckyMoneyDetailResp) msg.obj);
        if (GrabLuckyMoneySuccessActivity.getDetailResp(activity).success == 1) {
           ((GrabLuckyMoneySuccessActivity)activity).imageLoader.displayImage(GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.logo,GrabLuckyMoneySuccessActivity.getUserLogoView(activity));
            ((GrabLuckyMoneySuccessActivity)activity).imageLoader.displayImage(GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.job_logo,GrabLuckyMoneySuccessActivity.getJobLogoView(activity));
            GrabLuckyMoneySuccessActivity.getTrueNameText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.true_name);
            GrabLuckyMoneySuccessActivity.getAmountText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.amount);
            // A fixed "hiring urgently" suffix is appended to the company name.
            GrabLuckyMoneySuccessActivity.getCompanyText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.company_true_name+"正在急聘");
            GrabLuckyMoneySuccessActivity.getJobTitleText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.job_title);
            GrabLuckyMoneySuccessActivity.getSalaryText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.base_treatment);
            GrabLuckyMoneySuccessActivity.getCityText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.city_name);
            GrabLuckyMoneySuccessActivity.getExperienceText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.work_experience);
            GrabLuckyMoneySuccessActivity.getSubTitleText(activity).setText( GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.sub_title);
            // The activity serves as both the owner and the context; the adapter inflates the
            // given item layout for each entry of userlist.
            GrabLuckySuccessUserAdapter adapter = new GrabLuckySuccessUserAdapter(activity, activity, R.layout.success_grab_lucky_item, GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.userlist);
            GrabLuckyMoneySuccessActivity.getUserListView(activity).setAdapter(adapter);
            // This runs after setAdapter, so it works on the rows of the newly bound user list.
            Utility.setListViewHeightBasedOnChildren(GrabLuckyMoneySuccessActivity.getUserListView(activity));

            // The job click listener is attached only after a successful reply, so before then
            // this code gives the job area no click action.
            activity.findViewById(R.id.job_layout).setOnClickListener(new GrabLuckySuccessJobClickListener(this));

        }
    }
}
