/*
 * Confirms the positions chosen on the position screen and returns them to the caller. It needs
 * one to three selections. It joins each selection's position_id and index_id with commas and its
 * title with a full-width comma, then sets the three strings as result extras and finishes.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dy.bean.PositionListItem;
import dy.dz.MorePositionAcitvity;

public class PositionConfirmClickListener2 implements View.OnClickListener {
    final MorePositionAcitvity activity;

    public PositionConfirmClickListener2(MorePositionAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no selections, or a null list, a toast asks for at least one and the screen stays
        // open.
        if (MorePositionAcitvity.getSelectedPositions(this.activity) != null && MorePositionAcitvity.getSelectedPositions(this.activity).size() > 0) {
            // More than three selections show a toast and return nothing; exactly three is
            // allowed.
            if (MorePositionAcitvity.getSelectedPositions(this.activity).size() > 3) {
                Toast.makeText(this.activity, "最多选择三个职位", Toast.LENGTH_SHORT).show();
            } else {
                String positionid = "";
                String index_id = "";
                String title = "";

                // Each pass appends a value plus a separator, so each string ends with one extra
                // separator that is cut below.
                for (int i = 0; i < MorePositionAcitvity.getSelectedPositions(this.activity).size(); ++i) {
                    positionid = positionid + ((PositionListItem) MorePositionAcitvity.getSelectedPositions(this.activity).get(i)).position_id + ",";
                    index_id = index_id + ((PositionListItem) MorePositionAcitvity.getSelectedPositions(this.activity).get(i)).index_id + ",";
                    Log.i("aab", "index_id = " + ((PositionListItem) MorePositionAcitvity.getSelectedPositions(this.activity).get(i)).index_id);
                    title = title + ((PositionListItem) MorePositionAcitvity.getSelectedPositions(this.activity).get(i)).title + "，";
                }

                // Cutting one character removes the trailing separator. Example: ids 12 and 7 give
                // "12,7," which becomes "12,7". The full-width title comma is also a single char,
                // so the same cut works for title.
                positionid = positionid.substring(0, positionid.length() - 1);
                title = title.substring(0, title.length() - 1);
                index_id = index_id.substring(0, index_id.length() - 1);
                Intent intent = new Intent();
                intent.putExtra("positionid", positionid);
                intent.putExtra("title", title);
                intent.putExtra("index_id", index_id);
                // The three strings are returned with result code 24 before finishing.
                this.activity.setResult(24, intent);
                this.activity.finish();
            }
        } else {
            Toast.makeText(this.activity, "请至少选择一个职位", Toast.LENGTH_SHORT).show();
        }

    }
}
