/*
 * Shares the given content to QQ. It fills the share parameters from the ShareList. If the QQ
 * client is installed, it sends the share with the activity as result listener and closes the
 * share dialog; otherwise it only shows a toast that QQ is missing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import dy.bean.ShareList;
import dy.job.JobDetailActivityNewSecond;

public class QQShareClickListener implements View.OnClickListener {
    final JobDetailActivityNewSecond activity;
    final ShareList shareList;

    public QQShareClickListener(JobDetailActivityNewSecond activity, ShareList shareList) {
        this.activity = activity;
        this.shareList = shareList;
    }

    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setComment("推荐");
        sp.setTitle(shareList.title);
        sp.setUrl(shareList.url);
        sp.setTitleUrl(shareList.url);
        // The QQ text comes from content, while the QZone share sends content_text.
        sp.setText(shareList.content);
        sp.setImageUrl(shareList.imgUrl);

        Platform platform = ShareSDK.getPlatform (activity, QQ.NAME);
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
