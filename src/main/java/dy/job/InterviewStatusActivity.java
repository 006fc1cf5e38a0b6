/*
 * Shows the state of one interview. load posts the status request, and statusHandler fills five
 * text views from the answer. The invitation button opens InterviewAppointmentDetailActivity for
 * the same interview with request code 20, and a result of 21 makes onActivityResult call load
 * again to refresh the screen.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import dy.bean.InterviewResultResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/** 面试状态: state, time, place and contact of the interview "interview_id"; its invitation can be opened and accepted. */
public class InterviewStatusActivity extends BaseActivity {

    private TextView routeView, timeView, addressView, salaryView, contactView;

    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null answer shows the network message and a failed one shows the server's error;
            // both return early, so the views keep their earlier text.
            InterviewResultResp resp = (InterviewResultResp) msg.obj;
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(InterviewStatusActivity.this, resp == null ? "网络异常" : resp.error);
                return;
            }
            routeView.setText(resp.list.route);
            timeView.setText(resp.list.interview_time);
            addressView.setText(resp.list.address);
            salaryView.setText(resp.list.first_salary);
            // Contact name and phone number are joined with one space.
            contactView.setText(resp.list.contact + " " + resp.list.phone_number);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_interview_status);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("面试状态");
        routeView = (TextView) findViewById(R.id.interview_route);
        timeView = (TextView) findViewById(R.id.interview_time);
        addressView = (TextView) findViewById(R.id.interview_address);
        salaryView = (TextView) findViewById(R.id.interview_salary);
        contactView = (TextView) findViewById(R.id.interview_contact);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        findViewById(R.id.interview_invitation).setOnClickListener(v -> {
            Intent intent = new Intent(this, InterviewAppointmentDetailActivity.class);
            intent.putExtra("interview_id", getIntent().getStringExtra("interview_id"));
            startActivityForResult(intent, 20);
        });
        load();
    }

    private void load() {
        // Put again on every load, overwriting the same key; a missing extra becomes the text
        // "null".
        map.put("interview_id", String.valueOf(getIntent().getStringExtra("interview_id")));
        CommonController.getInstance().post("http://api.recruit.example/api/getInterviewStatus", map, this, statusHandler, InterviewResultResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 20.
        if (resultCode == 21) {
            // The invitation was accepted: its new state is shown.
            load();
        }
    }
}
