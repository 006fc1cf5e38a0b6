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
      // This is the only item click here that passes an id, through setCityId, before the title is set
      // through setAreaName.
      InputPersonalInfoActivity.setCityId(parent.activity, paramAddressItemBean.city_id);
      InputPersonalInfoActivity.setAreaName(parent.activity, paramAddressItemBean.title);
      int color = parent.activity.getResources().getColor(R.color.base_color_text_green);
      // getAddressType selects the field: 0 for house_hold and 1 for present_address. Other values change
      // neither field.
      if (InputPersonalInfoActivity.getAddressType(parent.activity) == 0)
      {
        // The label and the stored value use the same getProvinceName + " " + getAreaName text, for example "A B".
        InputPersonalInfoActivity.setColoredText(parent.activity, InputPersonalInfoActivity.getHouseHoldText(parent.activity), InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity), color);
        InputPersonalInfoActivity.getResume(parent.activity).house_hold = (InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity));
      }
      else if (InputPersonalInfoActivity.getAddressType(parent.activity) == 1)
      {
        InputPersonalInfoActivity.setColoredText(parent.activity, InputPersonalInfoActivity.getPresentAddressText(parent.activity), InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity), color);
        InputPersonalInfoActivity.getResume(parent.activity).present_address = (InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity));
      }
      // getAddressDialog is dismissed whatever the value of getAddressType.
      InputPersonalInfoActivity.getAddressDialog(parent.activity).dismiss();
    }
}
