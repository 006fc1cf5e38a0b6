/*
 * Handles a JavaBaseBean reply. Code 1 reloads the preview through getData, code 3 shows the
 * server's msg as a toast, and every other code is ignored without feedback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.dz.RecruitPreviewActivity;
import dy.util.MentionUtil;

public class RecruitPreviewCodeHandler extends Handler {
    final RecruitPreviewActivity activity;

    public RecruitPreviewCodeHandler( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        JavaBaseBean hbeEntity = ( JavaBaseBean ) msg.obj;
        if( hbeEntity.code == 1 ) {
            activity.getData();
        } else if( hbeEntity.code == 3 ) {
            MentionUtil.showToast( activity, hbeEntity.msg );
        }
    }
}
