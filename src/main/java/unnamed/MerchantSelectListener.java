/*
 * Handles a store tapped in the second address list. Its merchant id becomes the activity's
 * merchant id, the merchant text shows its title after a store prefix, and the address dialog is
 * dismissed, all reached through the parent listener's activity.
 */
package unnamed;

import dy.adapter.AddressAdapter;
import dy.bean.AddressItemBean;
import dy.dz.ChatAppointmentDetailActivity;

class MerchantSelectListener
        implements AddressAdapter.AddressItemClickEvent {
    final AddressSelectListener parent;

    MerchantSelectListener(AddressSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void eventType(AddressItemBean bean) {
        ChatAppointmentDetailActivity.setMerchantId(this.parent.activity, bean.merchant_id);
        ChatAppointmentDetailActivity.getMerchantTextView(this.parent.activity).setText("指定门店：" + bean.title);
        ChatAppointmentDetailActivity.getAddressDialog(this.parent.activity).dismiss();
    }
}
