/*
 * Builds the city list from an AddressResp message. On success it slides the province view out and
 * the city view in, and copies each returned entry into a new AddressItemBean. It then installs an
 * AddressAdapter on the city view whose taps go to CityItemClick, which reaches the activity
 * through this handler's field. On failure only the response's error is toasted, and the views
 * stay as they were.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.job.InputPersonalInfoActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListHandler extends Handler {
    /**
     * Package-visible so CityItemClick can reach the activity through its parent handler.
     */
    final InputPersonalInfoActivity activity;
    
    public CityListHandler( InputPersonalInfoActivity _parent )
    {
       activity = _parent;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      AddressResp localAddressResp = (AddressResp)paramMessage.obj;
      // The slides and the adapter swap happen only when success equals 1.
      if (localAddressResp.success == 1)
      {
        // Same as ProvinceListHandler: getProvinceListView slides out and getCityListView slides in together over 500 ms.
        InputPersonalInfoActivity.getSlideAnimator(activity).slideOut(InputPersonalInfoActivity.getProvinceListView(activity), 500L, 0L);
        InputPersonalInfoActivity.getSlideAnimator(activity).slideIn(InputPersonalInfoActivity.getCityListView(activity), 500L, 0L);
        // A new list is built on every message, so entries from an earlier response never carry
        // over.
        List<AddressItemBean> localList = new ArrayList<AddressItemBean>();
        int i;
        for(i = 0; i < localAddressResp.list.size(); i++)
        {
          // Each copy takes ten fields, including city_id, which CityItemClick later stores with
          // setCityId.
          AddressItemBean localAddressItemBean = new AddressItemBean();
          localAddressItemBean.city_id = localAddressResp.list.get(i).city_id;
          localAddressItemBean.is_hot = localAddressResp.list.get(i).is_hot;
          localAddressItemBean.province_id = localAddressResp.list.get(i).province_id;
          localAddressItemBean.country_id = localAddressResp.list.get(i).country_id;
          localAddressItemBean.title = localAddressResp.list.get(i).title;
          localAddressItemBean.is_show = localAddressResp.list.get(i).is_show;
          localAddressItemBean.order_index = localAddressResp.list.get(i).order_index;
          localAddressItemBean.status = localAddressResp.list.get(i).status;
          localAddressItemBean.addtime = localAddressResp.list.get(i).addtime;
          localAddressItemBean.is_list = localAddressResp.list.get(i).is_list;
          localList.add(localAddressItemBean);
        }
        // The new adapter replaces whatever is on getCityListView, and CityItemClick handles its clicks.
        AddressAdapter localAddressAdapter = new AddressAdapter(activity, localList, new CityItemClick(this));
        InputPersonalInfoActivity.getCityListView(activity).setAdapter(localAddressAdapter);
      }
      else
      {
        MentionUtil.showToast(activity, localAddressResp.error);
      }
    }
}
