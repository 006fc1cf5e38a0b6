/*
 * Sells a recruiting package and takes payment either through WeChat or through a result delivered
 * as an AliyRespEvent. onCreate registers for EventBus events and posts the shared request map to
 * the package endpoint, and the reply goes to packageListHandler. Handler and listener classes
 * outside the activity store the response, package list, selection and price through the static
 * accessors, and call updatePrice to redraw the total. startWeChatPay turns an order response into
 * a WeChat PayReq. Both payment outcomes return as EventBus events, and a success in either closes
 * the screen.
 */
package dy.dz;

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
import dy.bean.SelectSetResp;
import dy.bean.SetList;
import dy.controller.CommonController;
import dy.event.AliyRespEvent;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.SelectSetDataHandler;
import unnamed.SelectSetOrderHandler;
import unnamed.SetPayOrderHandler;
import unnamed.SelectSetBackListener;
import unnamed.SetCouponEntryListener;
import unnamed.SetCheckAListener;
import unnamed.SetPayListener;
import unnamed.SetPackageListAdapter;

/**
 * 购买套餐
 */
public class SelectSetActivity extends BaseActivity{

    private TextView titleText,totalPriceText,priceLabel,discountText;
    private ImageView backButton,checkA,checkB;

    private ListView packageList;
    private ArrayList<SetList> packageItems;
    private SetList selectedPackage;
    private int selectedIndex = 0;
    private SetPackageListAdapter packageAdapter;

    private BootstrapButton payButton;
    private RelativeLayout discountLayout,couponEntry,payEntry;
    private IWXAPI wxApi;
    private SelectSetResp resp;
    /**
     * Stored by outside classes through setPrice; inside this class only getPrice reads it.
     */
    private String price;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_set);
    }

    @Override
    public void init() {
        titleText = (TextView)findViewById(R.id.title_text);
        discountText=(TextView)findViewById(R.id.tv_discount);
        backButton = (ImageView)findViewById(R.id.back_button);
        packageList=(ListView)findViewById(R.id.set_list);
        discountLayout=(RelativeLayout)findViewById(R.id.rl_discount);
        // Here priceLabel is bound to tv_package_des, and the computed total goes into
        // totalPriceText, which is bound to price_label.
        priceLabel=(TextView)findViewById(R.id.tv_package_des);
        totalPriceText=(TextView)findViewById(R.id.price_label);
        couponEntry=(RelativeLayout)findViewById(R.id.rl_coupon_select);
        payEntry=(RelativeLayout)findViewById(R.id.rl_pay);
        checkA=(ImageView)findViewById(R.id.iv_check);
        checkB=(ImageView)findViewById(R.id.iv_check_b);
        payButton = (BootstrapButton)findViewById(R.id.bt_pay);

        // The IWXAPI instance through which startWeChatPay sends its PayReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        titleText.setText("购买套餐");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new SelectSetBackListener(this));

        couponEntry.setOnClickListener(new SetCouponEntryListener(this));
        // Clicks on the pay row go to SetCheckAListener and clicks on the coupon row go to
        // SetCouponEntryListener; both act on this activity through the static accessors.
        payEntry.setOnClickListener(new SetCheckAListener(this));
        payButton.setOnClickListener(new SetPayListener(this));
    }
    /**
     * 获取数据
     */
    public void getData() {
        // Sends whatever the inherited map holds; the reply is parsed as SelectSetResp and
        // delivered to packageListHandler.
        CommonController.getInstance().post("https://api.recruitapp.example/FastRecruit/choosePackage", map, this, packageListHandler,SelectSetResp.class);
    }
    /**
     * 跟新页面
     * @param price
     */
    private void refreshTotalPrice(String price){
        // Here coupon is multiplied in as a factor rather than subtracted, so a price of "50" with
        // a coupon of 1 shows 50.0元. resp must be set first, and price must parse, or
        // Double.valueOf throws.
        double realPrice=BigDecimal.valueOf(Double.valueOf(price)).multiply(BigDecimal.valueOf(resp.list.coupon)).doubleValue();
        totalPriceText.setText(realPrice + "元");
    }
    /*
   获取套餐数据回调
     */
    private Handler packageListHandler=new SelectSetDataHandler(SelectSetActivity.this);
    /**
     * Built with this activity in field initializers; outside classes fetch them through
     * getCouponHandler and getPayOrderHandler so they can receive replies.
     */
    private Handler couponHandler = new SelectSetOrderHandler(SelectSetActivity.this);
    private Handler payOrderHandler = new SetPayOrderHandler(SelectSetActivity.this);
    /**
     *
     * 阿里异步返回结果
     * @param event
     */
    @Subscribe
    public void onEventMainThread(AliyRespEvent event) {
        // TextUtils.equals is null-safe, so a null resultStatus falls to the failure branch.
        // "9000" closes the screen; "8000" only reports that the result is being confirmed and
        // leaves payButton as it is; every other value reports failure and re-enables the button.
        if(TextUtils.equals(event.resultStatus, "9000")){
            Toast.makeText(this,"支付成功",Toast.LENGTH_LONG).show();
            finish();
            payButton.setEnabled(true);
        }else if(TextUtils.equals(event.resultStatus, "8000")){
            MentionUtil.showToast(this, "支付结果确认中");
        }else{
            MentionUtil.showToast(this, "支付失败");
            payButton.setEnabled(true);
        }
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
        // Only type 5 is handled: failures re-enable payButton, and an errCode not matched leaves
        // it unchanged. There is no guard flag, so each success event calls finish again.
        if (event.getType() == 5) {
            if(event.errCode==-2){
                MentionUtil.showToast(this,"取消支付");
                payButton.setEnabled(true);
            }else if(event.errCode==0){
                Toast.makeText(this,"支付成功",Toast.LENGTH_LONG).show();
                finish();
                payButton.setEnabled(true);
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
        // Registered here and unregistered at the start of onDestroy, before super.onDestroy runs.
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
        Toast.makeText(SelectSetActivity.this,"获取订单中...",Toast.LENGTH_SHORT).show();
        try{
            // All fields except the fixed packageValue "Sign=WXPay" come from the order response;
            // any exception is logged and shown as a toast.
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
            Toast.makeText(SelectSetActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Static accessors for the outside handler and listener classes; each setter returns the value
     * it stored.
     */
    public static RelativeLayout getDiscountLayout(SelectSetActivity activity) {
        return activity.discountLayout;
    }

    public static TextView getDiscountText(SelectSetActivity activity) {
        return activity.discountText;
    }

    public static SetPackageListAdapter getPackageAdapter(SelectSetActivity activity) {
        return activity.packageAdapter;
    }

    public static ArrayList<SetList> getPackageItems(SelectSetActivity activity) {
        return activity.packageItems;
    }

    public static ListView getPackageList(SelectSetActivity activity) {
        return activity.packageList;
    }

    public static BootstrapButton getPayButton(SelectSetActivity activity) {
        return activity.payButton;
    }

    public static TextView getPriceLabel(SelectSetActivity activity) {
        return activity.priceLabel;
    }

    public static SelectSetResp getResp(SelectSetActivity activity) {
        return activity.resp;
    }

    public static int getSelectedIndex(SelectSetActivity activity) {
        return activity.selectedIndex;
    }

    public static ImageView getCheckA(SelectSetActivity activity) {
        return activity.checkA;
    }

    public static ImageView getCheckB(SelectSetActivity activity) {
        return activity.checkB;
    }

    public static String getPrice(SelectSetActivity activity) {
        return activity.price;
    }

    public static Handler getPayOrderHandler(SelectSetActivity activity) {
        return activity.payOrderHandler;
    }

    public static Handler getCouponHandler(SelectSetActivity activity) {
        return activity.couponHandler;
    }

    public static SetPackageListAdapter setPackageAdapter(SelectSetActivity activity, SetPackageListAdapter value) {
        activity.packageAdapter = value;
        return value;
    }

    public static ArrayList<SetList> setPackageItems(SelectSetActivity activity, ArrayList<SetList> value) {
        activity.packageItems = value;
        return value;
    }

    public static String setPrice(SelectSetActivity activity, String value) {
        activity.price = value;
        return value;
    }

    public static SelectSetResp setResp(SelectSetActivity activity, SelectSetResp value) {
        activity.resp = value;
        return value;
    }

    public static SetList setSelectedPackage(SelectSetActivity activity, SetList value) {
        activity.selectedPackage = value;
        return value;
    }

    public static int setSelectedIndex(SelectSetActivity activity, int value) {
        activity.selectedIndex = value;
        return value;
    }

    /**
     * Lets outside classes redraw the total; refreshTotalPrice reads resp.list.coupon, so setResp
     * must have run first.
     */
    public static void updatePrice(SelectSetActivity activity, String price) {
        activity.refreshTotalPrice(price);
    }
}
