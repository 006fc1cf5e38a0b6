/*
 * Handles a SelectPersonFragment message by casting its object to BaseBean and taking no further
 * action. A message carrying a non-null object of another type throws ClassCastException at the
 * cast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.fragment.SelectPersonFragment;

public class SelectPersonBaseHandler extends Handler {
    final SelectPersonFragment fragment;

    public SelectPersonBaseHandler(SelectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        @SuppressWarnings("unused")
        BaseBean baseBean = (BaseBean) msg.obj;

    }

}
