/*
 * Receives the app-detail response on the main thread and stores it on the activity. When its code
 * is 1, it fills the detail views and the install and download controls; otherwise it toasts the
 * server message. The response is stored first because AppInstallClickListener and
 * AppDetailRefreshRunnable later read that same stored object.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AppDetailResp;
import dy.job.RecommendAppActivity;
import dy.util.MentionUtil;

/**
 * 感兴趣的APP详情获取成功回调
 */
public class AppDetailHandler extends Handler {

    final RecommendAppActivity activity;

    public AppDetailHandler(RecommendAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is cast without a check, so the sender must post an AppDetailResp; it replaces
        // any earlier stored response.
        RecommendAppActivity.setAppDetailResp(activity, (AppDetailResp) msg.obj);
        if (RecommendAppActivity.getAppDetailResp(activity).code == 1) {
            activity.imageLoader.displayImage(RecommendAppActivity.getAppDetailResp(activity).data.icon, RecommendAppActivity.getIconView(activity), RecommendAppActivity.getImageOptions(activity));
            RecommendAppActivity.getTitleView(activity).setText(RecommendAppActivity.getAppDetailResp(activity).data.title);
            RecommendAppActivity.getVersionView(activity).setText(RecommendAppActivity.getAppDetailResp(activity).data.version);
            RecommendAppActivity.getSizeView(activity).setText(RecommendAppActivity.getAppDetailResp(activity).data.size);
            RecommendAppActivity.getDesView(activity).setText(RecommendAppActivity.getAppDetailResp(activity).data.des);
            RecommendAppActivity.getShortDesView(activity).setText(RecommendAppActivity.getAppDetailResp(activity).data.des_short);
            // Install state is derived from data before the download button is refreshed.
            RecommendAppActivity.updateInstallState(activity, RecommendAppActivity.getAppDetailResp(activity).data);
            RecommendAppActivity.refreshDownloadButton(activity);
        } else {
            // Concatenating with "" turns msg into a String even when it is null.
            MentionUtil.showToast(activity, "" + RecommendAppActivity.getAppDetailResp(activity).msg);
        }
    }
}
