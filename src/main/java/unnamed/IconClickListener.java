/*
 * Handles a click on a job icon cell by first saving the fragment's current city to preferences.
 * It then opens either the job list filtered by the cell's industry and position or, for the "全部"
 * (all) cell, the full position picker.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.FindJobIconItem;
import dy.dz.AllPositionAcitvity;
import dy.fragment.FindJobFragment;
import dy.job.JobListActivity;
import dy.util.SharedPreferenceUtil;

class IconClickListener implements View.OnClickListener{

    final FindJobIconAdapter adapter;
    final FindJobIconItem result;

    IconClickListener(FindJobIconAdapter adapter,
                      FindJobIconItem result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The city id and name are saved on every click, for both branches, before any screen
        // starts.
        SharedPreferenceUtil.putInfoString(adapter.fragment.context, "selectCityId", FindJobFragment.getCityId(adapter.fragment));
        SharedPreferenceUtil.putInfoString(adapter.fragment.context, "selectCityName", FindJobFragment.getCityName(adapter.fragment));
        if(!TextUtils.equals("全部", result.title)){
            Intent intent = new Intent(adapter.fragment.activity, JobListActivity.class);
            intent.putExtra("city_name", FindJobFragment.getCityName(adapter.fragment));
            intent.putExtra("industryId", result.industry_id);
            intent.putExtra("positionid",result.position_id);
            // The "附近" (nearby) cell still sends its own ids but is given the title "全部"; every
            // other cell keeps its own title.
            if("附近".equals(result.title)){
                intent.putExtra("title", "全部");
            }else{
                intent.putExtra("title", result.title);
            }
            adapter.fragment.startActivity(intent);
        }else{
            Intent intent = new Intent(adapter.fragment.activity, AllPositionAcitvity.class);
            // The only extra here is from = "findJob"; no city or ids are passed to the picker.
            intent.putExtra("from", "findJob");
            adapter.fragment.startActivity(intent);
        }
    }
}
