/*
 * Turns a province lookup result into the province list of InputPersonalInitActivity, after first
 * storing the response on the activity. On success, the activity's list is created if missing or
 * cleared if present, then refilled with one new AddressItemBean per response entry. On failure,
 * the error text is shown as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AddressItemBean;
import dy.bean.AddressResp;
import dy.job.InputPersonalInitActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;

public class PersonalInitAddressHandler extends Handler {
    final InputPersonalInitActivity activity;

    public PersonalInitAddressHandler(InputPersonalInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //进行省份列表初始化
        InputPersonalInitActivity.setProvinceResp(activity,(AddressResp) msg.obj);
        if (InputPersonalInitActivity.getProvinceResp(activity).success == 1) {
            // Clearing rather than replacing keeps the same list object, so any holder of that
            // list sees the new provinces.
            if (InputPersonalInitActivity.getProvinceList(activity) == null) {
                InputPersonalInitActivity.setProvinceList(activity,new ArrayList<AddressItemBean>());
            } else {
                InputPersonalInitActivity.getProvinceList(activity).clear();
            }
            for (int i = 0; i < InputPersonalInitActivity.getProvinceResp(activity).list.size(); i++){
                // Each entry is copied field by field into a new bean. Unlike in the city handler,
                // city_id and is_hot are not copied.
                AddressItemBean addressItemBean = new AddressItemBean();
                addressItemBean.province_id = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).
                        province_id;
                addressItemBean.country_id = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).
                        country_id;
                addressItemBean.title = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).title;
                addressItemBean.is_show = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).is_show;
                addressItemBean.order_index = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).
                        order_index;
                addressItemBean.status = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).status;
                addressItemBean.addtime = InputPersonalInitActivity.getProvinceResp(activity).list.get(i).
                        addtime;
                addressItemBean.is_list = InputPersonalInitActivity.getProvinceResp(activity).list.
                        get(i).is_list;
                InputPersonalInitActivity.getProvinceList(activity).add(addressItemBean);
            }
        } else {
            // On failure the province list is left as it was.
            MentionUtil.showToast(activity,InputPersonalInitActivity.getProvinceResp(activity).error);
        }
    }
}
