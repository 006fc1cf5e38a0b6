/*
 * Shows one job fair. init sets the title from the intent and posts the fair detail request for
 * "fair_id" with a handler built around this activity. The static getters and setDetailResp let
 * code outside the class read the private views and read or set the stored response. fillHeader
 * turns the brand list into rows and sends taps to PinAllMerchantActivity. shareDetail opens a
 * share dialog, and the PlatformActionListener callbacks report the share outcome as toasts.
 */
package dy.job;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.PinDetailResp;
import dy.bean.ShareList;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PinDetailCloseListener;
import unnamed.PinDetailHandler;
import unnamed.PinDetailShareListener;
import unnamed.QZoneShareListener4;
import unnamed.WechatMomentsShareListener5;
import unnamed.WechatShareListener5;

/** One job fair ("fair_id", "title", "brand_count"): banner, its brands (each opens the brand's stores) and sharing. */
public class PinDetailActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Stays null until setDetailResp stores a response.
     */
    private PinDetailResp detailResp;
    private ImageView headerImage;
    private TextView titleView;
    private TextView brandCountView;
    private View brandListHeader;
    private ListView brandListView;
    private Dialog shareDialog;
    /**
     * Built once per activity and caches decoded images in memory. It is handed out through
     * getImageOptions.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_pin_detail);
    }

    @Override
    public void init() {
        headerImage = (ImageView) findViewById(R.id.iv_header);
        titleView = (TextView) findViewById(R.id.tv_title);
        brandCountView = (TextView) findViewById(R.id.tv_brand_count);
        brandListHeader = findViewById(R.id.tv_brand_header);
        brandListView = (ListView) findViewById(R.id.lv_brand);
        titleView.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new PinDetailCloseListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new PinDetailShareListener(this));
        // map is inherited. The fair id is put into it before the post that sends it.
        map.put("fair_id", getIntent().getStringExtra("fair_id"));
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/fair/fairDetail", map, this, new PinDetailHandler(this), PinDetailResp.class);
    }

    /** Lists the fair's brands; a tapped brand opens its stores at this fair. */
    public static void fillHeader(PinDetailActivity a, PinDetailResp resp) {
        // A missing brand list becomes an empty one, so the adapter gets no rows and no tap can
        // index into a null list.
        final List<PinDetailResp.DataBean.BrandBean> brands = resp.data.brand_list == null
                ? new ArrayList<PinDetailResp.DataBean.BrandBean>() : resp.data.brand_list;
        List<String> rows = new ArrayList<String>();
        for (PinDetailResp.DataBean.BrandBean b : brands) {
            // Each row is the brand title followed by its store count in full-width brackets. For
            // example, title A with merchant_count 3 gives "A（3家门店）".
            rows.add(b.title + "（" + b.merchant_count + "家门店）");
        }
        a.brandListView.setAdapter(new ArrayAdapter<String>(a, R.layout.item_pin_brand, R.id.title, rows));
        // Rows were built in the same order as brands, so the tapped position indexes the captured
        // brands list directly. The fair id is read again from this activity's own launching
        // intent.
        a.brandListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(a, PinAllMerchantActivity.class);
            intent.putExtra("fair_id", a.getIntent().getStringExtra("fair_id"));
            intent.putExtra("brand_id", brands.get(position).brand_id);
            intent.putExtra("brand_title", brands.get(position).title);
            a.startActivity(intent);
        });
    }

    /** Shows the share targets for the fair. */
    public static void shareDetail(PinDetailActivity a, ShareList shareList) {
        // A new dialog is made on every call and stored in shareDialog, replacing any earlier
        // reference.
        a.shareDialog = new Dialog(a);
        a.shareDialog.setContentView(R.layout.dialog_share);
        a.shareDialog.findViewById(R.id.share_wechat).setOnClickListener(new WechatShareListener5(a, shareList));
        a.shareDialog.findViewById(R.id.share_wechat_moments).setOnClickListener(new WechatMomentsShareListener5(a, shareList));
        // The QQ target is hidden. Only WeChat, WeChat Moments and QZone get listeners, and each
        // one gets the same ShareList.
        a.shareDialog.findViewById(R.id.share_qq).setVisibility(View.GONE);
        a.shareDialog.findViewById(R.id.share_qzone).setOnClickListener(new QZoneShareListener4(a, shareList));
        a.shareDialog.show();
    }

    public static PinDetailResp getDetailResp(PinDetailActivity a) {
        return a.detailResp;
    }

    /**
     * Stores the response and returns it, so a caller can assign it and use it in one expression.
     */
    public static PinDetailResp setDetailResp(PinDetailActivity a, PinDetailResp resp) {
        a.detailResp = resp;
        return resp;
    }

    public static ImageView getHeaderImage(PinDetailActivity a) {
        return a.headerImage;
    }

    public static TextView getTitleView(PinDetailActivity a) {
        return a.titleView;
    }

    public static TextView getBrandCountView(PinDetailActivity a) {
        return a.brandCountView;
    }

    public static View getBrandListHeader(PinDetailActivity a) {
        return a.brandListHeader;
    }

    public static ListView getBrandListView(PinDetailActivity a) {
        return a.brandListView;
    }

    public static DisplayImageOptions getImageOptions(PinDetailActivity a) {
        return a.imageOptions;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // runOnUiThread runs the toast on the main thread, whichever thread delivers the share
        // result. onError and onCancel work the same way.
        runOnUiThread(() -> MentionUtil.showToast(this, "分享成功"));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        runOnUiThread(() -> MentionUtil.showToast(this, "分享失败"));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        runOnUiThread(() -> MentionUtil.showToast(this, "取消分享"));
    }
}
