/*
 * Shows one interview invitation and lets the user accept it. init sets the title, finds the
 * salary, contact, phone and address views and puts the interview id from the intent into the
 * shared map. The same map serves both the detail request, answered by
 * InterviewAppointmentDetailHandler, and the accept request, answered by
 * InterviewAppointmentResultHandler. The response and the views are reached through static
 * accessors.
 */
package dy.job;

import android.os.Handler;
import android.widget.TextView;

import dy.bean.InviteInterResp;
import dy.bean.JavaBaseBean;
import dy.controller.CommonController;

import unnamed.InterviewAppointmentCloseListener;
import unnamed.InterviewAppointmentDetailHandler;
import unnamed.InterviewAppointmentResultHandler;

/** 面试邀请: the invitation of interview "interview_id"; accepting it answers result 21. */
public class InterviewAppointmentDetailActivity extends BaseActivity {

    private InviteInterResp inviteInterResp;
    private TextView titleView, salaryView, contactView, phoneView, addressView;
    /**
     * Both handlers are built with the activity when it is constructed, before init runs.
     */
    private Handler detailHandler = new InterviewAppointmentDetailHandler(this);
    private Handler acceptHandler = new InterviewAppointmentResultHandler(this);

    public static InviteInterResp getInviteInterResp(InterviewAppointmentDetailActivity a) {
        return a.inviteInterResp;
    }

    public static InviteInterResp setInviteInterResp(InterviewAppointmentDetailActivity a, InviteInterResp resp) {
        return a.inviteInterResp = resp;
    }

    public static TextView getTitleView(InterviewAppointmentDetailActivity a) {
        return a.titleView;
    }

    public static TextView getSalaryView(InterviewAppointmentDetailActivity a) {
        return a.salaryView;
    }

    public static TextView getContactView(InterviewAppointmentDetailActivity a) {
        return a.contactView;
    }

    public static TextView getPhoneView(InterviewAppointmentDetailActivity a) {
        return a.phoneView;
    }

    public static TextView getAddressView(InterviewAppointmentDetailActivity a) {
        return a.addressView;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_interview_appointment);
    }

    @Override
    public void init() {
        titleView = (TextView) findViewById(R.id.title_name_new);
        titleView.setText("面试邀请");
        salaryView = (TextView) findViewById(R.id.appointment_salary);
        contactView = (TextView) findViewById(R.id.appointment_contact);
        phoneView = (TextView) findViewById(R.id.appointment_phone);
        addressView = (TextView) findViewById(R.id.appointment_address);
        findViewById(R.id.back_imageView).setOnClickListener(new InterviewAppointmentCloseListener(this));
        // String.valueOf turns a missing extra into the text "null" rather than null.
        map.put("interview_id", String.valueOf(getIntent().getStringExtra("interview_id")));
        // Accepting sends the same map at tap time, through postWithAK rather than post, so it can
        // be tapped before the details have arrived.
        findViewById(R.id.appointment_accept).setOnClickListener(v ->
                CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/interview/accept", map, this, acceptHandler, JavaBaseBean.class));
        CommonController.getInstance().post("http://api.recruit.example/api/getInviteInterview", map, this, detailHandler, InviteInterResp.class);
    }
}
