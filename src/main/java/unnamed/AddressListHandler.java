/*
 * Handles an AddressResp message on the handler's thread and turns it into the activity's province
 * list. The response is kept on the activity. On success, the list reached through getProvinceList
 * is refilled with fresh AddressItemBean copies, and on failure the response's error text is shown
 * as a toast. No view or adapter is touched here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.job.InputPersonalInfoActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;

public class AddressListHandler extends Handler {
    /**
     * Activity whose stored response and province list this handler reads and writes.
     */
    final InputPersonalInfoActivity activity;
    
    public AddressListHandler( InputPersonalInfoActivity _parent )
    {
       activity = _parent;
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      // The response is stored on the activity, and every later step reads it back through getProvinceResp.
      InputPersonalInfoActivity.setProvinceResp(activity, (AddressResp)paramMessage.obj);
      // Only a success value of exactly 1 counts as success; 0 or any other value goes to the
      // toast branch.
      if (InputPersonalInfoActivity.getProvinceResp(activity).success == 1)
      {
        // The existing list object is cleared and reused rather than replaced, so a new one is
        // only created when none exists yet; an empty response list leaves it empty.
        if (InputPersonalInfoActivity.getProvinceList(activity) == null) {
          InputPersonalInfoActivity.setProvinceList(activity, new ArrayList());
        } else {
          InputPersonalInfoActivity.getProvinceList(activity).clear();
        }
        for(int i = 0; i < InputPersonalInfoActivity.getProvinceResp(activity).list.size(); i++)
        {
          // Each entry is copied into a new bean, so the province list holds its own objects
          // rather than the response's items.
          AddressItemBean localAddressItemBean = new AddressItemBean();
          localAddressItemBean.province_id = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).province_id;
          localAddressItemBean.country_id = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).country_id;
          localAddressItemBean.title = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).title;
          localAddressItemBean.is_show = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).is_show;
          localAddressItemBean.order_index = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).order_index;
          localAddressItemBean.status = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).status;
          localAddressItemBean.addtime = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).addtime;
          localAddressItemBean.is_list = InputPersonalInfoActivity.getProvinceResp(activity).list.get(i).is_list;
          InputPersonalInfoActivity.getProvinceList(activity).add(localAddressItemBean);
        }
      }
      else
      {
        // On failure the list from getProvinceList is left as it was.
        MentionUtil.showToast(activity, InputPersonalInfoActivity.getProvinceResp(activity).error);
      }
    }
}
