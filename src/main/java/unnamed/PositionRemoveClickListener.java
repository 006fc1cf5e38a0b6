/*
 * Removes one entry from the selected positions on the position screen. It restores the matching
 * position cell to its unselected look and refreshes the selected panel and the confirm counter.
 * The selected-positions list and the selected-text-view list are both owned by the activity and
 * updated here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.PositionListItem;
import dy.dz.MorePositionAcitvity;

public class PositionRemoveClickListener implements View.OnClickListener {
    final MorePositionAcitvity activity;
    /**
     * Index into the activity's selected-positions list, not into the full position list.
     */
    final int positionIndex;

    public PositionRemoveClickListener(MorePositionAcitvity activity, int positionIndex) {
        this.activity = activity;
        this.positionIndex = positionIndex;
    }

    @Override
    public void onClick(View v) {
        // The item is read before removal because its position_id is needed to find the matching
        // cell.
        PositionListItem item = (PositionListItem) MorePositionAcitvity.getSelectedPositions(this.activity).get(positionIndex);

        // Only the first matching view is restyled and dropped from the selected views; the break
        // stops the scan there.
        for (int i = 0; i < MorePositionAcitvity.getSelectedTextViews(this.activity).size(); ++i) {
            // This is an exact match on the tag, so only the view whose tag is the id is
            // reset.
            if (((String) ((TextView) MorePositionAcitvity.getSelectedTextViews(this.activity).get(i)).getTag()).equals(item.position_id)) {
                TextView tv = (TextView) MorePositionAcitvity.getSelectedTextViews(this.activity).get(i);
                tv.setTextColor(this.activity.getResources().getColor(R.color.color_green));
                tv.setBackgroundResource(R.drawable.dz_filter_notselected);
                MorePositionAcitvity.getSelectedTextViews(this.activity).remove(tv);
                break;
            }
        }

        // remove(int) drops the entry at this index, not by value, so the index must still refer
        // to the same item as when the listener was made.
        MorePositionAcitvity.getSelectedPositions(this.activity).remove(positionIndex);
        MorePositionAcitvity.showSelectedPositions(this.activity, MorePositionAcitvity.getSelectedPositions(this.activity));
        // An empty selection hides the panel and its list; any remaining entries keep them
        // visible.
        if (MorePositionAcitvity.getSelectedPositions(this.activity).size() == 0) {
            MorePositionAcitvity.getSelectedLayout(this.activity).setVisibility(View.GONE);
            MorePositionAcitvity.getSelectedListView(this.activity).setVisibility(View.GONE);
        } else {
            MorePositionAcitvity.getSelectedLayout(this.activity).setVisibility(View.VISIBLE);
            MorePositionAcitvity.getSelectedListView(this.activity).setVisibility(View.VISIBLE);
        }

        // The counter shows the new count out of the cap of three. Example: two left gives "确定（
        // 2/3 ）".
        MorePositionAcitvity.getConfirmButton(this.activity).setText("确定（ " + MorePositionAcitvity.getSelectedPositions(this.activity).size() + "/3" + " ）");
    }
}
