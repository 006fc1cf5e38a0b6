package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.job.InputPersonalInfoActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;

public class AddressListHandler extends Handler {
    final InputPersonalInfoActivity activity;
    
    public AddressListHandler( InputPersonalInfoActivity _parent )
    {
       activity = _parent;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      // The response is stored on the activity, and every later step reads it back through c.
      InputPersonalInfoActivity.a(activity, (AddressResp)paramMessage.obj);
      if (InputPersonalInfoActivity.c(activity).success == 1)
      {
        // An existing list is cleared and reused, so anything holding that same list sees the new
        // contents. A new list is created only when none exists yet.
        if (InputPersonalInfoActivity.d(activity) == null) {
          InputPersonalInfoActivity.a(activity, new ArrayList());
        } else {
          InputPersonalInfoActivity.d(activity).clear();
        }
        // Each entry is copied field by field into a new bean. Unlike the province, city and
        // district handlers, city_id and is_hot are not copied.
        for(int i = 0; i < InputPersonalInfoActivity.c(activity).list.size(); i++)
        {
          AddressItemBean localAddressItemBean = new AddressItemBean();
          localAddressItemBean.province_id = InputPersonalInfoActivity.c(activity).list.get(i).province_id;
          localAddressItemBean.country_id = InputPersonalInfoActivity.c(activity).list.get(i).country_id;
          localAddressItemBean.title = InputPersonalInfoActivity.c(activity).list.get(i).title;
          localAddressItemBean.is_show = InputPersonalInfoActivity.c(activity).list.get(i).is_show;
          localAddressItemBean.order_index = InputPersonalInfoActivity.c(activity).list.get(i).order_index;
          localAddressItemBean.status = InputPersonalInfoActivity.c(activity).list.get(i).status;
          localAddressItemBean.addtime = InputPersonalInfoActivity.c(activity).list.get(i).addtime;
          localAddressItemBean.is_list = InputPersonalInfoActivity.c(activity).list.get(i).is_list;
          InputPersonalInfoActivity.d(activity).add(localAddressItemBean);
        }
      }
      else
      {
        // On failure the list from d is left as it was.
        MentionUtil.showToast(activity, InputPersonalInfoActivity.c(activity).error);
      }
    }
}
