/*
 * Lists the work experiences of the resume named by the "resumeid" extra, fetched from the backend
 * by loadList. The list answer goes to ExperienceListHandler, and showExperienceList binds
 * whatever listResp then holds. deleteHandler and deletePosition are held here for the delete
 * path. onActivityResult reloads after a detail screen reports 51 and keeps the index_id returned
 * by the position picker. The static accessors let the listener and handler classes reach this
 * state.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.WorkExperienceListItem;
import dy.bean.WorkExperienceListResp;
import dy.controller.CommonController;
import dy.util.Common;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddExperienceClickListener;
import unnamed.DeleteResultHandler;
import unnamed.ExperienceListAdapter;
import unnamed.ExperienceListHandler;
import unnamed.FinishActivityClickListener2;
import unnamed.NewExperienceClickListener;
import unnamed.PositionPickClickListener;

/** The seeker's work experiences: list, add (request 50), edit (20), long-press delete; reloads when a detail saved (51). */
public class ExperienceListActivity extends BaseActivity {

    private ListView listView;
    private View footerView;
    /**
     * Tracks whether footerView is attached, so it is added at most once and removed only while
     * attached.
     */
    private boolean footerAdded;
    private ExperienceListAdapter experienceAdapter;
    private WorkExperienceListResp listResp;
    private String resumeId;
    private String indexId;
    private int deletePosition;
    private final Handler listHandler = new ExperienceListHandler(this);
    private final Handler deleteHandler = new DeleteResultHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_experience_list);
    }

    @Override
    public void init() {
        resumeId = getIntent().getStringExtra("resumeid");
        ((TextView) findViewById(R.id.title_name_new)).setText("工作经历");
        findViewById(R.id.back_imageView).setOnClickListener(new FinishActivityClickListener2(this));
        findViewById(R.id.title_add).setOnClickListener(new AddExperienceClickListener(this));
        findViewById(R.id.position_pick).setOnClickListener(new PositionPickClickListener(this));
        listView = (ListView) findViewById(R.id.experience_list);
        footerView = getLayoutInflater().inflate(R.layout.resume_list_footer, null);
        footerView.setOnClickListener(new NewExperienceClickListener(this));
        loadList();
    }

    private void loadList() {
        // resume_id is put again on every load, so the shared map carries it whenever the list is
        // fetched.
        map.put("resume_id", resumeId);
        CommonController.getInstance().post("http://api.jobsite.example/User/getWorkExperienceList", map, this, listHandler, WorkExperienceListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen with result 51 triggers a reload, whatever the request code.
        // Request 23 is looked at only when the result is not 51.
        if (resultCode == 51) {
            loadList();
        } else if (requestCode == 23 && data != null) {
            // the positions picked last time stay chosen when the picker opens again
            indexId = data.getStringExtra("index_id");
        }
    }

    /** Binds the loaded list; an empty one shows the single "add" placeholder row. */
    public static void showExperienceList(ExperienceListActivity a) {
        // A null list is replaced by an empty one and stored back, so later readers of
        // listResp.list never get null.
        List<WorkExperienceListItem> list = a.listResp.list == null ? new ArrayList<WorkExperienceListItem>() : a.listResp.list;
        a.listResp.list = list;
        boolean empty = list.isEmpty();
        // In the empty case the adapter gets a separate one-item list holding a blank item, the
        // placeholder row, while listResp.list itself stays empty.
        if (empty) {
            list = new ArrayList<WorkExperienceListItem>();
            list.add(new WorkExperienceListItem());
        }
        // The footer is attached only while real rows exist and detached once the list becomes
        // empty, with footerAdded kept in step.
        if (!empty && !a.footerAdded) {
            a.listView.addFooterView(a.footerView);
            a.footerAdded = true;
        } else if (empty && a.footerAdded) {
            a.listView.removeFooterView(a.footerView);
            a.footerAdded = false;
        }
        // A new adapter is built on every call rather than the old one being updated; the activity
        // is passed in both of the first two arguments.
        a.experienceAdapter = new ExperienceListAdapter(a, a, R.layout.main_experience_item, list);
        a.listView.setAdapter(a.experienceAdapter);
    }

    public static Handler getDeleteHandler(ExperienceListActivity a) {
        return a.deleteHandler;
    }

    public static int getDeletePosition(ExperienceListActivity a) {
        return a.deletePosition;
    }

    public static int setDeletePosition(ExperienceListActivity a, int v) {
        return a.deletePosition = v;
    }

    public static ExperienceListAdapter getExperienceAdapter(ExperienceListActivity a) {
        return a.experienceAdapter;
    }

    public static ExperienceListAdapter setExperienceAdapter(ExperienceListActivity a, ExperienceListAdapter v) {
        return a.experienceAdapter = v;
    }

    public static View getFooterView(ExperienceListActivity a) {
        return a.footerView;
    }

    public static String getIndexId(ExperienceListActivity a) {
        return a.indexId;
    }

    /** Width the ability labels of a row wrap within: the screen less the row's padding. */
    public static int getLabelAreaWidth(ExperienceListActivity a) {
        // The value subtracted is what Common.dip2px returns for 30, taken from the full display
        // width in pixels.
        return a.getResources().getDisplayMetrics().widthPixels - Common.dip2px(a, 30f);
    }

    public static WorkExperienceListResp getListResp(ExperienceListActivity a) {
        return a.listResp;
    }

    public static WorkExperienceListResp setListResp(ExperienceListActivity a, WorkExperienceListResp v) {
        return a.listResp = v;
    }

    public static ListView getListView(ExperienceListActivity a) {
        return a.listView;
    }

    public static String getResumeId(ExperienceListActivity a) {
        return a.resumeId;
    }

    public static boolean isFooterAdded(ExperienceListActivity a) {
        return a.footerAdded;
    }

    public static boolean setFooterAdded(ExperienceListActivity a, boolean v) {
        return a.footerAdded = v;
    }
}
