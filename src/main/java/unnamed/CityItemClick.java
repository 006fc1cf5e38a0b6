package unnamed;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.job.InputPersonalInfoActivity;

class CityItemClick implements AddressAdapter.AddressItemClickEvent {
    final CityListHandler parent;
    
    CityItemClick( CityListHandler _parent )
    {
       parent = _parent;
    }
    
    public void eventType(AddressItemBean paramAddressItemBean)
    {
      // This is the only item click here that passes an id, through c, before the title is set
      // through b.
      InputPersonalInfoActivity.c(parent.activity, paramAddressItemBean.city_id);
      InputPersonalInfoActivity.b(parent.activity, paramAddressItemBean.title);
      int color = parent.activity.getResources().getColor(2131558416);
      // h selects the field: 0 for house_hold and 1 for present_address. Other values change
      // neither field.
      if (InputPersonalInfoActivity.h(parent.activity) == 0)
      {
        // The label and the stored value use the same j + " " + k text, for example "A B".
        InputPersonalInfoActivity.a(parent.activity, InputPersonalInfoActivity.i(parent.activity), InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity), color);
        InputPersonalInfoActivity.l(parent.activity).house_hold = (InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity));
      }
      else if (InputPersonalInfoActivity.h(parent.activity) == 1)
      {
        InputPersonalInfoActivity.a(parent.activity, InputPersonalInfoActivity.m(parent.activity), InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity), color);
        InputPersonalInfoActivity.l(parent.activity).present_address = (InputPersonalInfoActivity.j(parent.activity) + " " + InputPersonalInfoActivity.k(parent.activity));
      }
      // n is dismissed whatever the value of h.
      InputPersonalInfoActivity.n(parent.activity).dismiss();
    }
}
