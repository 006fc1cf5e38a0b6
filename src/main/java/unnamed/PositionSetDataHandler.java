/*
 * Applies the package price reply to SelectPositionSetActivity. The reply is stored first, so
 * later readers such as CouponSelectClickListener see it; on success the first package becomes the
 * selection, its id and price feed the totals, the package list view is set up once, and the
 * coupon row is shown or hidden. A reply whose success is not 1 still replaces the stored reply
 * but changes no views.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import dy.bean.SelectPositionSetResp;
import dy.bean.SetList;
import dy.dz.SelectPositionSetActivity;
import dy.util.Utility;

import java.util.ArrayList;

/**
 * 得到价格后的数据获取
 */
public class PositionSetDataHandler extends Handler {
    final SelectPositionSetActivity activity;

    public PositionSetDataHandler(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SelectPositionSetActivity.setResp(activity, (SelectPositionSetResp) msg.obj);
        if (SelectPositionSetActivity.getResp(activity).success == 1) {
            // Title, description and the discount layout are updated only when the description is
            // non-empty; an empty one leaves those views as they were.
            if (!TextUtils.isEmpty(SelectPositionSetActivity.getResp(activity).list.description)) {
                SelectPositionSetActivity.getPriceLabel(activity).setText(SelectPositionSetActivity.getResp(activity).list.title);
                SelectPositionSetActivity.getPackageDescText(activity).setText(SelectPositionSetActivity.getResp(activity).list.description);
                SelectPositionSetActivity.getDiscountLayout(activity).setVisibility(View.VISIBLE);
            }

            // packageList must be an ArrayList with at least one entry, or the cast here or get(0)
            // below throws.
            SelectPositionSetActivity.setPackageItems(activity, (ArrayList<SetList>) SelectPositionSetActivity.getResp(activity).list.packageList);
            SetList item = SelectPositionSetActivity.getPackageItems(activity).get(0);
            SelectPositionSetActivity.setSelectedPackage(activity, item);//保存当前选择的
            item.is_select = true;
            // The package id, not its price, is kept as the base price; PositionPayClickListener
            // sends it as target_id.
            SelectPositionSetActivity.setBasePrice(activity, item.id);
            SelectPositionSetActivity.getPackageItems(activity).remove(0);
            SelectPositionSetActivity.getPackageItems(activity).add(0, item);

            SelectPositionSetActivity.setOriginalPrice(activity, item.price);//更新价格
            // The displayed total starts from the first package's price; SetListItemClickListener
            // repeats these two steps when another package is picked.
            SelectPositionSetActivity.updatePrice(activity, SelectPositionSetActivity.getOriginalPrice(activity));

            // The adapter is built only on the first successful reply; later replies keep the
            // existing adapter and skip the list height call.
            if (SelectPositionSetActivity.getPackageAdapter(activity) == null) {
                SelectPositionSetActivity.setPackageAdapter(activity, new SetListAdapter(activity, activity, R.layout.layout_set_item, SelectPositionSetActivity.getPackageItems(activity)));

                SelectPositionSetActivity.getPackageList(activity).setAdapter(SelectPositionSetActivity.getPackageAdapter(activity));
                Utility.setListViewHeightBasedOnChildren(SelectPositionSetActivity.getPackageList(activity));
            }

            if (SelectPositionSetActivity.getResp(activity).list.coupon_info != null) {
                SelectPositionSetActivity.getCouponLayout(activity).setVisibility(View.VISIBLE);
                // For example a coupon price of 10 shows "优惠 -10元"; the coupon id is then kept for
                // the order and for the coupon list.
                SelectPositionSetActivity.getDiscountText(activity).setText("优惠 -" + SelectPositionSetActivity.getResp(activity).list.coupon_info.price + "元");
                SelectPositionSetActivity.setCouponId(activity, SelectPositionSetActivity.getResp(activity).list.coupon_info.coupon_id);
            } else {
                // Without a coupon the row is hidden, and a coupon id stored from an earlier reply
                // stays as it was.
                SelectPositionSetActivity.getCouponLayout(activity).setVisibility(View.GONE);
            }

        }
    }
}
