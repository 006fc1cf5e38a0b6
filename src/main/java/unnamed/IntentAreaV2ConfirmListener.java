/*
 * Confirms the districts picked on IntentAreaActivityV2 by joining their ids and titles into two
 * strings. It posts them, together with the city id and name, as a CityInfoListEvent on the
 * default EventBus and finishes the screen. With nothing selected it shows a toast and the screen
 * stays open.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.AddressItem;
import dy.event.CityInfoListEvent;
import dy.job.IntentAreaActivityV2;

import org.greenrobot.eventbus.EventBus;

public class IntentAreaV2ConfirmListener implements View.OnClickListener {
    final IntentAreaActivityV2 activity;

    public IntentAreaV2ConfirmListener(IntentAreaActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (IntentAreaActivityV2.getSelectedAreas(activity) != null && IntentAreaActivityV2.getSelectedAreas(activity).size() > 0) {
            String areaId = "";
            String areaName = "";
            for (int i = 0; i < IntentAreaActivityV2.getSelectedAreas(activity).size(); i++) {
                // Every id is followed by a comma, and that trailing comma is kept, so ids 3 and 7
                // give "3,7,". Titles are joined with a full-width comma instead.
                areaId += ((AddressItem) IntentAreaActivityV2.getSelectedAreas(activity).get(i)).district_id + ",";
                areaName += ((AddressItem) IntentAreaActivityV2.getSelectedAreas(activity).get(i)).title + "，";
            }
            // Drops only the title string's last full-width comma, so titles A and B give "A，B";
            // the id string keeps its trailing comma.
            areaName = areaName
                    .substring(0, areaName.length() - 1);
            CityInfoListEvent cityInfoListEvent = new CityInfoListEvent();
            cityInfoListEvent.cityId = IntentAreaActivityV2.getCityId(activity);
            cityInfoListEvent.cityName = IntentAreaActivityV2.getCityName(activity);
            cityInfoListEvent.areaId = areaId;
            cityInfoListEvent.areaName = areaName;
            EventBus.getDefault().post(cityInfoListEvent);
            activity.finish();
        } else {
            Toast.makeText(activity, "请至少选择一个地区", Toast.LENGTH_SHORT).show();
        }
    }
}
