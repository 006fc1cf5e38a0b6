/*
 * Handles a JavaBaseBean reply. Code 1 reloads the preview through getData; every other code shows
 * the server's msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.dz.RecruitPreviewActivity;
import dy.util.MentionUtil;

public class RecruitPreviewRefreshHandler extends Handler {
    final RecruitPreviewActivity activity;

    public RecruitPreviewRefreshHandler( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        // msg.obj must be a JavaBaseBean, or the cast throws.
        JavaBaseBean baseBean = ( JavaBaseBean ) msg.obj;
        if( baseBean.code == 1 ) {
            activity.getData();
        } else {
            MentionUtil.showToast( activity, baseBean.msg );
        }
    }
}
