/*
 * Adds or removes the city list's header view on request. A message with what equal to 1 removes
 * the header from the sort list view, and any other value adds it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import dy.job.IntentCityActivity;

public class IntentCityHeaderHandler extends Handler {

    final IntentCityActivity activity;

    public IntentCityHeaderHandler(IntentCityActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==1)
        {
            IntentCityActivity.getSortListView(activity).removeHeaderView(IntentCityActivity.getHeaderView(activity));
            // Logs at error level each time the header is removed.
            Log.e("aab","need to remove headview");
        }
        else {
            IntentCityActivity.getSortListView(activity).addHeaderView(IntentCityActivity.getHeaderView(activity));
        }

    }
}
