/*
 * Selects the tapped package on SelectPositionSetActivity: every package is unchecked, the tapped
 * one is checked and stored, its id and price become the base and original price, the total is
 * updated and the adapter redraws the check marks.
 */
package unnamed;

import android.view.View;

import dy.bean.SetList;
import dy.dz.SelectPositionSetActivity;

class SetListItemClickListener implements View.OnClickListener {
    final SetListAdapter adapter;
    final SetList item;

    SetListItemClickListener(SetListAdapter adapter, SetList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The flags cleared here live on the activity's package list, the same list
        // PositionSetDataHandler passed to the adapter.
        for (SetList i : SelectPositionSetActivity.getPackageItems(adapter.activity)) {
            i.is_select = false;
        }

        SelectPositionSetActivity.setSelectedPackage(adapter.activity, item);//保存当前选择的
        SelectPositionSetActivity.setBasePrice(adapter.activity, item.id + "");

        item.is_select = true;
        SelectPositionSetActivity.setOriginalPrice(adapter.activity, item.price);
        SelectPositionSetActivity.updatePrice(adapter.activity, SelectPositionSetActivity.getOriginalPrice(adapter.activity));
        adapter.notifyDataSetChanged();

    }
}
