/*
 * Waits three seconds on a Timer, then asks the server to broadcast the company's jobs to people
 * near the stored position, and shows the answer in a dialog. ScanPeopleNearbyTask is scheduled in
 * init, and message 1 on handler ends the wait. That cancels the timer and posts company_id, lat
 * and lng. The reply goes to broadcastHandler, which builds the dialog through
 * ScanPeopleDialogHolder. The static getters let those outside classes reach the private handler
 * and dialog.
 */
package dy.dz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.Timer;

import unnamed.ScanPeopleDialogHolder;
import unnamed.ScanPeopleNearbyTask;

/** "一键广播": scans for a few seconds, then broadcasts the company's jobs to the people nearby and shows how it went. */
public class ScanPeopleNearbyActivity extends BaseActivity {

    private final Timer timer = new Timer();
    private Dialog dialog;

    private final Handler broadcastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            dialog = new Dialog(ScanPeopleNearbyActivity.this);
            new ScanPeopleDialogHolder(ScanPeopleNearbyActivity.this, dialog,
                    bean == null ? "网络异常" : bean.success == 1 ? bean.msg : bean.error);
            dialog.show();
        }
    };

    /** The scan's end (message 1 from the timer task): send the broadcast. */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                timer.cancel();
                map.put("company_id", SharedPreferenceUtil.getInfoString(ScanPeopleNearbyActivity.this, "companyid"));
                map.put("lat", SharedPreferenceUtil.getInfoString(ScanPeopleNearbyActivity.this, "curLat"));
                map.put("lng", SharedPreferenceUtil.getInfoString(ScanPeopleNearbyActivity.this, "curLng"));
                CommonController.getInstance().post("http://api.recruit.example/company/broadcastNearby", map,
                        ScanPeopleNearbyActivity.this, broadcastHandler, BaseBean.class);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_scan_people_nearby);
    }

    @Override
    public void init() {
        timer.schedule(new ScanPeopleNearbyTask(this), 3000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the pending task from firing after the screen is gone; a cancelled
        // Timer can never schedule again.
        timer.cancel();
        super.onDestroy();
    }

    public static Dialog getDialog(ScanPeopleNearbyActivity a) {
        return a.dialog;
    }

    public static Handler getHandler(ScanPeopleNearbyActivity a) {
        return a.handler;
    }
}
