/*
 * Shows the help question list: init wires the back button and posts a request for the questions,
 * whose reply goes to HelpHandler. The list view, the question list, its adapter and the last
 * opened position live here. The handler and adapter classes read and replace them through the
 * static accessors, and each setter returns the value it stored.
 */
package dy.job;

import android.widget.ListView;

import dy.bean.HelpResp;
import dy.controller.CommonController;

import java.util.List;

import unnamed.HelpBackListener;
import unnamed.HelpFirstItemAdapter;
import unnamed.HelpHandler;

/** Help: the backend's questions, each opening to its answer, one open at a time. */
public class HelpActivity extends BaseActivity {

    private ListView questionListView;
    private List questionList;
    private HelpFirstItemAdapter helpAdapter;
    /**
     * Position of the item last opened; it is 0 until setLastPosition is called.
     */
    private int lastPosition;

    public static ListView getQuestionListView(HelpActivity a) {
        return a.questionListView;
    }

    public static List getQuestionList(HelpActivity a) {
        return a.questionList;
    }

    public static List setQuestionList(HelpActivity a, List list) {
        return a.questionList = list;
    }

    public static HelpFirstItemAdapter getHelpAdapter(HelpActivity a) {
        return a.helpAdapter;
    }

    public static HelpFirstItemAdapter setHelpAdapter(HelpActivity a, HelpFirstItemAdapter adapter) {
        return a.helpAdapter = adapter;
    }

    public static int getLastPosition(HelpActivity a) {
        return a.lastPosition;
    }

    public static int setLastPosition(HelpActivity a, int position) {
        return a.lastPosition = position;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_help);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(new HelpBackListener(this));
        // Assigned before the request is posted so the view is ready when the reply is handled.
        questionListView = (ListView) findViewById(R.id.lv_help);
        // The request sends the parameter map inherited from BaseActivity.
        CommonController.getInstance().post("http://api.jobsite.example/Index/helpQuestions", map, this, new HelpHandler(this), HelpResp.class);
    }
}
