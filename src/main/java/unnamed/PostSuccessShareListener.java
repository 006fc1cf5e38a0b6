/*
 * Builds a ShareList from the post-success activity's title, URL, description and image, then
 * hands it to the activity's share dialog.
 */
package unnamed;

import android.view.View;

import dy.bean.ShareList;
import dy.dz.PostSuccessActivity;

public class PostSuccessShareListener implements View.OnClickListener {
    final PostSuccessActivity activity;

    public PostSuccessShareListener(PostSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ShareList shareList = new ShareList();
        shareList.title = activity.getShareTitle(activity);
        shareList.url = activity.getShareUrl(activity);
        shareList.content_text = activity.getShareContent(activity);
        shareList.imgUrl = activity.getShareImgUrl(activity);
        // content joins title and URL with spaces; title T and URL U give "T U " with a trailing
        // space.
        shareList.content = activity.getShareTitle(activity) + " " + activity.getShareUrl(activity) + " ";
        activity.showShareDialog(activity, shareList);
    }
}
