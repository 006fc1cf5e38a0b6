/*
 * After an operation request, a success code of 1 toasts "操作成功" and refreshes the fragment; any
 * other code toasts the server's error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;

public class OperationRefreshHandler extends Handler {
    final HxEaseChatFragment fragment;
    public OperationRefreshHandler(HxEaseChatFragment fragment){
        super();
        this.fragment =fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean res = (BaseBean) msg.obj;
        if (res.success == 1) {
            MentionUtil.showToast(fragment.getActivity(), "操作成功");
            HxEaseChatFragment.refreshAfterOperation(fragment);
        } else {
            // The error goes to the toast as it is, and no refresh happens on failure.
            MentionUtil.showToast(fragment.getActivity(), res.error);
        }
    }
}
