/*
 * Loads the user's collected jobs into a list and opens a job on tap. On long press it shows a
 * confirm dialog, then asks the server to drop the job from the collection. The row being removed
 * is held in removing between the long press and removeHandler, which takes it out of jobs only
 * when the server reports success. Both handlers end in showList, which refreshes the list and the
 * empty hint.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dy.bean.BaseBean;
import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;
import dy.view.MyDialog;

import java.util.ArrayList;

/** The jobs the user collected: a row opens the job, a long press removes it from the collection. */
public class CollectActivity extends BaseActivity {

    private final ArrayList<JobListItem> jobs = new ArrayList<JobListItem>();
    private ArrayAdapter<JobListItem> adapter;
    /**
     * The job picked by the last long press. Its collect_id is the id sent, and it is the entry
     * removed on success.
     */
    private JobListItem removing;

    private final Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JobListResp resp = (JobListResp) msg.obj;
            if (resp == null) {
                MentionUtil.showToast(CollectActivity.this, "网络异常，请稍后重试");
            } else if (resp.success != 1) {
                MentionUtil.showToast(CollectActivity.this, resp.error);
            } else if (resp.list != null) {
                // Jobs are appended, not replaced; the list is requested only once, from init.
                jobs.addAll(resp.list);
            }
            // Runs on failure too, so a load that failed or got no reply still shows the empty
            // hint.
            showList();
        }
    };

    private final Handler removeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean == null) {
                MentionUtil.showToast(CollectActivity.this, "网络异常，请稍后重试");
            } else if (bean.success == 1) {
                jobs.remove(removing);
                MentionUtil.showToast(CollectActivity.this, "取消收藏");
                showList();
            } else {
                MentionUtil.showToast(CollectActivity.this, bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.lv_collect);
        adapter = JobRows.adapter(this, jobs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> JobRows.openDetail(this, jobs.get(position)));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            removing = jobs.get(position);
            myDialog = new MyDialog(this, "提示", "确定取消收藏该职位吗？", v -> {
                myDialog.dismiss();
                map.put("id", removing.collect_id);
                CommonController.getInstance().post("http://api.jobapp.example/User/delCollect", map, this, removeHandler, BaseBean.class);
            });
            myDialog.show();
            // Returning true consumes the long press, so the row's tap listener does not also open
            // the job.
            return true;
        });
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getCollectList", map, this, listHandler, JobListResp.class);
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // The empty hint is visible exactly when jobs is empty, after the load and after each
        // removal.
        findViewById(R.id.tv_empty).setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
