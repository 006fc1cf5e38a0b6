/*
 * Reports a request result. Code 1 and any unlisted code toast the server message, while code 2
 * opens the fragment's dialog with its prepared content.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.MentionUtil;

public class MentionHandler extends Handler {
    final HxEaseChatFragment fragment;
    public MentionHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean baseBean = (BaseBean) msg.obj;
        // A null msg is shown as the text "null".
        if (baseBean.success == 1) {
            MentionUtil.showToast(fragment.getActivity(), "" + baseBean.msg);
        } else if (baseBean.success == 2) {
            fragment.showDialog(HxEaseChatFragment.getDialogContent(fragment));
        } else {
            MentionUtil.showToast(fragment.getActivity(), "" + baseBean.msg);
        }
    }
}
