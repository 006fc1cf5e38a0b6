package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import dy.bean.BaseBean;
import dy.dz.SelectSetActivity;
import dy.event.AliyRespEvent;
import dy.pay.aliypay.PayResult;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;

// 支付宝订单：在子线程调起支付，结果回到主线程以 AliyRespEvent 交回页面（套餐页与红包支付页共用）
public class SetPayOrderHandler extends Handler {
    final Activity activity;

    public SetPayOrderHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        final BaseBean bean = (BaseBean) msg.obj;
        if (bean == null || bean.success != 1) {
            if (activity instanceof SelectSetActivity) {
                SelectSetActivity.getPayButton((SelectSetActivity) activity).setEnabled(true);
            }
            MentionUtil.showToast(activity, bean == null ? "网络异常，请稍后重试" : bean.error);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AliyRespEvent event = new AliyRespEvent();
                event.resultStatus = new PayResult(new PayTask(activity).pay(bean.msg)).getResultStatus();
                post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(event);
                    }
                });
            }
        }).start();
    }
}
