/*
 * Handles a tap on a province entry shown on the city view. It records the tapped title as the
 * area name, then writes the combined text into the household or present-address field and its
 * label, as getAddressType selects. Last, it dismisses the address dialog; unlike CityItemClick,
 * it stores no id.
 */
package unnamed;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.job.InputPersonalInfoActivity;

class ProvinceItemClick implements AddressAdapter.AddressItemClickEvent {
    /**
     * The handler that created this listener; only its activity field is read.
     */
    final ProvinceListHandler parent;
    
    ProvinceItemClick( ProvinceListHandler _parent )
    {
       parent = _parent;
    }
    
    public void eventType(AddressItemBean paramAddressItemBean)
    {
      // The tapped title becomes the area name that the combined text below is built from.
      InputPersonalInfoActivity.setAreaName(parent.activity, paramAddressItemBean.title);
      // The colour is looked up once and used by either branch.
      int color = parent.activity.getResources().getColor(R.color.base_color_text_green);
      // getAddressType chooses the target: 0 writes house_hold and 1 writes present_address. Any other value
      // updates nothing but still reaches the dismiss below.
      if (InputPersonalInfoActivity.getAddressType(parent.activity) == 0)
      {
        // The shown text and the stored field are the same getProvinceName + " " + getAreaName string, for example "A B".
        InputPersonalInfoActivity.setColoredText(parent.activity, InputPersonalInfoActivity.getHouseHoldText(parent.activity), InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity), color);
        InputPersonalInfoActivity.getResume(parent.activity).house_hold = (InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity));
      }
      else if (InputPersonalInfoActivity.getAddressType(parent.activity) == 1)
      {
        InputPersonalInfoActivity.setColoredText(parent.activity, InputPersonalInfoActivity.getPresentAddressText(parent.activity), InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity), color);
        InputPersonalInfoActivity.getResume(parent.activity).present_address = (InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity));
      }
      // The dialog is dismissed after every tap, so a single tap ends the selection.
      InputPersonalInfoActivity.getAddressDialog(parent.activity).dismiss();
    }
}
