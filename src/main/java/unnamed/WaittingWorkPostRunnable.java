/*
 * Runnable that posts the activity's map as request parameters through CommonController. It asks
 * for a WaittingWorkResp, and the result is routed to the handler returned by
 * getWaittingWorkHandler.
 */
package unnamed;

import dy.bean.WaittingWorkResp;
import dy.controller.CommonController;
import dy.job.InputPersonalInitActivity;

public class WaittingWorkPostRunnable implements Runnable {
    final InputPersonalInitActivity activity;

    public WaittingWorkPostRunnable(InputPersonalInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The request is issued on whatever thread runs this, and map is read at that moment, not
        // when the runnable is built.
        CommonController.getInstance().post("http://api.jobs.example/User/getWaittingWork", activity.map, activity,
                InputPersonalInitActivity.getWaittingWorkHandler(activity),
                WaittingWorkResp.class);
    }
}
