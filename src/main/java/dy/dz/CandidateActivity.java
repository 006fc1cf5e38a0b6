/*
 * Loads the resumes sent to one job for the employer's company and lists them, with a chat action
 * on each. onCreate posts the request after super.onCreate, and the reply goes to listHandler.
 * showResumes puts resp.data.list into a ResumeListAdapter. Static accessors let outside classes
 * set and read the chat user id and nick name, and reach chatHandler, the image loader and its
 * options, and the list and empty layouts.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.AllResumeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import unnamed.CandidateChatHandler;
import unnamed.CandidateCloseListener;
import unnamed.CandidateListHandler;
import unnamed.ResumeListAdapter;

/** The resumes sent to one job (extra "job_id"): chat with a candidate from the list. */
public class CandidateActivity extends BaseActivity {

    private View listLayout, emptyLayout;
    private ListView listView;
    private String chatUserId, chatNickName;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Decoded images are kept in memory, so rows scrolled back into view need not load again.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private final Handler listHandler = new CandidateListHandler(this);
    private final Handler chatHandler = new CandidateChatHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_candidate);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new CandidateCloseListener(this));
        listLayout = findViewById(R.id.ll_candidate_list);
        emptyLayout = findViewById(R.id.ll_candidate_empty);
        listView = (ListView) findViewById(R.id.lv_candidate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both entries go into the inherited shared map; the company id is read from the companyid
        // preference.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // value.
        map.put("job_id", "" + getIntent().getStringExtra("job_id"));
        CommonController.getInstance().post("http://api.recruit.example/company/getResumeList", map, this, listHandler, AllResumeResp.class);
    }

    public static void showResumes(CandidateActivity a, AllResumeResp resp) {
        // resp.data must be non-null, or this throws before the adapter is set.
        a.listView.setAdapter(new ResumeListAdapter(a, a, R.layout.item_candidate, resp.data.list));
    }

    public static View getListLayout(CandidateActivity a) {
        return a.listLayout;
    }

    public static View getEmptyLayout(CandidateActivity a) {
        return a.emptyLayout;
    }

    public static Handler getChatHandler(CandidateActivity a) {
        return a.chatHandler;
    }

    public static String getChatUserId(CandidateActivity a) {
        return a.chatUserId;
    }

    public static String setChatUserId(CandidateActivity a, String v) {
        return a.chatUserId = v;
    }

    public static String getChatNickName(CandidateActivity a) {
        return a.chatNickName;
    }

    public static String setChatNickName(CandidateActivity a, String v) {
        return a.chatNickName = v;
    }

    public static ImageLoader getImageLoader(CandidateActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(CandidateActivity a) {
        return a.imageOptions;
    }
}
