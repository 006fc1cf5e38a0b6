/*
 * Reacts to an AddressResp message sent to it. On success it slides the province view out and the
 * city view in, and copies each returned entry into a new AddressItemBean. It then sets an
 * AddressAdapter on the city view whose taps go to ProvinceItemClick. On failure it only toasts
 * the response's error.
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

public class ProvinceListHandler extends Handler {
	/**
	 * Package-visible so ProvinceItemClick can reach the activity through this handler.
	 */
	final InputPersonalInfoActivity activity;
    
    public ProvinceListHandler( InputPersonalInfoActivity _param )
    {
       activity = _param;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      AddressResp localAddressResp = (AddressResp)paramMessage.obj;
      // Only success equal to 1 changes the views; any other value reaches the toast.
      if (localAddressResp.success == 1)
      {
        // Both slides start at once, with no delay and a duration of 500 ms: getProvinceListView moves out and getCityListView
        // moves in.
        InputPersonalInfoActivity.getSlideAnimator(activity).slideOut(InputPersonalInfoActivity.getProvinceListView(activity), 500L, 0L);
        InputPersonalInfoActivity.getSlideAnimator(activity).slideIn(InputPersonalInfoActivity.getCityListView(activity), 500L, 0L);
        // Built fresh for each message, so an earlier response's entries are never mixed in.
        List<AddressItemBean> localList = new ArrayList<AddressItemBean>();
      	int i;
        for(i = 0; i < localAddressResp.list.size(); i++)
        {
          // Ten fields, including city_id and is_hot, are copied into each new bean.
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
        AddressAdapter localAddressAdapter = new AddressAdapter(activity, localList, new ProvinceItemClick(this));
        // The adapter goes on the city view, replacing any adapter already set there.
        InputPersonalInfoActivity.getCityListView(activity).setAdapter(localAddressAdapter);
      }
      else
      {
        MentionUtil.showToast(activity, localAddressResp.error);
      }
    }
}
