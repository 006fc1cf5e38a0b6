/*
 * Shows the detail of one grabbed pack. init binds the views and posts the intent's hb_id.
 * detailHandler receives the answer as GrabLuckyMoneyDetailResp and fills the views, which it
 * reaches through the static getters. The thanks button's listener gets this activity, and
 * thanksHandler is handed out for the chat request it starts.
 */
package dy.job;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.GrabLuckyMoneyDetailResp;
import dy.controller.CommonController;

import unnamed.GrabLuckySuccessChatHandler;
import unnamed.GrabLuckySuccessCloseListener;
import unnamed.GrabLuckySuccessDetailHandler;
import unnamed.GrabLuckySuccessThanksListener;

/** 抢到红包: the amount of the pack "hb_id", its job and who else grabbed; "thanks" opens a chat with the employer. */
public class GrabLuckyMoneySuccessActivity extends BaseActivity {

    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Stored through setDetailResp by code outside this class, then read back through
     * getDetailResp.
     */
    private GrabLuckyMoneyDetailResp detailResp;
    private ImageView userLogoView, jobLogoView;
    private TextView trueNameText, amountText, companyText, jobTitleText, salaryText, cityText, experienceText, subTitleText;
    private ListView userListView;
    /**
     * detailHandler takes the detail answer; thanksHandler is only handed out through
     * getThanksHandler.
     */
    private Handler detailHandler = new GrabLuckySuccessDetailHandler(this);
    private Handler thanksHandler = new GrabLuckySuccessChatHandler(this);

    /**
     * Static accessors expose the answer, the handler and each bound view to the handlers and
     * listeners.
     */
    public static GrabLuckyMoneyDetailResp getDetailResp(GrabLuckyMoneySuccessActivity a) {
        return a.detailResp;
    }

    public static GrabLuckyMoneyDetailResp setDetailResp(GrabLuckyMoneySuccessActivity a, GrabLuckyMoneyDetailResp resp) {
        return a.detailResp = resp;
    }

    public static Handler getThanksHandler(GrabLuckyMoneySuccessActivity a) {
        return a.thanksHandler;
    }

    public static ImageView getUserLogoView(GrabLuckyMoneySuccessActivity a) {
        return a.userLogoView;
    }

    public static ImageView getJobLogoView(GrabLuckyMoneySuccessActivity a) {
        return a.jobLogoView;
    }

    public static TextView getTrueNameText(GrabLuckyMoneySuccessActivity a) {
        return a.trueNameText;
    }

    public static TextView getAmountText(GrabLuckyMoneySuccessActivity a) {
        return a.amountText;
    }

    public static TextView getCompanyText(GrabLuckyMoneySuccessActivity a) {
        return a.companyText;
    }

    public static TextView getJobTitleText(GrabLuckyMoneySuccessActivity a) {
        return a.jobTitleText;
    }

    public static TextView getSalaryText(GrabLuckyMoneySuccessActivity a) {
        return a.salaryText;
    }

    public static TextView getCityText(GrabLuckyMoneySuccessActivity a) {
        return a.cityText;
    }

    public static TextView getExperienceText(GrabLuckyMoneySuccessActivity a) {
        return a.experienceText;
    }

    public static TextView getSubTitleText(GrabLuckyMoneySuccessActivity a) {
        return a.subTitleText;
    }

    public static ListView getUserListView(GrabLuckyMoneySuccessActivity a) {
        return a.userListView;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_grab_lucky_money_success);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("抢到红包");
        // The views are bound before the request is sent, so they exist when the answer is
        // applied.
        userLogoView = (ImageView) findViewById(R.id.success_user_logo);
        jobLogoView = (ImageView) findViewById(R.id.success_job_logo);
        trueNameText = (TextView) findViewById(R.id.success_true_name);
        amountText = (TextView) findViewById(R.id.success_amount);
        companyText = (TextView) findViewById(R.id.success_company);
        jobTitleText = (TextView) findViewById(R.id.success_job_title);
        salaryText = (TextView) findViewById(R.id.success_salary);
        cityText = (TextView) findViewById(R.id.success_city);
        experienceText = (TextView) findViewById(R.id.success_experience);
        subTitleText = (TextView) findViewById(R.id.success_sub_title);
        userListView = (ListView) findViewById(R.id.success_user_list);
        findViewById(R.id.back_imageView).setOnClickListener(new GrabLuckySuccessCloseListener(this));
        findViewById(R.id.success_thanks).setOnClickListener(new GrabLuckySuccessThanksListener(this));
        // String.valueOf turns a missing extra into the text "null", so the request always carries
        // an hb_id key.
        map.put("hb_id", String.valueOf(getIntent().getStringExtra("hb_id")));
        // Uses post rather than postNoProgressDialog; detailHandler receives the answer.
        CommonController.getInstance().post("http://api.recruit.example/api/grabRedPackDetail", map, this, detailHandler, GrabLuckyMoneyDetailResp.class);
    }
}
