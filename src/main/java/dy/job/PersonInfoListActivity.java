/*
 * Loads the education entries of the resume named by the "resumeid" extra and shows them in a
 * list. When there are none, the list shows a blank placeholder row and no footer. loadList posts
 * the request, and showEducationList binds the result. PersonInfoListLoadHandler and
 * PersonInfoDeleteHandler work on the list, footer and response through the static accessors. A
 * return from any child screen with result code 51 triggers a fresh load.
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

import unnamed.AddEducationClickListener;
import unnamed.AddEducationNewClickListener;
import unnamed.EducationListAdapter;
import unnamed.PersonInfoDeleteHandler;
import unnamed.PersonInfoListCloseListener;
import unnamed.PersonInfoListLoadHandler;

/** The person info (education) list: add (request 50), edit a row (20), long-press delete; a save (51) reloads. */
public class PersonInfoListActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;
    private View footerView;
    /**
     * Tracks whether footerView is attached right now, so it is added or removed only when the
     * empty or non-empty state changes.
     */
    private boolean footerAdded;
    private EducationListAdapter adapter;
    private EducationListResp listResp;
    private String resumeId;
    /**
     * This class only stores and returns it, through setDeletePosition and getDeletePosition.
     */
    private int deletePosition;
    private final Handler loadHandler = new PersonInfoListLoadHandler(this);
    private final Handler deleteHandler = new PersonInfoDeleteHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_person_info_list);
    }

    @Override
    public void init() {
        resumeId = getIntent().getStringExtra("resumeid");
        ((TextView) findViewById(R.id.title_name_new)).setText("教育经历");
        findViewById(R.id.back_imageView).setOnClickListener(new PersonInfoListCloseListener(this));
        findViewById(R.id.title_add).setOnClickListener(new AddEducationClickListener(this));
        listView = (ListView) findViewById(R.id.person_info_list);
        emptyView = findViewById(R.id.person_info_empty);
        // Inflated once with no parent and reused each time it is attached. Its click goes to
        // AddEducationNewClickListener.
        footerView = getLayoutInflater().inflate(R.layout.resume_list_footer, null);
        footerView.setOnClickListener(new AddEducationNewClickListener(this));
        loadList();
    }

    private void loadList() {
        // Writes resume_id into the shared map again on every call, so each reload after a save
        // sends the same id.
        map.put("resume_id", resumeId);
        CommonController.getInstance().post("https://api.jobapp.example/User/getEducationExperienceList", map, this, loadHandler, EducationListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a 51 from any child screen reloads the list.
        if (resultCode == 51) {
            loadList();
        }
    }

    public static EducationListResp getEducationListResp(PersonInfoListActivity a) {
        return a.listResp;
    }

    public static EducationListResp setEducationListResp(PersonInfoListActivity a, EducationListResp v) {
        return a.listResp = v;
    }

    public static EducationListAdapter setEducationAdapter(PersonInfoListActivity a, EducationListAdapter v) {
        return a.adapter = v;
    }

    public static boolean setFooterAdded(PersonInfoListActivity a, boolean v) {
        return a.footerAdded = v;
    }

    public static int setDeletePosition(PersonInfoListActivity a, int v) {
        return a.deletePosition = v;
    }

    public static ListView getListView(PersonInfoListActivity a) {
        return a.listView;
    }

    public static View getEmptyView(PersonInfoListActivity a) {
        return a.emptyView;
    }

    /** Binds the loaded list; an empty one shows the single "add" placeholder row. */
    public static void showEducationList(PersonInfoListActivity a) {
        // A null list is replaced with an empty one on the response itself, so anything that later
        // reads listResp finds a non-null list.
        if (a.listResp.list == null) {
            a.listResp.list = new ArrayList<EducationListItem>();
        }
        List<EducationListItem> list = a.listResp.list;
        boolean empty = list.isEmpty();
        if (empty) {
            // The adapter gets a fresh one-item list holding a blank EducationListItem, while
            // listResp.list stays empty.
            list = new ArrayList<EducationListItem>();
            list.add(new EducationListItem());
        }
        // Example: a first load of 2 entries adds the footer and sets the flag. A later load of 0
        // entries removes the footer and clears the flag. Two loads in a row of the same kind
        // leave it as is.
        if (!empty && !a.footerAdded) {
            a.listView.addFooterView(a.footerView);
            a.footerAdded = true;
        } else if (empty && a.footerAdded) {
            a.listView.removeFooterView(a.footerView);
            a.footerAdded = false;
        }
        // A new adapter is built on every call instead of updating the old one.
        a.adapter = new EducationListAdapter(a, a, R.layout.education_list_item_y, list);
        a.listView.setAdapter(a.adapter);
    }

    public static EducationListAdapter getEducationAdapter(PersonInfoListActivity a) {
        return a.adapter;
    }

    public static boolean isFooterAdded(PersonInfoListActivity a) {
        return a.footerAdded;
    }

    public static View getFooterView(PersonInfoListActivity a) {
        return a.footerView;
    }

    public static int getDeletePosition(PersonInfoListActivity a) {
        return a.deletePosition;
    }

    public static String getResumeId(PersonInfoListActivity a) {
        return a.resumeId;
    }

    public static Handler getDeleteHandler(PersonInfoListActivity a) {
        return a.deleteHandler;
    }
}
