/*
 * When a job entry is clicked, reads the entry at groupIndex and childIndex of the merchant list
 * response and records its title and position id as the activity's selection. It then fills the
 * activity's industry, title, position and status parameter maps, saves the position id in shared
 * preferences, and posts the create-job request. The reply arrives as a CreateJobResp at the
 * activity's create-job handler.
 */
package unnamed;

import android.view.View;

import dy.bean.CreateJobResp;
import dy.bean.MoreMerchantListResp;
import dy.controller.CommonController;
import dy.dz.DzMoreMerchantActivity;
import dy.util.SharedPreferenceUtil;

public class CreateJobClickListener implements View.OnClickListener {
	final DzMoreMerchantActivity activity;
	final MoreMerchantListResp resp;
	/**
	 * groupIndex picks the outer entry of resp.list and childIndex the job inside it; both must be
	 * in range or every get call throws IndexOutOfBoundsException.
	 */
	final int groupIndex;
	final int childIndex;

	public CreateJobClickListener(final DzMoreMerchantActivity pActivity,
			final MoreMerchantListResp pResp, final int pGroupIndex,
			final int pChildIndex) {
		this.activity = pActivity;
		this.resp = pResp;
		this.groupIndex = pGroupIndex;
		this.childIndex = pChildIndex;
	}

	@Override
	public void onClick(View v) {
		DzMoreMerchantActivity.setSelectedTitle(this.activity, this.resp.list.get(this.groupIndex).list
				.get(this.childIndex).title);
		DzMoreMerchantActivity.setSelectedPositionId(this.activity, this.resp.list.get(this.groupIndex).list
				.get(this.childIndex).position_id);
		// The industry id comes from shared preferences, not from the clicked entry, so it must
		// have been saved under "industryId" earlier.
		DzMoreMerchantActivity.getIndustryParams(this.activity)
				.put("industryId",
						SharedPreferenceUtil.getInfoString(this.activity,
								"industryId"));
		// The title is read back from the activity, so this must stay after setSelectedTitle
		// above.
		DzMoreMerchantActivity.getTitleParams(this.activity).put("title",
				DzMoreMerchantActivity.getSelectedTitle(this.activity));
		DzMoreMerchantActivity.getPositionParams(this.activity).put(
				"positionId",
				this.resp.list.get(this.groupIndex).list
						.get(this.childIndex).position_id);
		DzMoreMerchantActivity.getStatusParams(this.activity).put("status", "nonepost");
		// Saved under the key "positionid", which is lower case, unlike the "positionId" request
		// parameter above.
		SharedPreferenceUtil.putInfoString(this.activity, "positionid",
				this.resp.list.get(this.groupIndex).list
						.get(this.childIndex).position_id);
		CommonController.getInstance().post("http://api.recruit.example/company/createJob",
				DzMoreMerchantActivity.getCreateJobParams(this.activity),this.activity,
				DzMoreMerchantActivity.getCreateJobHandler(this.activity) ,CreateJobResp.class);
	}
}
