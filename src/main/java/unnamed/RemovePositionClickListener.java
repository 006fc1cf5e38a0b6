/*
 * Removes one entry from the selected positions by its index and refreshes the selection display.
 * It hides the bottom bar and line once nothing is left, or shows them otherwise, and updates the
 * confirm button's count.
 */
package unnamed;

import android.view.View;

import dy.dz.AllPositionAcitvity;

public class RemovePositionClickListener implements View.OnClickListener {
    final AllPositionAcitvity activity;
    /**
     * This indexes the selected list, not resp, and must be valid at click time, since
     * List.remove(int) throws IndexOutOfBoundsException otherwise.
     */
    final int positionIndex;
    public RemovePositionClickListener(AllPositionAcitvity activity, int positionIndex) {
        this.activity = activity;
        this.positionIndex = positionIndex;
    }

    @Override
    public void onClick(View v) {
        // The int argument selects remove-by-index; later items then shift down one place.
        AllPositionAcitvity.getSelectedPositions(activity).remove(positionIndex);
        AllPositionAcitvity.updateSelectedPositions(activity, AllPositionAcitvity.getSelectedPositions(activity));
        if(AllPositionAcitvity.getSelectedPositions(activity).size() == 0){
            AllPositionAcitvity.getBottomBar(activity).setVisibility(View.GONE);
            AllPositionAcitvity.getBottomLine(activity).setVisibility(View.GONE);
        } else {
            AllPositionAcitvity.getBottomBar(activity).setVisibility(View.VISIBLE);
            AllPositionAcitvity.getBottomLine(activity).setVisibility(View.VISIBLE);
        }

        AllPositionAcitvity.getConfirmButton(activity).setText("确定（ " + AllPositionAcitvity.getSelectedPositions(activity).size() + "/5 ）");
    }
}
