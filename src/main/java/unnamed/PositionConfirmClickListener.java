/*
 * Returns the chosen positions to the calling screen when the confirm control is clicked. It joins
 * the position IDs, index IDs and titles of the selected items into three delimited strings, puts
 * them in the result Intent and finishes the activity. With nothing selected it only shows a toast
 * asking for at least one position.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dy.bean.PositionListItem;
import dy.dz.AllPositionAcitvity;

public class PositionConfirmClickListener implements View.OnClickListener {
    final AllPositionAcitvity activity;
    public PositionConfirmClickListener(AllPositionAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-null, non-empty list guarantees that each joined string ends with a delimiter,
        // which the trimming below relies on.
        if(AllPositionAcitvity.getSelectedPositions(activity) != null && AllPositionAcitvity.getSelectedPositions(activity).size() > 0){
            String positionIDs = "";
            String titles = "";
            String indexIDS = "";
            for(int a = 0; a < AllPositionAcitvity.getSelectedPositions(activity).size(); a++){
                positionIDs = positionIDs + ((PositionListItem) AllPositionAcitvity.getSelectedPositions(activity).get(a)).position_id + ",";
                indexIDS = indexIDS + ((PositionListItem) AllPositionAcitvity.getSelectedPositions(activity).get(a)).index_id + ",";
                Log.i("aab", "index_id = " + ((PositionListItem) AllPositionAcitvity.getSelectedPositions(activity).get(a)).index_id);
                titles = titles + ((PositionListItem) AllPositionAcitvity.getSelectedPositions(activity).get(a)).title + "，";
            }

            // Each string is built with a trailing delimiter, and its last character is removed
            // here. For example, IDs 3 and 7 build "3,7," and trim to "3,7". Titles use a
            // full-width comma, still one char, so the same trim works.
            String positionid_result = positionIDs.substring(0, positionIDs.length() - 1);
            String titles_result = titles.substring(0, titles.length() - 1);
            String indexid_result = indexIDS.substring(0, indexIDS.length() - 1);
            Intent positionidIntent = new Intent();
            positionidIntent.putExtra("positionid", positionid_result);
            positionidIntent.putExtra("title", titles_result);
            positionidIntent.putExtra("index_id", indexid_result);
            // The result code is 0, the same value as Activity.RESULT_CANCELED, so the caller's
            // onActivityResult has to accept that code to read these extras.
            activity.setResult(0, positionidIntent);
            // 结束当前Activity, 返回调用者
            activity.finish();
        } else {
            Toast.makeText(activity, "请至少选择一个职位", Toast.LENGTH_SHORT).show();
        }
    }
}
