/*
 * Loads the list on start by posting resume_id to the education experience list request. It loads
 * the list again whenever a child screen returns result code 51. showEducationList binds the
 * response stored through setEducationListResp, rebuilds the adapter each time and adds or removes
 * the footer depending on whether there are entries. The delete handler and deletePosition are
 * exposed through static accessors.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.EducationListItem;
import dy.bean.EducationListResp;
import dy.controller.CommonController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EducationDeleteHandler;
import unnamed.EducationListAdapter2;
import unnamed.EducationListHandler;
import unnamed.ProjectListAddClickListener;
import unnamed.ProjectListCloseListener;
import unnamed.ProjectListNewClickListener;

/** The seeker's project experiences (kept as education entries, as its parts post them): list, add, edit, delete. */
public class ProjectListActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;
    private View footerView;
    /**
     * Tracks whether footerView is attached, so the footer is added at most once and is removed
     * only while attached.
     */
    private boolean footerAdded;
    private EducationListAdapter2 educationAdapter;
    private EducationListResp educationListResp;
    private String resumeId;
    /**
     * Set through setDeletePosition and read back through getDeletePosition. Nothing in this class
     * reads it otherwise.
     */
    private int deletePosition;
    private final Handler listHandler = new EducationListHandler(this);
    private final Handler deleteHandler = new EducationDeleteHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_project_list);
    }

    @Override
    public void init() {
        resumeId = getIntent().getStringExtra("resumeid");
        ((TextView) findViewById(R.id.title_name_new)).setText("项目经验");
        findViewById(R.id.back_imageView).setOnClickListener(new ProjectListCloseListener(this));
        findViewById(R.id.title_add).setOnClickListener(new ProjectListAddClickListener(this));
        listView = (ListView) findViewById(R.id.project_list);
        emptyView = findViewById(R.id.project_empty);
        // Inflated once with no parent. The same view is added and removed as the list changes.
        footerView = getLayoutInflater().inflate(R.layout.resume_list_footer, null);
        footerView.setOnClickListener(new ProjectListNewClickListener(this));
        loadList();
    }

    private void loadList() {
        // resume_id is put again on every load, so each reload sends the resume id from the
        // intent.
        map.put("resume_id", resumeId);
        CommonController.getInstance().post("http://api.recruit.example/User/getEducationExperienceList", map, this, listHandler, EducationListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 51 reloads. Any other result, including RESULT_OK, leaves the list as
        // it is.
        if (resultCode == 51) {
            loadList();
        }
    }

    /** Binds the loaded list; an empty one shows the single "add" placeholder row. */
    public static void showEducationList(ProjectListActivity a) {
        // A missing list is replaced inside the stored response itself, so later reads of
        // educationListResp.list see an empty list rather than null.
        if (a.educationListResp.list == null) {
            a.educationListResp.list = new ArrayList<EducationListItem>();
        }
        List<EducationListItem> list = a.educationListResp.list;
        boolean empty = list.isEmpty();
        // The placeholder goes into a new list, so the stored response list stays empty. The
        // adapter gets one blank EducationListItem to show as the add row.
        if (empty) {
            list = new ArrayList<EducationListItem>();
            list.add(new EducationListItem());
        }
        // For example, a first load with 2 entries adds the footer. A later load with none removes
        // it and shows the placeholder. Two non-empty loads in a row add the footer only once.
        if (!empty && !a.footerAdded) {
            a.listView.addFooterView(a.footerView);
            a.footerAdded = true;
        } else if (empty && a.footerAdded) {
            a.listView.removeFooterView(a.footerView);
            a.footerAdded = false;
        }
        // A new adapter is made and set on every call instead of updating the old one.
        a.educationAdapter = new EducationListAdapter2(a, a, R.layout.project_list_item, list);
        a.listView.setAdapter(a.educationAdapter);
    }

    public static Handler getDeleteHandler(ProjectListActivity a) {
        return a.deleteHandler;
    }

    public static int getDeletePosition(ProjectListActivity a) {
        return a.deletePosition;
    }

    public static int setDeletePosition(ProjectListActivity a, int v) {
        return a.deletePosition = v;
    }

    public static EducationListAdapter2 getEducationAdapter(ProjectListActivity a) {
        return a.educationAdapter;
    }

    public static EducationListAdapter2 setEducationAdapter(ProjectListActivity a, EducationListAdapter2 v) {
        return a.educationAdapter = v;
    }

    public static EducationListResp getEducationListResp(ProjectListActivity a) {
        return a.educationListResp;
    }

    public static EducationListResp setEducationListResp(ProjectListActivity a, EducationListResp v) {
        return a.educationListResp = v;
    }

    public static View getEmptyView(ProjectListActivity a) {
        return a.emptyView;
    }

    public static View getFooterView(ProjectListActivity a) {
        return a.footerView;
    }

    public static ListView getListView(ProjectListActivity a) {
        return a.listView;
    }

    public static String getResumeId(ProjectListActivity a) {
        return a.resumeId;
    }

    public static boolean isFooterAdded(ProjectListActivity a) {
        return a.footerAdded;
    }

    public static boolean setFooterAdded(ProjectListActivity a, boolean v) {
        return a.footerAdded = v;
    }
}
