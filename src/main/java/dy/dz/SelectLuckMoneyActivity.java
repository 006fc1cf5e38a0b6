/*
 * Lists the red packet packages for the job in the "jobId" extra and lets one be chosen. init
 * binds the views, wires the back and confirm listeners and posts job_id with postWithAK.
 * SelectLuckMoneyHandler receives the reply and works through the static getters and setters, and
 * loadGoods fills the list. The chosen package is held in selectedGoods and read back through
 * getSelectedGoods. List rows can load images through the shared loader and options.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.applyResume.QueryGoodsItem;
import dy.bean.applyResume.QueryGoodsResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import unnamed.QueryGoodsAdapter;
import unnamed.SelectLuckMoneyCloseClickListener;
import unnamed.SelectLuckMoneyConfirmClickListener;
import unnamed.SelectLuckMoneyHandler;

/** 选择红包套餐: the lucky money packages for the "jobId" it is opened with; confirming opens payment. */
public class SelectLuckMoneyActivity extends BaseActivity {

    private ListView goodsListView;
    private View emptyView;
    private TextView selectedText;
    private TextView descriptionText;
    private QueryGoodsResp goodsResp;
    private QueryGoodsItem selectedGoods;
    /**
     * The process-wide ImageLoader singleton, paired with options that cache decoded images in
     * memory so revisited rows can reuse them.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Built when the fields are set up, before init posts, so the reply always has a handler to
     * arrive on.
     */
    private Handler goodsHandler = new SelectLuckMoneyHandler(this);

    public static ListView getGoodsListView(SelectLuckMoneyActivity a) {
        return a.goodsListView;
    }

    public static View getEmptyView(SelectLuckMoneyActivity a) {
        return a.emptyView;
    }

    public static QueryGoodsResp getGoodsResp(SelectLuckMoneyActivity a) {
        return a.goodsResp;
    }

    public static QueryGoodsResp setGoodsResp(SelectLuckMoneyActivity a, QueryGoodsResp resp) {
        return a.goodsResp = resp;
    }

    public static QueryGoodsItem getSelectedGoods(SelectLuckMoneyActivity a) {
        return a.selectedGoods;
    }

    public static void selectItem(SelectLuckMoneyActivity a, QueryGoodsItem item) {
        // Only one package is kept; a later pick replaces the earlier one.
        a.selectedGoods = item;
    }

    public static TextView getSelectedText(SelectLuckMoneyActivity a) {
        return a.selectedText;
    }

    public static TextView getDescriptionText(SelectLuckMoneyActivity a) {
        return a.descriptionText;
    }

    public static ImageLoader getImageLoader(SelectLuckMoneyActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(SelectLuckMoneyActivity a) {
        return a.imageOptions;
    }

    public static void loadGoods(SelectLuckMoneyActivity a, QueryGoodsResp resp) {
        // Each call sets a new adapter over resp.data, replacing the whole list rather than
        // merging into it; resp.data must not be null.
        a.goodsListView.setAdapter(new QueryGoodsAdapter(a, a, R.layout.item_query_goods, resp.data));
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_luck_money);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("选择红包套餐");
        goodsListView = (ListView) findViewById(R.id.goods_list_view);
        emptyView = findViewById(R.id.goods_empty);
        selectedText = (TextView) findViewById(R.id.goods_selected);
        descriptionText = (TextView) findViewById(R.id.goods_description);
        findViewById(R.id.back_imageView).setOnClickListener(new SelectLuckMoneyCloseClickListener(this));
        findViewById(R.id.goods_confirm).setOnClickListener(new SelectLuckMoneyConfirmClickListener(this));
        // String.valueOf turns a missing extra into the text "null" instead of throwing, so the
        // request is still sent.
        map.put("job_id", String.valueOf(getIntent().getStringExtra("jobId")));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/queryGoods", map, this, goodsHandler, QueryGoodsResp.class);
    }
}
