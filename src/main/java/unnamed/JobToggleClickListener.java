/*
 * Click handler with two modes, chosen by whether titleView has text. When the text is empty, it
 * expands the group by making visible each view in the activity's position layout whose tag
 * matches an entry of that group, then gives titleView a title and a new background. When text is
 * present, it records the selection and posts a create-job request like CreateJobClickListener
 * does, but fills the activity's toggle parameter maps and sends the toggle create-job params to
 * the same handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dy.bean.CreateJobResp;
import dy.bean.MoreMerchantListResp;
import dy.controller.CommonController;
import dy.dz.DzMoreMerchantActivity;
import dy.util.SharedPreferenceUtil;

public class JobToggleClickListener implements View.OnClickListener {
	final DzMoreMerchantActivity activity;
	final TextView titleView;
	final MoreMerchantListResp resp;
	final int groupIndex;
	final int childIndex;

	public JobToggleClickListener(final DzMoreMerchantActivity pActivity,
			final TextView pTitleView,
			final MoreMerchantListResp pResp, final int pGroupIndex,
			final int pChildIndex) {
		this.activity = pActivity;
		this.titleView = pTitleView;
		this.resp = pResp;
		this.groupIndex = pGroupIndex;
		this.childIndex = pChildIndex;
	}

	@Override
	public void onClick(View v) {
		// Empty text marks the collapsed state; after the title is set below, later clicks take
		// the else branch.
		if (TextUtils.isEmpty(this.titleView.getText())) {

			// 展开
			for (int i = 0; i < this.resp.list.get(this.groupIndex).list
					.size(); i++) {
				// Tags are built as groupIndex + "-" + i, so group 2 with three entries shows the
				// views tagged "2-0", "2-1" and "2-2"; a tag with no matching view makes
				// findViewWithTag return null.
				DzMoreMerchantActivity.getPositionLayout(this.activity).findViewWithTag(
						this.groupIndex + "-" + i).setVisibility(
						View.VISIBLE);
			}

			this.titleView
					.setText(this.resp.list.get(this.groupIndex).list
							.get(11).title);
			// The new background is applied only when expanding; the else branch leaves titleView
			// unchanged.
			this.titleView
					.setBackgroundResource(R.drawable.white_8bg_selector);

		} else {
			// The job is picked by childIndex, which is fixed when the listener is created, not by
			// the title now shown.
			DzMoreMerchantActivity.setSelectedTitle(this.activity, this.resp.list.get(this.groupIndex).list
					.get(this.childIndex).title);
			DzMoreMerchantActivity.setSelectedPositionId(this.activity, this.resp.list.get(this.groupIndex).list
					.get(this.childIndex).position_id);
			DzMoreMerchantActivity.getToggleIndustryParams(this.activity)
					.put("industryId",
							SharedPreferenceUtil.getInfoString(
									this.activity, "industryId"));
			// Reads back the title set just above, so setSelectedTitle must come first.
			DzMoreMerchantActivity.getToggleTitleParams(this.activity).put("title",
					DzMoreMerchantActivity.getSelectedTitle(this.activity));
			DzMoreMerchantActivity.getTogglePositionParams(this.activity).put(
					"positionId",
					this.resp.list.get(this.groupIndex).list
							.get(this.childIndex).position_id);
			DzMoreMerchantActivity.getToggleStatusParams(this.activity).put("status", "nonepost");
			// Uses the same "positionid" preference key as CreateJobClickListener, so whichever
			// listener ran last decides the stored value.
			SharedPreferenceUtil.putInfoString(
					this.activity,
					"positionid",
					this.resp.list.get(this.groupIndex).list
							.get(this.childIndex).position_id);
			// The reply goes to the same create-job handler as CreateJobClickListener, parsed as a
			// CreateJobResp.
			CommonController.getInstance().post("http://api.recruit.example/company/createJob",
					DzMoreMerchantActivity.getToggleCreateJobParams(this.activity),this.activity,
					DzMoreMerchantActivity.getCreateJobHandler(this.activity) ,CreateJobResp.class);
		}
	}
}
