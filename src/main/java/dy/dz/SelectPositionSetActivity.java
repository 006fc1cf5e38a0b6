/*
 * Sells a package for a hot position and pays for it through WeChat. onCreate registers for
 * EventBus events and posts the shared request map to the package endpoint, and the reply goes to
 * packageListHandler. Handler and listener classes outside the activity then store the response,
 * package list, selection, prices and coupon through the static accessors, and call updatePrice to
 * redraw the total. startWeChatPay turns an order response into a WeChat PayReq, and the outcome
 * comes back as a BaseResp event. A success opens AddRecruitActivityV2 with the position extras
 * this screen was started with and closes this screen; a coupon choice comes back through
 * onActivityResult with result code 21.
 */
package dy.dz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dy.bean.ResumeOrderPhpResp;
import dy.bean.SelectPositionSetResp;
import dy.bean.SetList;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.PositionSetDataHandler;
import unnamed.PositionOrderHandler;
import unnamed.PayOrderHandler;
import unnamed.PositionSetCloseListener;
import unnamed.PositionSetFirstTabListener;
import unnamed.CouponSelectClickListener;
import unnamed.PositionSetSecondTabListener;
import unnamed.PositionPayClickListener;
import unnamed.PayResultHandler2;
import unnamed.SetListAdapter;

/**
 * 购买套餐
 */
public class SelectPositionSetActivity extends BaseActivity{

    private TextView titleText,totalPriceText,packageDescText,priceLabel,discountText;
    private ImageView backButton,checkA,checkB;

    private ListView packageList;
    private ArrayList<SetList> packageItems;
    private SetList selectedPackage;
    /**
     * Starts at row 0; outside classes change it through setSelectedIndex.
     */
    private int selectedIndex = 0;
    private SetListAdapter packageAdapter;

    private BootstrapButton payButton;
    private RelativeLayout discountLayout,couponLayout,couponEntry,payEntry;
    private IWXAPI wxApi;
    private SelectPositionSetResp resp;
    /**
     * onActivityResult parses originalPrice with Double.valueOf, so it must be stored through
     * setOriginalPrice before a coupon result arrives; a null value there throws
     * NullPointerException.
     */
    private String basePrice,originalPrice,couponId;
    /**
     * Set on the first successful WeChat result and never cleared, so a repeated success event
     * cannot open AddRecruitActivityV2 a second time.
     */
    private boolean paying=false;
    /**
     * Read from the start intent in init and passed on unchanged to AddRecruitActivityV2 after
     * payment.
     */
    private String positionTitle,industryId,positionId;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_position_set);
    }

    @Override
    public void init() {
        titleText = (TextView)findViewById(R.id.title_text);
        discountText=(TextView)findViewById(R.id.tv_discount);
        backButton = (ImageView)findViewById(R.id.back_button);
        packageList=(ListView)findViewById(R.id.set_list);
        discountLayout=(RelativeLayout)findViewById(R.id.rl_discount);
        couponLayout=(RelativeLayout)findViewById(R.id.rl_discount_a);
        packageDescText=(TextView)findViewById(R.id.tv_package_des);
        // The field names are crossed with the ids: priceLabel holds tv_toatl while totalPriceText
        // holds price_label, and both total calculations write into totalPriceText.
        priceLabel=(TextView)findViewById(R.id.tv_toatl);
        totalPriceText=(TextView)findViewById(R.id.price_label);
        couponEntry=(RelativeLayout)findViewById(R.id.rl_coupon_select);
        payEntry=(RelativeLayout)findViewById(R.id.rl_pay);
        checkA=(ImageView)findViewById(R.id.iv_check);
        checkB=(ImageView)findViewById(R.id.iv_check_b);
        payButton = (BootstrapButton)findViewById(R.id.bt_pay);
        industryId = getIntent().getStringExtra("industry_id");
        positionTitle = getIntent().getStringExtra("PositionTitle");
        positionId= getIntent().getStringExtra("positionid");
        // The IWXAPI instance through which startWeChatPay sends its PayReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        titleText.setText("火爆职位");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new PositionSetCloseListener(this));

        // Both coupon views, the pay row and the pay button hand their clicks to outside listener
        // classes that work through the static accessors.
        couponEntry.setOnClickListener(new PositionSetFirstTabListener(this));
        couponLayout.setOnClickListener(new CouponSelectClickListener(this));
        payEntry.setOnClickListener(new PositionSetSecondTabListener(this));
        payButton.setOnClickListener(new PositionPayClickListener(this));
    }
    /**
     * 获取数据
     */
    public void getData() {
        // Sends whatever the inherited map holds; the reply is parsed as SelectPositionSetResp and
        // delivered to packageListHandler.
        CommonController.getInstance().post("https://api.recruitapp.example/CompanyJob/choose_position_package", map, this, packageListHandler,SelectPositionSetResp.class);
    }
    /**
     * 跟新页面
     * @param price
     */
    private void refreshTotalPrice(String price){
        // Subtracts the coupon price from the package price with BigDecimal.valueOf, which works
        // from each double's decimal text: "0.3" minus "0.1" shows 0.2元 rather than the
        // 0.19999999999999998 that plain double subtraction gives. With no coupon_info nothing is
        // taken off. resp must already be set, and both strings must parse, or Double.valueOf
        // throws.
        double realPrice=BigDecimal.valueOf(Double.valueOf(price)).subtract(BigDecimal.valueOf(resp.list.coupon_info!=null? Double.valueOf(resp.list.coupon_info.price):0)).doubleValue();
        totalPriceText.setText(realPrice + "元");
    }
    /**
     *
     * 微信支付异步返回
     * @param event
     */
    @Subscribe
    public void onEventMainThread(BaseResp event) {
        Log.i("aab","event.getType() = "+event.getType());
        Log.i("aab","event.errCode = "+event.errCode);
        // Only responses of type 5 are acted on; any other type, and any errCode not matched
        // below, leaves payButton as it is.
        if (event.getType() == 5) {
            // Each failure branch shows its message and re-enables payButton so the user can pay
            // again.
            if(event.errCode==-2){
                MentionUtil.showToast(this,"取消支付");
                payButton.setEnabled(true);
            }else if(event.errCode==0){
                if(!paying){
                    paying=true;

                    Toast.makeText(this,"支付成功",Toast.LENGTH_LONG).show();
                    Intent intent=new Intent(SelectPositionSetActivity.this,AddRecruitActivityV2.class);
                    // from is forwarded only when the start intent carried a non-empty value.
                    if(!TextUtils.isEmpty(getIntent().getStringExtra("from"))){
                        intent.putExtra("from",getIntent().getStringExtra("from"));
                    }
                    intent.putExtra("PositionTitle",positionTitle);
                    // String concatenation turns a missing industry_id into the text "null", while
                    // positionid is passed as it is and may be null.
                    intent.putExtra("industry_id",""+industryId);
                    intent.putExtra("positionid",positionId);
                    // Request code 100 is the one that onActivityResult answers with
                    // setResult(101).
                    startActivityForResult(intent,100);
                    finish();
                    payButton.setEnabled(true);
                }
            }else if(event.errCode==-5){
                MentionUtil.showToast(this,"版本不支持");
                payButton.setEnabled(true);
            }        else if(event.errCode==-3){
                MentionUtil.showToast(this,"发送失败，稍后重试");
                payButton.setEnabled(true);
            }       else if(event.errCode==-1){
                MentionUtil.showToast(this,"一般错误，稍后重试");
                payButton.setEnabled(true);
            }
        }
    }
    /**
     * 进来时候调用的回调函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
 /**
     * 发起微信支付
     */
    public void startWeChatPay(ResumeOrderPhpResp resp){
        // The toast appears before the request is built, so it shows even if building fails.
        Toast.makeText(SelectPositionSetActivity.this,"获取订单中...",Toast.LENGTH_SHORT).show();
        try{
            // Every field except packageValue is copied from the order response; packageValue is
            // the fixed literal "Sign=WXPay".
            PayReq req = new PayReq();
            req.appId			= resp.list.appid;
            req.partnerId		= resp.list.partnerid;
            req.prepayId		= resp.list.prepayid;
            req.nonceStr		= resp.list.noncestr;
            req.timeStamp		= resp.list.timestamp;
            req.packageValue	= "Sign=WXPay";
            req.sign			= resp.list.sign;
            wxApi.sendReq(req);
        }catch(Exception e){
            Log.e("PAY_GET", "异常："+e.getMessage());
            Toast.makeText(SelectPositionSetActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /*
   获取套餐数据回调
     */
    private Handler packageListHandler=new PositionSetDataHandler(SelectPositionSetActivity.this);
    /**
     * Built with this activity in field initializers; outside classes fetch them through the
     * getters below so they can receive order and payment replies.
     */
    private Handler packageDetailHandler = new PositionOrderHandler(SelectPositionSetActivity.this);
    private Handler wxPayHandler = new PayOrderHandler(SelectPositionSetActivity.this);
    private Handler payOrderHandler = new PayResultHandler2(SelectPositionSetActivity.this);
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("resultcode="+resultCode);
        // Result code 21 carries coupon_id and coupon_price, and the total is recomputed from
        // originalPrice: "30" with a coupon of "5" shows "优惠 -5.0元" and 25.0元. data must be
        // non-null here.
        if(resultCode==21){
            couponId=data.getStringExtra("coupon_id");
            String couponPrice=data.getStringExtra("coupon_price");
            double price=Double.valueOf(originalPrice);
            double discount=Double.valueOf(couponPrice);
            discountText.setText("优惠 -"+discount+"元");
            totalPriceText.setText(BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(discount)).doubleValue()+"元");
        }
        // Checked separately from the coupon branch: when AddRecruitActivityV2 returns, this
        // screen passes result 101 to its own caller and closes.
        if(requestCode==100){
            setResult(101);
            finish();
        }
    }

    /**
     * Static accessors for the outside handler and listener classes; each setter returns the value
     * it stored.
     */
    public static String getBasePrice(SelectPositionSetActivity activity) {
        return activity.basePrice;
    }

    public static ImageView getCheckA(SelectPositionSetActivity activity) {
        return activity.checkA;
    }

    public static ImageView getCheckB(SelectPositionSetActivity activity) {
        return activity.checkB;
    }

    public static String getCouponId(SelectPositionSetActivity activity) {
        return activity.couponId;
    }

    public static RelativeLayout getCouponLayout(SelectPositionSetActivity activity) {
        return activity.couponLayout;
    }

    public static RelativeLayout getDiscountLayout(SelectPositionSetActivity activity) {
        return activity.discountLayout;
    }

    public static TextView getDiscountText(SelectPositionSetActivity activity) {
        return activity.discountText;
    }

    public static String getIndustryId(SelectPositionSetActivity activity) {
        return activity.industryId;
    }

    public static String getPositionId(SelectPositionSetActivity activity) {
        return activity.positionId;
    }

    public static String getPositionTitle(SelectPositionSetActivity activity) {
        return activity.positionTitle;
    }

    public static String getOriginalPrice(SelectPositionSetActivity activity) {
        return activity.originalPrice;
    }

    public static SetListAdapter getPackageAdapter(SelectPositionSetActivity activity) {
        return activity.packageAdapter;
    }

    public static TextView getPackageDescText(SelectPositionSetActivity activity) {
        return activity.packageDescText;
    }

    public static TextView getPriceLabel(SelectPositionSetActivity activity) {
        return activity.priceLabel;
    }

    public static Handler getPackageDetailHandler(SelectPositionSetActivity activity) {
        return activity.packageDetailHandler;
    }

    public static Handler getWxPayHandler(SelectPositionSetActivity activity) {
        return activity.wxPayHandler;
    }

    public static Handler getPayOrderHandler(SelectPositionSetActivity activity) {
        return activity.payOrderHandler;
    }

    public static ArrayList<SetList> getPackageItems(SelectPositionSetActivity activity) {
        return activity.packageItems;
    }

    public static ListView getPackageList(SelectPositionSetActivity activity) {
        return activity.packageList;
    }

    public static BootstrapButton getPayButton(SelectPositionSetActivity activity) {
        return activity.payButton;
    }

    public static SelectPositionSetResp getResp(SelectPositionSetActivity activity) {
        return activity.resp;
    }

    public static int getSelectedIndex(SelectPositionSetActivity activity) {
        return activity.selectedIndex;
    }

    public static String setBasePrice(SelectPositionSetActivity activity, String value) {
        activity.basePrice = value;
        return value;
    }

    public static String setCouponId(SelectPositionSetActivity activity, String value) {
        activity.couponId = value;
        return value;
    }

    public static String setOriginalPrice(SelectPositionSetActivity activity, String value) {
        activity.originalPrice = value;
        return value;
    }

    public static SetListAdapter setPackageAdapter(SelectPositionSetActivity activity, SetListAdapter value) {
        activity.packageAdapter = value;
        return value;
    }

    public static ArrayList<SetList> setPackageItems(SelectPositionSetActivity activity, ArrayList<SetList> value) {
        activity.packageItems = value;
        return value;
    }

    public static SelectPositionSetResp setResp(SelectPositionSetActivity activity, SelectPositionSetResp value) {
        activity.resp = value;
        return value;
    }

    public static int setSelectedIndex(SelectPositionSetActivity activity, int value) {
        activity.selectedIndex = value;
        return value;
    }

    public static SetList setSelectedPackage(SelectPositionSetActivity activity, SetList value) {
        activity.selectedPackage = value;
        return value;
    }

    /**
     * Lets outside classes redraw the total; it dereferences resp.list, so setResp must have run
     * first.
     */
    public static void updatePrice(SelectPositionSetActivity activity, String price) {
        activity.refreshTotalPrice(price);
    }
}
