/*
 * Edits a resume's job intention: position, pay range and area. The form is filled in from a
 * serialized ResumeInfoBean, and a city passed in the intent can override the area. Tapping the
 * area opens IntentCityActivity, and the picked city comes back as a CityInfoListEvent on the
 * EventBus, so the activity stays registered from init to onDestroy. save checks the inputs and
 * posts them, and on success saveHandler closes the screen with result 21.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.bean.MyResumePreviewInfoResp.ListBean.ResumeInfoBean;
import dy.controller.CommonController;
import dy.event.CityInfoListEvent;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Edits the job intention: expected position, pay and area ("resumeInfo" extra, or the area picked: "city_name"/"distric_name", or picked in IntentCityActivity). */
public class PersonalIntensionActivity extends BaseActivity {

    private EditText positionEdit, treatmentMinEdit, treatmentMaxEdit;
    private TextView areaText;

    /**
     * A success value of 1 shows a toast, sets result 21 and finishes. A null body shows the
     * generic network message; any other value shows the server's error text.
     */
    private final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean != null && bean.success == 1) {
                MentionUtil.showToast(PersonalIntensionActivity.this, "更新成功");
                setResult(21);
                finish();
            } else {
                MentionUtil.showToast(PersonalIntensionActivity.this, bean == null ? "网络错误，请稍后重试" : bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_personal_intension);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("求职意向");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        positionEdit = (EditText) findViewById(R.id.expected_position_edit);
        treatmentMinEdit = (EditText) findViewById(R.id.treatment_min_edit);
        treatmentMaxEdit = (EditText) findViewById(R.id.treatment_max_edit);
        areaText = (TextView) findViewById(R.id.expected_area_text);
        ResumeInfoBean resume = (ResumeInfoBean) getIntent().getSerializableExtra("resumeInfo");
        if (resume != null) {
            positionEdit.setText(resume.expected_job_position);
            treatmentMinEdit.setText(resume.expected_treatment_min);
            treatmentMaxEdit.setText(resume.expected_treatment_max);
            areaText.setText(resume.expected_area);
        }
        // The city extras are applied after the resume, so they take precedence over the saved
        // area.
        if (getIntent().getStringExtra("city_name") != null) {
            areaText.setText(getIntent().getStringExtra("city_name") + " " + getIntent().getStringExtra("distric_name"));
        }
        findViewById(R.id.save_btn).setOnClickListener(v -> save());
        areaText.setOnClickListener(v -> startActivity(new Intent(this, IntentCityActivity.class)));
        // Registering here is paired with unregistering in onDestroy, so the bus does not keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    /** The city and areas picked in IntentCityActivity / IntentAreaActivityV2. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityInfoListEvent event) {
        // Uses the same city, space, area form as the intent extras.
        areaText.setText(event.cityName + " " + event.areaName);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void save() {
        String position = positionEdit.getText().toString().trim();
        String min = treatmentMinEdit.getText().toString().trim();
        String max = treatmentMaxEdit.getText().toString().trim();
        // Checks run in order and stop at the first failure: position first, then both pay bounds,
        // then min not above max, compared as integers. For example, 8000 and 5000 is rejected,
        // while 5000 and 5000 passes.
        if (TextUtils.isEmpty(position)) {
            MentionUtil.showToast(this, "请选择期望的工作");
        } else if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            MentionUtil.showToast(this, "请输入期望待遇");
        } else if (Integer.parseInt(min) > Integer.parseInt(max)) {
            MentionUtil.showToast(this, "最低待遇不能高于最高待遇");
        } else {
            map.put("expected_job_position", position);
            // The pay type is always sent as "1", and the area is sent exactly as displayed.
            map.put("expected_treatment_type", "1");
            map.put("expected_treatment_min", min);
            map.put("expected_treatment_max", max);
            map.put("expected_area", areaText.getText().toString());
            CommonController.getInstance().post("https://api.server.example/User/updateResume", map, this, saveHandler, BaseBean.class);
        }
    }
}
