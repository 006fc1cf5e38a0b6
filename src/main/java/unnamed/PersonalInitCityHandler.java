/*
 * Handles a city lookup result for the address dialog of InputPersonalInitActivity. On success it
 * slides the province list out and the city list in, then copies each response entry into a new
 * AddressItemBean. It sets an AddressAdapter on the city list, and that adapter's item events go
 * to PersonalInitAddressClickListener. On failure it shows the error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.job.InputPersonalInitActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalInitCityHandler extends Handler {

    /**
     * Left package-visible so PersonalInitAddressClickListener can reach the activity through this
     * handler.
     */
    final InputPersonalInitActivity activity;

    public PersonalInitCityHandler(InputPersonalInitActivity activity){
        this.activity=activity;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //初始化城市的数据
        AddressResp cityResp = (AddressResp) msg.obj;

        if (cityResp.success == 1) {
            // Both animations are started with the same arguments, one right after the other,
            // before the city data is built.
            InputPersonalInitActivity.getSlideAnimator(activity).slideOut(InputPersonalInitActivity.getProvinceListView(activity), 500, 0); //显示的是否省份列表
            InputPersonalInitActivity.getSlideAnimator(activity).slideIn(InputPersonalInitActivity.getCityListView(activity), 500, 0); //显示的请城市列表
            List<AddressItemBean> cityData = new ArrayList<>();
            //提取具体的地址字段
            for (int i = 0; i < cityResp.list.size(); i++) {
                AddressItemBean active_address = new AddressItemBean();
                active_address.city_id = cityResp.list.get(i).city_id;
                active_address.is_hot = cityResp.list.get(i).is_hot;
                active_address.province_id = cityResp.list.get(i)
                        .province_id;
                active_address.country_id = cityResp.list.get(i).country_id;
                active_address.title = cityResp.list.get(i).title;
                active_address.is_show = cityResp.list.get(i).is_show;
                active_address.order_index = cityResp.list.get(i).order_index;
                active_address.status = cityResp.list.get(i).status;
                active_address.addtime = cityResp.list.get(i).addtime;
                active_address.is_list = cityResp.list.get(i).is_list;
                cityData.add(active_address);
            }
            // A new adapter is built for each response, so the previous city list is replaced
            // rather than merged.
            AddressAdapter cityAdapter = new AddressAdapter(activity, cityData, new PersonalInitAddressClickListener(this));
            InputPersonalInitActivity.getCityListView(activity).setAdapter(cityAdapter); //设置adapter里面具体选择的逻辑.
        } else {
            MentionUtil.showToast(activity, cityResp.error);
        }

    }

}
