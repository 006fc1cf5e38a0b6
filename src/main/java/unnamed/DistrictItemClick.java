/*
 * Handles a tap on a district entry in the address dialog. It records the tapped title as the area
 * name, then writes the combined address into the resume's household or present-address field and
 * its label, as getAddressType selects. Last, it dismisses the address dialog.
 */
package unnamed;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.job.InputPersonalInfoActivity;

class DistrictItemClick implements AddressAdapter.AddressItemClickEvent {
    /**
     * The handler that created this listener; only its activity field is used.
     */
    final DistrictListHandler parent;
    
    DistrictItemClick( DistrictListHandler _parent )
    {
       parent = _parent;
    }
    
    public void eventType(AddressItemBean paramAddressItemBean)
    {
      // The district title replaces whatever area name was set before, such as a city title.
      InputPersonalInfoActivity.setAreaName(parent.activity, paramAddressItemBean.title);
      // The colour is resolved once and used by whichever branch runs.
      int color = parent.activity.getResources().getColor(R.color.base_color_text_green);
      // 0 in getAddressType targets house_hold and 1 targets present_address. Any other value skips both but
      // still dismisses getAddressDialog.
      if (InputPersonalInfoActivity.getAddressType(parent.activity) == 0)
      {
        // The displayed text and the stored field get the same getProvinceName + " " + getAreaName string.
        InputPersonalInfoActivity.setColoredText(parent.activity, InputPersonalInfoActivity.getHouseHoldText(parent.activity), InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity), color);
        // For a province name A and a district titled C, both the label and house_hold become "A
        // C".
        InputPersonalInfoActivity.getResume(parent.activity).house_hold = (InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity));
      }
      else if (InputPersonalInfoActivity.getAddressType(parent.activity) == 1)
      {
        InputPersonalInfoActivity.setColoredText(parent.activity, InputPersonalInfoActivity.getPresentAddressText(parent.activity), InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity), color);
        InputPersonalInfoActivity.getResume(parent.activity).present_address = (InputPersonalInfoActivity.getProvinceName(parent.activity) + " " + InputPersonalInfoActivity.getAreaName(parent.activity));
      }
      InputPersonalInfoActivity.getAddressDialog(parent.activity).dismiss();
    }
}
