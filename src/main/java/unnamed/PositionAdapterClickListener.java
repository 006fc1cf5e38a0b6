/*
 * Reacts to a position picked in the expandable grid. Unless the screen was opened with "from"
 * equal to "FinishInfo", it stores the choice in DzSelectPositionActivity and posts a check
 * request whose reply goes to the activity's check handler. When opened from "FinishInfo", it
 * returns the choice as the activity result and closes.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.litesuits.http.log.HttpLog;

import dy.adapter.ExpandGridAdapter;
import dy.bean.CheckPositionResp;
import dy.controller.CommonController;
import dy.dz.DzSelectPositionActivity;

public class PositionAdapterClickListener implements	ExpandGridAdapter.OnAdapterClick{
	final DzSelectPositionActivity.OnItemClick click;
	final int position;

	public PositionAdapterClickListener(DzSelectPositionActivity.OnItemClick click, int position) {
		this.click = click;
		this.position = position;
	}

	@Override
	public void OnAdapterClick(int index, String data, String positionId) {
		HttpLog.e("onClick" + index + data);
		if (!TextUtils.equals(this.click.activity.getIntent().getStringExtra("from"),
	                      "FinishInfo")) {
	    DzSelectPositionActivity.setPositionTitle(this.click.activity, data);
	    // The adapter index is stored as the industry id in String form, so index 3 gives "3".
	    DzSelectPositionActivity.setIndustryId(this.click.activity, index + "");
	    DzSelectPositionActivity.setPositionId(this.click.activity, positionId + "");
	    // position_id goes into the check parameters before the post sends the activity's post
	    // parameters.
	    DzSelectPositionActivity.getCheckParams(this.click.activity).put("position_id",
	                                           positionId);
	    CommonController.getInstance().post("http://api.recruit.example/CompanyJob/check_position",
	                                               DzSelectPositionActivity.getPostParams(this.click.activity), this.click.activity,
	                                               DzSelectPositionActivity.getCheckPositionHandler(this.click.activity),
	                                               CheckPositionResp.class);
	}else {
	    Intent intent = new Intent();
	    intent.putExtra("positionid", positionId + "");
	    intent.putExtra("title", data);
	    // industry_title comes from the item at this listener's position. industry_id comes from
	    // the item at the selected index, read at click time.
	    intent.putExtra("industry_title",DzSelectPositionActivity.OnItemClick.getPositionData(click).showPositionDataItem.get(position).title);
	    intent.putExtra("industry_id", (DzSelectPositionActivity.OnItemClick.getPositionData(click).showPositionDataItem.get(DzSelectPositionActivity.OnItemClick.getSelectedIndex(click))).industry_id + "");
	    // The data intent is returned with result code 0.
	    this.click.activity.setResult(0, intent);
	    this.click.activity.finish();
	    }
	}

}
