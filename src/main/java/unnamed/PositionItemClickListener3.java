/*
 * Click listener for one position row that flips the item's isSelect flag and has the adapter
 * redraw, so the row's check icon follows the new state.
 */
package unnamed;

import android.view.View;

import dy.bean.PositionItem;

class PositionItemClickListener3 implements View.OnClickListener {

    final PositionListAdapter adapter;
    final PositionItem item;

    PositionItemClickListener3(PositionListAdapter adapter, PositionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.isSelect) {
            item.isSelect = false;
        } else {
            item.isSelect = true;
        }
        adapter.notifyDataSetChanged();
    }
}
