/*
 * Handles a tap on one district row by reporting the chosen city and district twice: as extras on
 * an Intent that opens PersonalIntensionActivity, and as a CityInfoListEvent posted on the default
 * EventBus. It then finishes the selection screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.AddressItem;
import dy.event.CityInfoListEvent;
import dy.job.IntentAreaActivity;
import dy.job.PersonalIntensionActivity;

import org.greenrobot.eventbus.EventBus;

class IntentAreaItemClickListener implements View.OnClickListener {

    /**
     * Used only to reach the owning activity, which holds the city id and name that are sent along
     * with the district.
     */
    final IntentAreaAdapter parent;
    final AddressItem addressItem;

    IntentAreaItemClickListener(IntentAreaAdapter adapter, AddressItem addressItem){
        this.parent=adapter;
        this.addressItem=addressItem;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(parent.activity, PersonalIntensionActivity.class);
        i.putExtra("city_name", IntentAreaActivity.getCityName(parent.activity));
        i.putExtra("city_id", IntentAreaActivity.getCityId(parent.activity));
        i.putExtra("distric_id", addressItem.district_id);
        i.putExtra("distric_name", addressItem.title);
        CityInfoListEvent cityInfoListEvent = new CityInfoListEvent();
        cityInfoListEvent.cityId = IntentAreaActivity.getCityId(parent.activity);
        cityInfoListEvent.cityName =IntentAreaActivity.getCityName(parent.activity);
        cityInfoListEvent.areaId = addressItem.district_id;
        cityInfoListEvent.areaName = addressItem.title;
        // The event is posted before the next screen starts and before this one finishes.
        EventBus.getDefault().post(cityInfoListEvent);
        parent.activity.startActivity(i);
        parent.activity.finish();

    }
}
