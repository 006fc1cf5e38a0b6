/*
 * Handles a tap on one position cell of the position list, identified by industry and position
 * index into the response. When the screen was opened with fromType "findJob", it opens the job
 * list for that position and closes. Otherwise it passes the tap to the activity's selectPosition.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dy.bean.DzPositionResp;
import dy.dz.MorePositionAcitvity;
import dy.job.JobListActivity;
import dy.util.SharedPreferenceUtil;

public class PositionItemClickListener2 implements View.OnClickListener {
    final MorePositionAcitvity activity;
    final DzPositionResp resp;
    final int industryIndex;
    final int positionIndex;
    final TextView textView;

    public PositionItemClickListener2(MorePositionAcitvity activity, DzPositionResp resp, int industryIndex, int positionIndex, TextView textView) {
        this.activity = activity;
        this.resp = resp;
        this.industryIndex = industryIndex;
        this.positionIndex = positionIndex;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // In the "findJob" case the city comes from the shared preference key "selectCityName",
        // and the position's id and title come from the response entry at the two indexes.
        if (TextUtils.equals(MorePositionAcitvity.getFromType(this.activity), "findJob")) {
            Intent intent = new Intent(this.activity, JobListActivity.class);
            intent.putExtra("city_name", SharedPreferenceUtil.getInfoString(this.activity, "selectCityName"));
            intent.putExtra("positionid", this.resp.list.industries.get(industryIndex).positions.get(positionIndex).position_id);
            intent.putExtra("title", this.resp.list.industries.get(industryIndex).positions.get(positionIndex).title);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            // The tapped cell's TextView and the resolved position item are passed along so the
            // activity can mark the selection and style that cell.
            MorePositionAcitvity.selectPosition(this.activity, this.industryIndex, this.positionIndex, this.resp, this.textView, this.resp.list.industries.get(this.industryIndex).positions.get(this.positionIndex));
        }

    }
}
