/*
 * Builds a ShareList from the loaded job's share data and passes it to the activity's toggleShare.
 * A click before the job, its list and its share data have all loaded is ignored.
 */
package unnamed;

import android.view.View;

import dy.bean.ShareList;
import dy.job.JobDetailActivityNewSecond;

public class ShareClickListener implements View.OnClickListener{
	private final JobDetailActivityNewSecond activity;

	public ShareClickListener(final JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.jobDetailResp==null||activity.jobDetailResp.list==null||activity.jobDetailResp.list.shareList==null) {
			return;
		}else {
			ShareList shareObject=new ShareList();
			shareObject.title=activity.jobDetailResp.list.shareList.title;
			shareObject.url=activity.jobDetailResp.list.shareList.url;
			// The share's body text comes from the content field, while the content field below is
			// built separately.
			shareObject.content_text=activity.jobDetailResp.list.shareList.content;
			shareObject.imgUrl=activity.jobDetailResp.list.shareList.imgUrl;
			// The plain-text form joins title and url with spaces, ending in a trailing space:
			// title "T" and url "u" give "T u ".
			shareObject.content=activity.jobDetailResp.list.shareList.title+" "+activity.jobDetailResp.list.shareList.url+" ";
			activity.toggleShare(shareObject);
		}
	}

}
