/*
 * Lists job fairs. A cached list stored in ACache under "pinresp" is shown at once when present,
 * and a fresh fair-list request is always posted, with PinResponseHandler handling its answer. A
 * visitor with neither a login nor a stored uid also gets a uid request, handled by
 * PinLoginHandler. showPinResult hides the empty-state views and binds the fairs to a new
 * PinAdapter.
 */
package dy.job;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.BaseBean;
import dy.bean.PinResp;
import dy.controller.CommonController;
import dy.util.ACache;
import dy.util.SharedPreferenceUtil;
import dy.util.Utility;

import java.util.LinkedHashMap;

import unnamed.PinAdapter;
import unnamed.PinCloseListener;
import unnamed.PinLoginHandler;
import unnamed.PinResponseHandler;

/** Job fairs ("pins") opened from the found tab: the cached list at once, then the server's. */
public class PinActivity extends BaseActivity {

    public ACache mCache;
    private ListView listView;
    private ProgressBar emptyProgress;
    private TextView emptyText;
    /**
     * Caches loaded images in memory and is handed out through getImageOptions.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_pin);
    }

    @Override
    public void init() {
        mCache = ACache.get(this);
        listView = (ListView) findViewById(R.id.lv_pin);
        emptyProgress = (ProgressBar) findViewById(R.id.pb_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new PinCloseListener(this));
        // The uid request is skipped when the user is logged in or a uid is already stored.
        if (!SharedPreferenceUtil.isLogin(this) && TextUtils.isEmpty(SharedPreferenceUtil.getInfoString(this, "uid"))) {
            CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/getUid", new LinkedHashMap<String, String>(), this, new PinLoginHandler(this), BaseBean.class);
        }
        Object cached = mCache.getAsObject("pinresp");
        // The cached value is used only if it is a PinResp whose data and fair_list are non-null
        // and fair_list is not empty. Otherwise the empty-state views stay as laid out.
        if (cached instanceof PinResp && ((PinResp) cached).data != null && ((PinResp) cached).data.fair_list != null && !((PinResp) cached).data.fair_list.isEmpty()) {
            showPinResult(this, (PinResp) cached);
        }
        // Posted whether or not the cached list was shown, and with no progress dialog.
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/jp/app/v1/fair/fairList", map, this, new PinResponseHandler(this), PinResp.class);
    }

    public static void showPinResult(PinActivity a, PinResp resp) {
        // Both empty-state views are hidden before the list is bound.
        a.emptyProgress.setVisibility(View.GONE);
        a.emptyText.setVisibility(View.GONE);
        a.listView.setAdapter(new PinAdapter(a, a, R.layout.item_pin, resp.data.fair_list));
    }

    public static ProgressBar getEmptyProgress(PinActivity a) {
        return a.emptyProgress;
    }

    public static TextView getEmptyText(PinActivity a) {
        return a.emptyText;
    }

    public static DisplayImageOptions getImageOptions(PinActivity a) {
        return a.imageOptions;
    }

    /** 10dp, the margin on each side of a fair's banner. */
    public static int getItemPadding(PinActivity a) {
        // Converts 10dp to pixels for the current screen density.
        return Utility.dip2px(a, 10);
    }
}
