/*
 * Stores the position-list reply on the appointment-detail activity and shows nothing here.
 * InterviewPositionPickClickListener builds the picker from the stored reply on its next tap. It
 * requests the list again while the reply or its data is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AllPositionResp;
import dy.dz.ChatAppointmentDetailActivity;

public class PositionResultHandler extends Handler {
    final ChatAppointmentDetailActivity activity;

    public PositionResultHandler(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ChatAppointmentDetailActivity.setAllPositions(activity, (AllPositionResp) msg.obj);
        if (ChatAppointmentDetailActivity.getAllPositions(activity) != null) {
            if (ChatAppointmentDetailActivity.getAllPositions(activity).data != null) {
            }
        }
    }
}
