/*
 * Runs one Alipay payment for an order reply and posts the SDK's result string, with what 1, to
 * the handler the activity returns from getPayOrderHandler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import dy.bean.BaseBean;
import dy.dz.SelectPositionSetActivity;

class AlipayRunnable implements Runnable {
    final PayOrderHandler owner;
    final BaseBean bean;

    AlipayRunnable(PayOrderHandler owner, BaseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(owner.activity);
        // pay blocks until the payment flow ends, which is why PayOrderHandler runs this on a
        // thread of its own.
        String result = alipay.pay(bean.msg);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        SelectPositionSetActivity.getPayOrderHandler(owner.activity).sendMessage(msg);
    }
}
