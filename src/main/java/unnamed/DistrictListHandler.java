/*
 * Shows the district list for an address being chosen in the dialog. On a successful AddressResp
 * it slides the province and city views out and the district view in, and copies every returned
 * entry into a new AddressItemBean. It then sets an AddressAdapter on the district view whose taps
 * go to DistrictItemClick. A failed response only shows its error text as a toast.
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

public class DistrictListHandler extends Handler {
    /**
     * Package-visible so DistrictItemClick can read the activity through its parent handler.
     */
    final InputPersonalInfoActivity activity;
    
    public DistrictListHandler( InputPersonalInfoActivity _parent )
    {
       activity = _parent;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      AddressResp localAddressResp = (AddressResp)paramMessage.obj;
      // Any success value other than 1 skips the slides and the adapter change entirely.
      if (localAddressResp.success == 1)
      {
        // getProvinceListView and getCityListView both slide out while getDistrictListView slides in, all starting at once over 500 ms.
        InputPersonalInfoActivity.getSlideAnimator(activity).slideOut(InputPersonalInfoActivity.getProvinceListView(activity), 500L, 0L);
        InputPersonalInfoActivity.getSlideAnimator(activity).slideOut(InputPersonalInfoActivity.getCityListView(activity), 500L, 0L);
        InputPersonalInfoActivity.getSlideAnimator(activity).slideIn(InputPersonalInfoActivity.getDistrictListView(activity), 500L, 0L);
        // A fresh list per message keeps entries from earlier responses out of the new adapter.
        List<AddressItemBean> localList = new ArrayList<AddressItemBean>();
        int i;
        // An empty list still switches the views and leaves getDistrictListView with an empty adapter.
        for(i = 0; i < localAddressResp.list.size(); i++)
        {
          // Ten fields are copied per entry; the copies, not the response objects, go to the
          // adapter.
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
        AddressAdapter localAddressAdapter = new AddressAdapter(activity, localList, new DistrictItemClick(this));
        // The adapter is installed on getDistrictListView, not getCityListView as in the province and city handlers.
        InputPersonalInfoActivity.getDistrictListView(activity).setAdapter(localAddressAdapter);
      }
      else
      {
        // The district view is not shown in this branch.
        MentionUtil.showToast(activity, localAddressResp.error);
      }
    }
}
