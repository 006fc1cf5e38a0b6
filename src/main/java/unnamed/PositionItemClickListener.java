/*
 * Handles a click on one position in the grouped position list, found by its industry group index
 * and its position index within resp. When the screen was opened from job search, it opens the job
 * list for that position and the saved city, then closes. Otherwise it adds the position to the
 * shared selection, up to five, and refreshes the selection views and the confirm button's count.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.DzPositionResp;
import dy.dz.AllPositionAcitvity;
import dy.job.JobListActivity;
import dy.util.SharedPreferenceUtil;

public class PositionItemClickListener implements View.OnClickListener {
    final AllPositionAcitvity activity;
    /**
     * The response and both indices are captured per item, so each listener always resolves the
     * same entry of resp.
     */
    final DzPositionResp resp;
    final int groupIndex;
    final int positionIndex;

    public PositionItemClickListener(AllPositionAcitvity activity, DzPositionResp resp, int groupIndex,
            int positionIndex) {
        this.activity = activity;
        this.resp = resp;
        this.groupIndex = groupIndex;
        this.positionIndex = positionIndex;
    }

    @Override
    public void onClick(View v) {
        //判断是否是从找工作页面进来的
        if (TextUtils.equals(AllPositionAcitvity.getSource(activity), "findJob")) {
            Intent intent = new Intent(activity, JobListActivity.class);
            intent.putExtra("city_name",
                    SharedPreferenceUtil.getInfoString(activity, "selectCityName"));
            intent.putExtra("positionid",
                    resp.list.industries.get(groupIndex).positions.get(positionIndex).position_id);
            intent.putExtra("title",
                    resp.list.industries.get(groupIndex).positions.get(positionIndex).title);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // The bottom bar and line are shown on every click in selection mode, even when the
            // position is rejected below.
            AllPositionAcitvity.getBottomBar(activity).setVisibility(View.VISIBLE);
            AllPositionAcitvity.getBottomLine(activity).setVisibility(View.VISIBLE);
            // Duplicates are found with List.contains, that is, by the item's equals method.
            if (AllPositionAcitvity.getSelectedPositions(activity)
                    .contains(resp.list.industries.get(groupIndex).positions.get(positionIndex))) {
                Toast.makeText(activity, "您已选择了该职位", Toast.LENGTH_SHORT).show();
            } else if (AllPositionAcitvity.getSelectedPositions(activity).size() >= 5) {
                Toast.makeText(activity, "您最多选择5个职位", Toast.LENGTH_SHORT).show();
            } else {
                AllPositionAcitvity.getSelectedPositions(activity)
                        .add(resp.list.industries.get(groupIndex).positions.get(positionIndex));

                AllPositionAcitvity.updateSelectedPositions(activity, AllPositionAcitvity.getSelectedPositions(activity));
                // The label shows the new count out of 5; for example, the third pick shows 3/5.
                AllPositionAcitvity.getConfirmButton(activity)
                        .setText("确定（ " + AllPositionAcitvity.getSelectedPositions(activity).size() + "/5 ）");
            }
        }
    }
}
