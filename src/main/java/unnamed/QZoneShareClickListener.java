/*
 * Shares the given content to QZone in the same way as the QQ button. Parameters come from the
 * ShareList; the share is sent and the dialog closed when the client check passes, and otherwise a
 * toast says QQ is not installed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import dy.bean.ShareList;
import dy.job.JobDetailActivityNewSecond;

public class QZoneShareClickListener implements View.OnClickListener {
    final JobDetailActivityNewSecond activity;
    final ShareList shareList;

    public QZoneShareClickListener(JobDetailActivityNewSecond activity, ShareList shareList) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareList.title);
        // Uses content_text, unlike the QQ share, which sends content.
        sp.setText(shareList.content_text);
        sp.setUrl(shareList.url);
        sp.setTitleUrl(shareList.url);
        sp.setComment("推荐");
        sp.setImageUrl(shareList.imgUrl);
        Platform platform = ShareSDK.getPlatform (activity, QZone.NAME);
        // When the client check fails, the share dialog stays open, since dismiss runs only in the
        // success branch.
        if (platform.isClientValid()) {
            platform.setPlatformActionListener(activity);
            platform.share(sp);
            activity.getShareDialog(activity).dismiss();
        } else {
            Toast.makeText(activity, "您未安装QQ",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
