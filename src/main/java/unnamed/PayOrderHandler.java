/*
 * Receives an order reply and, when its success is 1, starts the Alipay payment on a new thread
 * through AlipayRunnable; other replies are dropped with no message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.SelectPositionSetActivity;

public class PayOrderHandler extends Handler {
    final SelectPositionSetActivity activity;

    public PayOrderHandler(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a BaseBean whose msg field holds the order string that AlipayRunnable
        // passes to PayTask.
        final  BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            Runnable payRunnable = new AlipayRunnable(this, baseBean);

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
}
