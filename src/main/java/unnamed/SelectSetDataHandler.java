/*
 * Applies the package price reply to SelectSetActivity much as PositionSetDataHandler does for
 * positions: store the reply, preselect the first package, feed its id and price to the activity,
 * set up the list once and fill the discount text. Nothing but the stored reply changes when
 * success is not 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import dy.bean.SelectSetResp;
import dy.bean.SetList;
import dy.dz.SelectSetActivity;
import dy.util.Utility;

import java.util.ArrayList;

/**
 * 得到价格后的数据获取
 */
public class SelectSetDataHandler extends Handler {
    final SelectSetActivity activity;

    public SelectSetDataHandler(SelectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SelectSetActivity.setResp(activity, (SelectSetResp) msg.obj);
        if (SelectSetActivity.getResp(activity).success == 1) {
            if (!TextUtils.isEmpty(SelectSetActivity.getResp(activity).list.description)) {
                // Here the description itself goes into the price label; the label and the
                // discount layout change only when it is non-empty.
                SelectSetActivity.getPriceLabel(activity).setText(SelectSetActivity.getResp(activity).list.description);
                SelectSetActivity.getDiscountLayout(activity).setVisibility(View.VISIBLE);
            }

            // packageList must be a non-empty ArrayList, or the cast here or get(0) below throws.
            SelectSetActivity.setPackageItems(activity, (ArrayList<SetList>) SelectSetActivity.getResp(activity).list.packageList);
            SetList item = SelectSetActivity.getPackageItems(activity).get(0);
            SelectSetActivity.setSelectedPackage(activity, item);//保存当前选择的
            item.is_select = true;
            SelectSetActivity.setPrice(activity, item.id);
            SelectSetActivity.getPackageItems(activity).remove(0);
            SelectSetActivity.getPackageItems(activity).add(0, item);

            // Unlike the position screen, the price goes straight to updatePrice with no separate
            // original-price copy.
            SelectSetActivity.updatePrice(activity, item.price);//更新价格

            if (SelectSetActivity.getPackageAdapter(activity) == null) {
                SelectSetActivity.setPackageAdapter(activity, new SetPackageListAdapter(activity, activity, R.layout.layout_set_item, SelectSetActivity.getPackageItems(activity)));

                SelectSetActivity.getPackageList(activity).setAdapter(SelectSetActivity.getPackageAdapter(activity));
                Utility.setListViewHeightBasedOnChildren(SelectSetActivity.getPackageList(activity));
            }
            // coupon_msg is written on every successful reply, with no check for a missing coupon.
            SelectSetActivity.getDiscountText(activity).setText(SelectSetActivity.getResp(activity).list.coupon_msg);
        }
    }
}
