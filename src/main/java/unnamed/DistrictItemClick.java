package unnamed;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.job.InputPersonalInfoActivity;

class DistrictItemClick implements AddressAdapter.AddressItemClickEvent {
    final DistrictListHandler parent;
    
    DistrictItemClick( DistrictListHandler _parent )
    {
       parent = _parent;
    }
    
    public void eventType(AddressItemBean paramAddressItemBean)
    {
      // Only the title is recorded here. No id is passed on.
      InputPersonalInfoActivity.b(parent.activity, paramAddressItemBean.title);
      int color = parent.activity.getResources().getColor(2131558416);
      // 0 in h targets house_hold and 1 targets present_address. Any other value skips both but
      // still dismisses n.
      if (InputPersonalInfoActivity.h(parent.activity) == 0)
      {
        // The displayed text and the stored field get the same j + " " + k string.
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
