/*
 * Handler for the person-selection screen that casts each delivered message's obj to BaseBean and
 * does nothing further with it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.SelectPersonActivity;

public class BaseResponseHandler extends Handler {

    final SelectPersonActivity activity;

    public BaseResponseHandler(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean bean = (BaseBean) msg.obj;
    }
}
