/*
 * Per-item listener built by the goods adapter: a tap records the item as the activity's choice,
 * makes it the only selected entry, redraws the list and updates the summary and description
 * texts.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.applyResume.QueryGoodsItem;
import dy.dz.SelectLuckMoneyActivity;

import java.text.DecimalFormat;

class GoodsItemClickListener implements View.OnClickListener {

    final QueryGoodsAdapter adapter;
    final QueryGoodsItem item;
    final DecimalFormat format;
    final Double price;

    GoodsItemClickListener(QueryGoodsAdapter adapter,
                           QueryGoodsItem item,
                           DecimalFormat format,
                           Double price) {
        this.adapter = adapter;
        this.item = item;
        this.format = format;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        SelectLuckMoneyActivity.selectItem(adapter.activity, item);
        //点击后改变列表样式
        for (int i = 0; i < SelectLuckMoneyActivity.getGoodsResp(adapter.activity).data.size(); i ++) {
            SelectLuckMoneyActivity.getGoodsResp(adapter.activity).data.get(i).isSelect = false;
        }
        item.isSelect = true;
        adapter.notifyDataSetChanged();
        //设置已选择的提示信息
        SelectLuckMoneyActivity.getSelectedText(adapter.activity).setText("已选择" + item.classify + " ¥" + format.format(price));
        //设置描述信息
        if (!TextUtils.isEmpty(item.description))
            SelectLuckMoneyActivity.getDescriptionText(adapter.activity).setText(item.description);

    }
}
