/*
 * Shows a resume's education entries and opens EducationDetailActivity to edit one or add a new
 * one. Each successful reply replaces items and rebuilds the rows. The list is fetched again
 * whenever a detail screen returns result 51.
 */
package dy.job;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.EducationListItem;
import dy.bean.EducationListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** The seeker's education entries; a row opens it for editing, "add" opens an empty one (request 50), a save (51) reloads. */
public class EducationListActivity extends BaseActivity {

    private ListView listView;
    private String resumeId;
    /**
     * Kept in the same order as the rows, so a tapped position picks its entry.
     */
    private final List<EducationListItem> items = new ArrayList<EducationListItem>();

    private final Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EducationListResp resp = (EducationListResp) msg.obj;
            if (resp == null || resp.success != 1) {
                // A failed load leaves the rows already shown.
                MentionUtil.showToast(EducationListActivity.this, resp == null ? "网络错误，请稍后重试" : resp.error);
                return;
            }
            items.clear();
            if (resp.list != null) {
                items.addAll(resp.list);
            }
            List<String> rows = new ArrayList<String>();
            for (EducationListItem item : items) {
                // Each row shows the school and major, then the dates on a second line, as "school
                // major" above "start~end".
                rows.add(item.school_name + " " + item.title + "\n" + item.start_time + "~" + item.end_time);
            }
            listView.setAdapter(new ArrayAdapter<String>(EducationListActivity.this, R.layout.adapter_text_item, R.id.item_text, rows));
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_education_list);
    }

    @Override
    public void init() {
        resumeId = getIntent().getStringExtra("resumeid");
        ((TextView) findViewById(R.id.title_name_new)).setText("教育经历");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        listView = (ListView) findViewById(R.id.education_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("educationlistItem", items.get(position));
            // Editing passes the entry in a bundle under "educationlistItem" with request 20. The
            // resume id is not passed on this path.
            startActivityForResult(new Intent(this, EducationDetailActivity.class).putExtra("bundle", bundle), 20);
        });
        findViewById(R.id.title_add).setOnClickListener(v ->
                startActivityForResult(new Intent(this, EducationDetailActivity.class).putExtra("resumeid", resumeId), 50));
        loadList();
    }

    private void loadList() {
        // resume_id is put again on every load, so a reload after a detail screen still sends it.
        map.put("resume_id", resumeId);
        CommonController.getInstance().post("http://api.service.example/User/getEducationExperienceList", map, this, listHandler, EducationListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a save from either the edit or the add request
        // reloads the list.
        if (resultCode == 51) {
            loadList();
        }
    }
}
