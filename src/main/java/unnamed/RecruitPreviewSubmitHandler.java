/*
 * Handles a JavaBaseBean reply. On code 1 it posts a MessageEvent on the default EventBus,
 * finishes the activity and dismisses its popup. Any other code shows the server's msg as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hyphenate.easeui.model.MessageEvent;

import dy.bean.JavaBaseBean;
import dy.dz.RecruitPreviewActivity;
import dy.util.MentionUtil;

import org.greenrobot.eventbus.EventBus;

public class RecruitPreviewSubmitHandler extends Handler {
    final RecruitPreviewActivity activity;

    public RecruitPreviewSubmitHandler( RecruitPreviewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        JavaBaseBean hbeEntity2 = ( JavaBaseBean ) msg.obj;
        if( hbeEntity2.code == 1 ) {
            MessageEvent me = new MessageEvent();
            // Subscribers can tell where the event came from by this resultStatus string.
            me.resultStatus = "RecruitPreviewActivity";
            EventBus.getDefault().post( me );
            activity.finish();
            RecruitPreviewActivity.getPopup( activity ).dismiss();
        } else {
            MentionUtil.showToast( activity, hbeEntity2.msg );
        }
    }
}
