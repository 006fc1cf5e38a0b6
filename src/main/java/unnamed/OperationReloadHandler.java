/*
 * Shows the result of an operation request. Success code 1 toasts "操作成功" and runs the fragment's
 * post-operation refresh; any other code toasts the server's error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;

public class OperationReloadHandler extends Handler {
    final HxEaseChatFragment fragment;
    public OperationReloadHandler(HxEaseChatFragment fragment){
        super();
        this.fragment =fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean res = (BaseBean) msg.obj;
        if (res.success == 1) {
            MentionUtil.showToast(fragment.getActivity(), "操作成功");
            // The refresh follows the toast, so it runs only after success.
            HxEaseChatFragment.refreshAfterOperation(fragment);
        } else {
            MentionUtil.showToast(fragment.getActivity(), res.error);
        }
    }
}
