package dy.job;

import android.view.View;
import android.widget.ListView;

import dy.bean.HistoryResp;
import dy.controller.CommonController;

import unnamed.HistoryBackListener;
import unnamed.HistoryEmptyClickListener;
import unnamed.HistoryHandler;
import unnamed.HistoryItemAdapter;

/** The one-key searches the user has left, each with how many jobs were recommended for it. */
public class HistoryActivity extends BaseActivity {

    private HistoryResp historyResp;
    private View listContainer;
    private View emptyContainer;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_history);
    }

    @Override
    public void init() {
        listContainer = findViewById(R.id.ll_history_list);
        emptyContainer = findViewById(R.id.ll_history_empty);
        findViewById(R.id.iv_back).setOnClickListener(new HistoryBackListener(this));
        emptyContainer.setOnClickListener(new HistoryEmptyClickListener(this));
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getLazyJobList", map, this, new HistoryHandler(this), HistoryResp.class);
    }

    public static HistoryResp getHistoryResp(HistoryActivity a) {
        return a.historyResp;
    }

    /** A failed reply (nothing parsed) is kept as an unsuccessful one, so the empty view shows. */
    public static HistoryResp setHistoryResp(HistoryActivity a, HistoryResp resp) {
        a.historyResp = resp != null ? resp : new HistoryResp();
        return a.historyResp;
    }

    public static View getListContainer(HistoryActivity a) {
        return a.listContainer;
    }

    public static View getEmptyContainer(HistoryActivity a) {
        return a.emptyContainer;
    }

    public static void showHistoryList(HistoryActivity a) {
        ((ListView) a.findViewById(R.id.lv_history)).setAdapter(new HistoryItemAdapter(a, a.getApplicationContext(), R.layout.item_history, a.historyResp.list));
    }

    /** Shows the note that some searches could not be submitted. */
    public static void markFailedItem(HistoryActivity a) {
        a.findViewById(R.id.tv_history_failed).setVisibility(View.VISIBLE);
    }
}
