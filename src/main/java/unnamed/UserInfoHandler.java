/*
 * Handler that fills in the contact and visitor section of the position details screen from a
 * UserInfoForPositionResp carried as the message object. When success is 1, it parses the talk and
 * guest counts into the activity's talkCount and guest fields and highlights the matching labels
 * when the counts are positive. It then shows up to four avatar thumbnails per list through the
 * activity's image loader, hiding unused slots. Any other success value leaves the screen
 * untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import dy.bean.UserInfoForPositionResp;
import dy.dz.PositionDetailsActivity;

public class UserInfoHandler extends Handler {

	final PositionDetailsActivity activity;
	
	public UserInfoHandler(final PositionDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message object must be a UserInfoForPositionResp; another type throws
		// ClassCastException, and a null object fails when success is read.
		UserInfoForPositionResp resp = (UserInfoForPositionResp) msg.obj;
		if (resp.success == 1) {
			// An empty count string keeps the previous value on the activity; a non-numeric string
			// makes Integer.valueOf throw NumberFormatException.
			if (!TextUtils.isEmpty(resp.list.talk_count)) {
				activity.talkCount = Integer.valueOf(resp.list.talk_count);
			}
			if (!TextUtils.isEmpty(resp.list.guest_count)) {
				activity.guest = Integer.valueOf(resp.list.guest_count);
			}
			// Labels change only for positive counts, so a count of zero keeps the label's current
			// text and colour.
			if (activity.talkCount > 0) {
				activity.tvContract4.setText("截止目前共沟通"
						+ activity.talkCount + "人");
				activity.tvContract4.setTextColor(activity.getResources()
						.getColor(R.color.count_highlight));
			}
			if (activity.guest > 0) {
				activity.tvResume4.setText(activity.guest + "人最近浏览过你的职位");
				activity.tvResume4.setTextColor(activity.getResources()
						.getColor(R.color.count_highlight));
			}
			// A null or empty talk list leaves every avatar slot exactly as it was.
			if (resp.list.talk_list != null && resp.list.talk_list.size() > 0) {
				// Each branch sets the visibility of all four slots, so a later response with
				// fewer entries hides slots that an earlier one showed. A list of size n shows
				// slots 1 to n and hides the rest.
				if (resp.list.talk_list.size() == 1) {
					activity.ivContract1.setVisibility(View.VISIBLE);
					activity.ivContract2.setVisibility(View.GONE);
					activity.ivContract3.setVisibility(View.GONE);
					activity.ivContract4.setVisibility(View.GONE);
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(0).logo,
							activity.ivContract1,
							activity.getOptions());
				} else if (resp.list.talk_list.size() == 2) {
					activity.ivContract1.setVisibility(View.VISIBLE);
					activity.ivContract2.setVisibility(View.VISIBLE);
					activity.ivContract3.setVisibility(View.GONE);
					activity.ivContract4.setVisibility(View.GONE);
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(0).logo,
							activity.ivContract1,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(1).logo,
							activity.ivContract2,
							activity.getOptions());
				} else if (resp.list.talk_list.size() == 3) {
					activity.ivContract1.setVisibility(View.VISIBLE);
					activity.ivContract2.setVisibility(View.VISIBLE);
					activity.ivContract3.setVisibility(View.VISIBLE);
					activity.ivContract4.setVisibility(View.GONE);

					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(0).logo,
							activity.ivContract1,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(1).logo,
							activity.ivContract2,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(2).logo,
							activity.ivContract3,
							activity.getOptions());
				} else {
					// Four or more entries fill all four slots with only the first four entries.
					// For example, a list of 6 shows entries 0 to 3 and ignores entries 4 and 5.
					activity.ivContract1.setVisibility(View.VISIBLE);
					activity.ivContract2.setVisibility(View.VISIBLE);
					activity.ivContract3.setVisibility(View.VISIBLE);
					activity.ivContract4.setVisibility(View.VISIBLE);
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(0).logo,
							activity.ivContract1,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(1).logo,
							activity.ivContract2,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(2).logo,
							activity.ivContract3,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.talk_list.get(3).logo,
							activity.ivContract4,
							activity.getOptions());
				}
			}
			// Visitor avatars follow the same slot rules as the talk list, filling ivResume1 to
			// ivResume4. A null or empty list leaves those slots unchanged.
			if (resp.list.visitor_list != null
					&& resp.list.visitor_list.size() > 0) {
				if (resp.list.visitor_list.size() == 1) {
					activity.ivResume1.setVisibility(View.VISIBLE);
					activity.ivResume2.setVisibility(View.GONE);
					activity.ivResume3.setVisibility(View.GONE);
					activity.ivResume4.setVisibility(View.GONE);
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(0).logo,
							activity.ivResume1,
							activity.getOptions());
				} else if (resp.list.visitor_list.size() == 2) {
					activity.ivResume1.setVisibility(View.VISIBLE);
					activity.ivResume2.setVisibility(View.VISIBLE);
					activity.ivResume3.setVisibility(View.GONE);
					activity.ivResume4.setVisibility(View.GONE);
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(0).logo,
							activity.ivResume1,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(1).logo,
							activity.ivResume2,
							activity.getOptions());
				} else if (resp.list.visitor_list.size() == 3) {
					activity.ivResume1.setVisibility(View.VISIBLE);
					activity.ivResume2.setVisibility(View.VISIBLE);
					activity.ivResume3.setVisibility(View.VISIBLE);
					activity.ivResume4.setVisibility(View.GONE);

					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(0).logo,
							activity.ivResume1,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(1).logo,
							activity.ivResume2,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(2).logo,
							activity.ivResume3,
							activity.getOptions());
				} else {
					activity.ivResume1.setVisibility(View.VISIBLE);
					activity.ivResume2.setVisibility(View.VISIBLE);
					activity.ivResume3.setVisibility(View.VISIBLE);
					activity.ivResume4.setVisibility(View.VISIBLE);
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(0).logo,
							activity.ivResume1,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(1).logo,
							activity.ivResume2,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(2).logo,
							activity.ivResume3,
							activity.getOptions());
					activity.getImageLoader().displayImage(
							resp.list.visitor_list.get(3).logo,
							activity.ivResume4,
							activity.getOptions());
				}
			}
		}
	}
}
