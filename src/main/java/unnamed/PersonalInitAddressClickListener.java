/*
 * Handles a city chosen in the address dialog of InputPersonalInitActivity. It always stores the
 * city id and name and dismisses the dialog. Only when the address type is 1 does it also write
 * the present address, show it in green, and copy the current province and city ids into the
 * present-address ids.
 */
package unnamed;

import android.text.TextUtils;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.job.InputPersonalInitActivity;

class PersonalInitAddressClickListener implements AddressAdapter.AddressItemClickEvent {

    /**
     * Gives access to the activity that PersonalInitCityHandler was built for.
     */
    final PersonalInitCityHandler parent;

    PersonalInitAddressClickListener(PersonalInitCityHandler parent) {
        this.parent=parent;
    }

    @Override
    public void eventType(AddressItemBean addressItemBean) {
        int color = 0;
        InputPersonalInitActivity.setCityId(parent.activity,addressItemBean.city_id);
        InputPersonalInitActivity.setCityName(parent.activity,addressItemBean.title);
        color = parent.activity.getResources().getColor(R.color.base_color_text_green); //设置绿色
        //设置最终地址的拼接
        if (InputPersonalInitActivity.getAddressType(parent.activity) == 1) {
            // When the province name is one of the five listed, the view shows the province alone.
            // Any other province is shown followed by a space and the city name.
            if (TextUtils.equals(InputPersonalInitActivity.getProvinceName(parent.activity), "北京")
                    || TextUtils.equals(InputPersonalInitActivity.getProvinceName(parent.activity), "上海")
                    || TextUtils.equals(InputPersonalInitActivity.getProvinceName(parent.activity), "天津")
                    || TextUtils.equals(InputPersonalInitActivity.getProvinceName(parent.activity), "重庆")
                    || TextUtils.equals(InputPersonalInitActivity.getProvinceName(parent.activity), "澳门")) {
                InputPersonalInitActivity.setColoredText(parent.activity,InputPersonalInitActivity.getPresentAddressView(parent.activity),
                        InputPersonalInitActivity.getProvinceName(parent.activity), color);
            } else {
                InputPersonalInitActivity.setColoredText(parent.activity,InputPersonalInitActivity.getPresentAddressView(parent.activity),
                        InputPersonalInitActivity.getProvinceName(parent.activity) + " " + InputPersonalInitActivity.getCityName(parent.activity), color);
            }
            // The stored present_address always joins province and city with a space, even for the
            // five names whose on-screen text leaves the city out.
            InputPersonalInitActivity.getPersonalInfo(parent.activity).present_address = InputPersonalInitActivity.getProvinceName(parent.activity)
                    + " " + InputPersonalInitActivity.getCityName(parent.activity); //设置活跃地址的拼接逻辑
            InputPersonalInitActivity.setPresentProvinceId(parent.activity, InputPersonalInitActivity.getProvinceId(parent.activity));
            // This reads the city id set at the top of this method, so it is the city just chosen.
            InputPersonalInitActivity.setPresentCityId(parent.activity, InputPersonalInitActivity.getCityId(parent.activity));

        }
        InputPersonalInitActivity.getAddressDialog(parent.activity).dismiss();
    }

}
