/*
 * Posts the clicked merchant item on the default EventBus as a MerchantInfoEvent, so the
 * subscribers to that event decide what a row click does. MerchantListAdapter3 sets this listener
 * on each merchant row.
 */
package unnamed;

import android.view.View;

import dy.bean.MerchantInfoEvent;
import dy.bean.MerchantListDetailItem;

import org.greenrobot.eventbus.EventBus;

class MerchantInfoClickListener implements View.OnClickListener{

    final MerchantListAdapter3 adapter;
    final MerchantListDetailItem result;

    MerchantInfoClickListener(MerchantListAdapter3 adapter,
                              MerchantListDetailItem result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        MerchantInfoEvent event = new MerchantInfoEvent();
        event.info = result;
        EventBus.getDefault().post(event);
    }
}
