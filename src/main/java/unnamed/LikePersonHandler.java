/*
 * Shows the liked persons on ILikePersonActivity only when the LikePersonResp has success 1 and a
 * non-empty list; a failed or empty reply is dropped without any message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.LikePersonResp;
import dy.dz.ILikePersonActivity;

public class LikePersonHandler
        extends Handler {
    final ILikePersonActivity activity;

    public LikePersonHandler(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        LikePersonResp resp = (LikePersonResp) message.obj;
        if (resp.success == 1 && resp.list != null && resp.list.size() > 0) {
            ILikePersonActivity.showLikePersons(this.activity, resp);
        }

    }
}
