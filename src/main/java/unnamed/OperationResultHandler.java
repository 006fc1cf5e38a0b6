/*
 * Only reports an operation result as a toast, showing "操作成功" for success code 1 or the server's
 * error otherwise, without touching fragment state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;

public class OperationResultHandler extends Handler {
    final HxEaseChatFragment fragment;
    public OperationResultHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean res = (BaseBean) msg.obj;
        if (res.success == 1) {
            MentionUtil.showToast(fragment.getActivity(), "操作成功");
        } else {
            MentionUtil.showToast(fragment.getActivity(), res.error);
        }
    }
}
