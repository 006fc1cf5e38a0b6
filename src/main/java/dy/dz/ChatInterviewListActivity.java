/*
 * Shows the interviews for one job seeker and one company. On create the two ids from the extras
 * are put into the inherited map and posted, and the reply goes to a handler built with this
 * activity. The list view, the empty view, the response and the adapter are reachable through
 * static getters and setters, so classes outside this one can fill them.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import dy.bean.ChatInterviewListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import unnamed.InterviewListAdapter;
import unnamed.InterviewListBackClickListener;
import unnamed.InterviewListResultHandler;

/** The interviews arranged between a job seeker (extra "userId") and a company (extra "companyid"), opened from their chat. */
public class ChatInterviewListActivity extends BaseActivity {

    private ListView interviewListView;
    private View emptyView;
    private ChatInterviewListResp interviewListResp;
    private InterviewListAdapter interviewAdapter;
    /**
     * Made when the activity is constructed, before onCreate posts the request, so it already
     * exists when the reply comes.
     */
    private final Handler listHandler = new InterviewListResultHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_chat_interview_list);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new InterviewListBackClickListener(this));
        interviewListView = (ListView) findViewById(R.id.lv_interview);
        emptyView = findViewById(R.id.ll_empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes the text "null" through the string concatenation, rather than an
        // absent key.
        map.put("user_id", "" + getIntent().getStringExtra("userId"));
        map.put("company_id", "" + getIntent().getStringExtra("companyid"));
        CommonController.getInstance().post("http://api.recruit.example/company/getInterviewList", map, this, listHandler, ChatInterviewListResp.class);
    }

    /**
     * Null until init has looked the views up.
     */
    public static ListView getInterviewListView(ChatInterviewListActivity a) {
        return a.interviewListView;
    }

    public static View getEmptyView(ChatInterviewListActivity a) {
        return a.emptyView;
    }

    public static ChatInterviewListResp getInterviewListResp(ChatInterviewListActivity a) {
        return a.interviewListResp;
    }

    public static ChatInterviewListResp setInterviewListResp(ChatInterviewListActivity a, ChatInterviewListResp v) {
        // Returns the value it stored, like the other setter here.
        return a.interviewListResp = v;
    }

    public static InterviewListAdapter getInterviewAdapter(ChatInterviewListActivity a) {
        return a.interviewAdapter;
    }

    public static InterviewListAdapter setInterviewAdapter(ChatInterviewListActivity a, InterviewListAdapter v) {
        return a.interviewAdapter = v;
    }
}
