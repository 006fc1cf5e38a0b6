package unnamed;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.job.InputPersonalInfoActivity;

class ProvinceItemClick implements AddressAdapter.AddressItemClickEvent {
    final ProvinceListHandler parent;
    
    ProvinceItemClick( ProvinceListHandler _parent )
    {
       parent = _parent;
    }
    
    public void eventType(AddressItemBean paramAddressItemBean)
    {
      // Only the title is passed on. Unlike CityItemClick, no id is recorded.
      InputPersonalInfoActivity.b(parent.activity, paramAddressItemBean.title);
      int color = parent.activity.getResources().getColor(2131558416);
      // h chooses the target: 0 writes house_hold and 1 writes present_address. Any other value
      // updates nothing but still reaches the dismiss below.
      if (InputPersonalInfoActivity.h(parent.activity) == 0)
      {
        // The shown text and the stored field are the same j + " " + k string, for example "A B".
        InputPersonalInfoActivity.a(parent.activity, InputPersonalInfoActivity.i(parent.activity), InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity), color);
        InputPersonalInfoActivity.l(parent.activity).house_hold = (InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity));
      }
      else if (InputPersonalInfoActivity.h(parent.activity) == 1)
      {
        InputPersonalInfoActivity.a(parent.activity, InputPersonalInfoActivity.m(parent.activity), InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity), color);
        InputPersonalInfoActivity.l(parent.activity).present_address = (InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity));
      }
      InputPersonalInfoActivity.n(parent.activity).dismiss();
    }
}
