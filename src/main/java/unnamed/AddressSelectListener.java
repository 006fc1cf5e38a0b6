/*
 * Handles a tap on a first-level entry in the appointment-detail activity's address dialog. The
 * entry's status is stored on the activity. Status "1" selects the interview's own merchant and
 * closes the dialog. Any other status slides the second list in and fills it with the merchants of
 * the loaded interview detail, and taps on those go to MerchantSelectListener.
 */
package unnamed;

import android.util.Log;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.dz.ChatAppointmentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectListener implements AddressAdapter.AddressItemClickEvent {
    final ChatAppointmentDetailActivity activity;
    public AddressSelectListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void eventType(AddressItemBean bean) {
        // Stored before branching, so the activity holds the chosen status whichever path runs.
        ChatAppointmentDetailActivity.setAddressStatus(activity, bean.status);
        if (bean.status.equals("1")) {
            // Status "1" takes the merchant id from the interview detail rather than from the
            // tapped bean, and shows the bean's title with no prefix.
            ChatAppointmentDetailActivity.setMerchantId(activity, ChatAppointmentDetailActivity.getInterviewDetail(activity).list.merchant_id);
            ChatAppointmentDetailActivity.getMerchantTextView(activity).setText(bean.title);
            ChatAppointmentDetailActivity.getAddressDialog(activity).dismiss();
        } else {
            // swap to the second list and fill it with the merchant's stores
            ChatAppointmentDetailActivity.getAnimationHelper(activity).slideOut(ChatAppointmentDetailActivity.getFirstAddressList(activity), 500, 0);
            ChatAppointmentDetailActivity.getAnimationHelper(activity).slideIn(ChatAppointmentDetailActivity.getSecondAddressList(activity), 500, 0);
            // One AddressItemBean is built per merchant, copying only its full name and merchant
            // id; an empty merchants list gives an empty second list.
            List<AddressItemBean> addressCityItems = new ArrayList<>();
            for (int i = 0; i < ChatAppointmentDetailActivity.getInterviewDetail(activity).list.merchants.size(); i++) {
                AddressItemBean addressChannleItemBean = new AddressItemBean();
                addressChannleItemBean.title = ChatAppointmentDetailActivity.getInterviewDetail(activity).list.merchants.get(i).full_name;
                addressChannleItemBean.merchant_id = ChatAppointmentDetailActivity.getInterviewDetail(activity).list.merchants.get(i).merchant_id;
                addressCityItems.add(addressChannleItemBean);
            }
            Log.i("aab", "addressCityItems.size() = " + addressCityItems.size());
            // MerchantSelectListener receives this listener so it can reach the same activity when
            // a store is chosen.
            AddressAdapter addressChannelAdapter = new AddressAdapter(activity, addressCityItems, new MerchantSelectListener(this));
            ChatAppointmentDetailActivity.getSecondAddressList(activity).setAdapter(addressChannelAdapter);
        }
    }
}
