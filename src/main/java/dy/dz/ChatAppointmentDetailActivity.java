/*
 * Builds an interview invitation for one application. On create it posts the company id, user id
 * and apply id to get the interview detail, whose reply can replace the job title taken from the
 * extras; it also asks separately for the company's jobs. The store is chosen in a two-list
 * dialog, the time in a date-and-time dialog, and the address can come back from a map picker. The
 * public static getters and setters give classes outside this one access to the private fields,
 * the handlers and the shared request map.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import dy.adapter.AddressAdapter;
import dy.adapter.CategoryAdapter;
import dy.bean.AddressItemBean;
import dy.bean.AllPositionResp;
import dy.bean.CategoryItemBean;
import dy.bean.InterviewDetailResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.AnimationController;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActivityFinishClickListener;
import unnamed.AddressSelectListener;
import unnamed.BackKeyListener;
import unnamed.CancelDialogListener;
import unnamed.ChangeLocationClickListener;
import unnamed.DialogCancelClickListener3;
import unnamed.DialogDismissClickListener3;
import unnamed.ImageResetClickListener;
import unnamed.InterviewPositionPickClickListener;
import unnamed.InviteResultHandler;
import unnamed.JobCategoryClickListener;
import unnamed.PickerShowClickListener;
import unnamed.PositionResultHandler;
import unnamed.SubmitAppointmentClickListener;

/**
 * Invite a candidate (extras "userId", "apply_id", "title") to an interview: job, store (the job's
 * own or one picked), time, first salary, contact, phone and address; checked, then saved.
 */
public class ChatAppointmentDetailActivity extends BaseActivity {

    /**
     * The inputs the user types into. The plain String fields on the next line hold values only
     * when their setters are called, and stay null until then.
     */
    private EditText salaryInput, contactInput, phoneInput, addressInput;
    private TextView interviewTimeInput, jobView, merchantTextView;
    private String salary, contact, phone, address, interviewTime, merchantId, addressStatus;
    /**
     * Starts at "0" and changes only through setJobSelectedFlag.
     */
    private String jobSelectedFlag = "0";
    /**
     * Null until the detail reply arrives. showAddressDialog does nothing while it, or its list,
     * is null.
     */
    private InterviewDetailResp interviewDetail;
    private AllPositionResp allPositions;
    private Dialog addressDialog;
    private ListView firstAddressList, secondAddressList;
    private final AnimationController animationHelper = new AnimationController();
    /**
     * Both handlers are built with this activity when it is constructed, so each reply reaches
     * this instance.
     */
    private final Handler saveHandler = new InviteResultHandler(this);
    private final Handler positionHandler = new PositionResultHandler(this);

    /**
     * Stores the reply even when it failed, but replaces the extras' title only when success is 1.
     * A failed reply that still carries a list lets the store dialog open.
     */
    private final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            interviewDetail = (InterviewDetailResp) msg.obj;
            if (interviewDetail != null && interviewDetail.success == 1) {
                jobView.setText(interviewDetail.list.title);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_chat_appointment_detail);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new ActivityFinishClickListener(this));
        jobView = (TextView) findViewById(R.id.tv_job);
        // Shown at once from the launching extra, before the detail reply can change it.
        jobView.setText(getIntent().getStringExtra("title"));
        jobView.setOnClickListener(new InterviewPositionPickClickListener(this));
        merchantTextView = (TextView) findViewById(R.id.tv_merchant);
        merchantTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog();
            }
        });
        interviewTimeInput = (TextView) findViewById(R.id.tv_interview_time);
        interviewTimeInput.setOnClickListener(new PickerShowClickListener(this));
        salaryInput = (EditText) findViewById(R.id.et_salary);
        contactInput = (EditText) findViewById(R.id.et_contact);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        addressInput = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.tv_change_location).setOnClickListener(new ChangeLocationClickListener(this));
        findViewById(R.id.tv_submit).setOnClickListener(new SubmitAppointmentClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys go into the inherited map, which getRequestParams and the other params getters
        // hand out later, so every field added through them sits beside these. A missing userId
        // extra becomes the text "null" through the string concatenation.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        map.put("user_id", "" + getIntent().getStringExtra("userId"));
        // Only a copy gets apply_id, so the shared map itself stays without that key.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(map);
        params.put("apply_id", "" + getIntent().getStringExtra("apply_id"));
        CommonController.getInstance().post("http://api.recruit.example/company/getInterviewDetail", params, this, detailHandler, InterviewDetailResp.class);
        get_position_list();
    }

    /** The company's jobs, for the job picker. */
    public void get_position_list() {
        // A fresh map holding only company_id, independent of the shared one.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/getAllPosition", params, this, positionHandler, AllPositionResp.class);
    }

    /** Where the interview is: the job's own store (status 1) or a store picked from the second list. */
    private void showAddressDialog() {
        // Tapping the store field before a detail reply with a list has arrived opens nothing.
        if (interviewDetail == null || interviewDetail.list == null) {
            return;
        }
        // Each tap makes a new dialog and new list views, and the fields are pointed at them, so
        // the static getters return the latest ones.
        addressDialog = new Dialog(this);
        addressDialog.setContentView(R.layout.dialog_interview_address);
        firstAddressList = (ListView) addressDialog.findViewById(R.id.lv_first_address);
        secondAddressList = (ListView) addressDialog.findViewById(R.id.lv_second_address);
        List<AddressItemBean> items = new ArrayList<AddressItemBean>();
        // Each row pairs a status code with its title in an AddressItemBean for the first list.
        String[][] rows = {{"1", "职位所属门店"}, {"2", "指定门店"}};
        for (String[] row : rows) {
            AddressItemBean item = new AddressItemBean();
            item.status = row[0];
            item.title = row[1];
            items.add(item);
        }
        firstAddressList.setAdapter(new AddressAdapter(this, items, new AddressSelectListener(this)));
        ImageView back = (ImageView) addressDialog.findViewById(R.id.iv_address_back);
        back.setOnClickListener(new ImageResetClickListener(this, back));
        addressDialog.findViewById(R.id.tv_address_cancel).setOnClickListener(new CancelDialogListener(this));
        addressDialog.setOnKeyListener(new BackKeyListener(this));
        addressDialog.show();
    }

    /** Back in the address dialog: from the store list to the first list, else closes it. */
    public void dealSecond(Dialog dialog, AnimationController helper, ListView first, ListView second) {
        if (isSecondListShown(this)) {
            helper.slideRightOut(second, 500, 0);
            helper.slideLeftIn(first, 500, 0);
            setSecondListShown(this, false);
        } else {
            dialog.cancel();
        }
    }

    /**
     * Each call builds a new dialog titled with the given text and listing the given categories.
     * That dialog is handed to the item-click and close listeners.
     */
    public static void showJobPickerDialog(ChatAppointmentDetailActivity a, List<CategoryItemBean> list, String title) {
        Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_resume_category);
        ((TextView) dialog.findViewById(R.id.category_title)).setText(title);
        ((ListView) dialog.findViewById(R.id.category_list)).setAdapter(new CategoryAdapter(a, list, new JobCategoryClickListener(a, dialog)));
        dialog.findViewById(R.id.category_close).setOnClickListener(new DialogDismissClickListener3(a, dialog));
        dialog.show();
    }

    public static void showSelectedJob(ChatAppointmentDetailActivity a, TextView view, String name, int color) {
        // Only the view changes here; no field records which job was picked.
        view.setText(name);
        view.setTextColor(color);
    }

    /** Interview date and time. */
    public static void showPicker(final ChatAppointmentDetailActivity a) {
        final Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_interview_time);
        final DatePicker date = (DatePicker) dialog.findViewById(R.id.dp_interview_date);
        final TimePicker time = (TimePicker) dialog.findViewById(R.id.tp_interview_time);
        dialog.findViewById(R.id.tv_time_cancel).setOnClickListener(new DialogCancelClickListener3(a, dialog));
        dialog.findViewById(R.id.tv_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months count from 0, hence the +1. With month index 2, day 5, hour 9
                // and minute 7, the text ends in -03-05 09:07. Only the text view is set; the
                // interviewTime field is left as it was.
                a.interviewTimeInput.setText(String.format("%d-%02d-%02d %02d:%02d", date.getYear(), date.getMonth() + 1,
                        date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute()));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static boolean isSecondListShown(ChatAppointmentDetailActivity a) {
        // Needs showAddressDialog to have run first; before that secondAddressList is null and
        // this throws.
        return a.secondAddressList.getAdapter() != null;
    }

    /** The store list counts as shown while it holds the stores; going back empties it. */
    public static void setSecondListShown(ChatAppointmentDetailActivity a, boolean shown) {
        // Passing true changes nothing; the list only counts as shown once an adapter is set on it
        // elsewhere.
        if (!shown) {
            a.secondAddressList.setAdapter(null);
        }
    }

    public static Dialog getAddressDialog(ChatAppointmentDetailActivity a) {
        return a.addressDialog;
    }

    public static ListView getFirstAddressList(ChatAppointmentDetailActivity a) {
        return a.firstAddressList;
    }

    public static ListView getSecondAddressList(ChatAppointmentDetailActivity a) {
        return a.secondAddressList;
    }

    public static AnimationController getAnimationHelper(ChatAppointmentDetailActivity a) {
        return a.animationHelper;
    }

    public static InterviewDetailResp getInterviewDetail(ChatAppointmentDetailActivity a) {
        return a.interviewDetail;
    }

    public static AllPositionResp getAllPositions(ChatAppointmentDetailActivity a) {
        return a.allPositions;
    }

    public static AllPositionResp setAllPositions(ChatAppointmentDetailActivity a, AllPositionResp v) {
        // Like every setter here, it returns the value it stored.
        return a.allPositions = v;
    }

    public static TextView getJobView(ChatAppointmentDetailActivity a) {
        return a.jobView;
    }

    public static TextView getMerchantTextView(ChatAppointmentDetailActivity a) {
        return a.merchantTextView;
    }

    public static String getJobSelectedFlag(ChatAppointmentDetailActivity a) {
        return a.jobSelectedFlag;
    }

    public static String setJobSelectedFlag(ChatAppointmentDetailActivity a, String v) {
        return a.jobSelectedFlag = v;
    }

    public static String getMerchantId(ChatAppointmentDetailActivity a) {
        return a.merchantId;
    }

    public static String setMerchantId(ChatAppointmentDetailActivity a, String v) {
        return a.merchantId = v;
    }

    public static String setAddressStatus(ChatAppointmentDetailActivity a, String v) {
        // The stored value is what getDistrType returns.
        return a.addressStatus = v;
    }

    /** How the interview store was given: the first list's status. */
    public static String getDistrType(ChatAppointmentDetailActivity a) {
        return a.addressStatus;
    }

    public static EditText getSalaryInput(ChatAppointmentDetailActivity a) {
        return a.salaryInput;
    }

    public static EditText getContactInput(ChatAppointmentDetailActivity a) {
        return a.contactInput;
    }

    public static EditText getPhoneInput(ChatAppointmentDetailActivity a) {
        return a.phoneInput;
    }

    public static EditText getAddressInput(ChatAppointmentDetailActivity a) {
        return a.addressInput;
    }

    public static TextView getInterviewTimeInput(ChatAppointmentDetailActivity a) {
        return a.interviewTimeInput;
    }

    public static String getSalary(ChatAppointmentDetailActivity a) {
        return a.salary;
    }

    public static String setSalary(ChatAppointmentDetailActivity a, String v) {
        return a.salary = v;
    }

    public static String getContact(ChatAppointmentDetailActivity a) {
        return a.contact;
    }

    public static String setContact(ChatAppointmentDetailActivity a, String v) {
        return a.contact = v;
    }

    public static String getPhone(ChatAppointmentDetailActivity a) {
        return a.phone;
    }

    public static String setPhone(ChatAppointmentDetailActivity a, String v) {
        return a.phone = v;
    }

    public static String getAddress(ChatAppointmentDetailActivity a) {
        return a.address;
    }

    public static String setAddress(ChatAppointmentDetailActivity a, String v) {
        return a.address = v;
    }

    public static String getInterviewTime(ChatAppointmentDetailActivity a) {
        return a.interviewTime;
    }

    public static String setInterviewTime(ChatAppointmentDetailActivity a, String v) {
        return a.interviewTime = v;
    }

    public static String getApplyId(ChatAppointmentDetailActivity a) {
        // Read from the launching intent on each call, so it is null when the extra is absent.
        return a.getIntent().getStringExtra("apply_id");
    }

    public static String getLatitude(ChatAppointmentDetailActivity a) {
        // The saved position text, read fresh on each call; it is not the place picked on the map.
        return SharedPreferenceUtil.getInfoString(a, "curLat");
    }

    public static String getLongitude(ChatAppointmentDetailActivity a) {
        return SharedPreferenceUtil.getInfoString(a, "curLng");
    }

    public static Handler getSaveHandler(ChatAppointmentDetailActivity a) {
        // Hands out the saveHandler built when the activity was constructed.
        return a.saveHandler;
    }

    /** Every field of the save request goes into the screen's one request map, the one posted. */
    public static LinkedHashMap<String, String> getRequestParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getApplyIdParams(ChatAppointmentDetailActivity a) {
        // This returns the same instance as getRequestParams and the getters after it. A key put
        // through any of them is seen through all, in the same map as company_id and user_id from
        // onCreate.
        return a.map;
    }

    public static LinkedHashMap<String, String> getInterviewTimeParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getFirstSalaryParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getContactParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPhoneNumberParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getAddressParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLatParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLngParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getMerchantIdParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getDistrTypeParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getJobIdParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getJobParams(ChatAppointmentDetailActivity a) {
        return a.map;
    }

    /** The place picked on the map (request 23) becomes the interview address. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address extra is read. The lat and lng in the same reply are not stored, and
        // getLatitude and getLongitude keep reading the saved position.
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            addressInput.setText(data.getStringExtra("address"));
        }
    }
}
