/*
 * Gathers every selected position from the activity's list and either shows a toast asking for at
 * least one, or opens the number-selection activity with the joined titles, joined job ids and the
 * selected count.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dy.bean.PositionItem;
import dy.dz.SelectLuckyMoneyNumberActivity;
import dy.dz.SelectLuckyMoneyPositionActivity;

import java.util.ArrayList;

public class PositionConfirmClickListener3 implements View.OnClickListener {

    final SelectLuckyMoneyPositionActivity activity;

    public PositionConfirmClickListener3(SelectLuckyMoneyPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = "";
        String job_id = "";
        int count = 0;
        // Titles are joined with a full-width comma and ids with an ASCII comma, each append
        // leaving one trailing separator.
        for (PositionItem item : (ArrayList<PositionItem>) SelectLuckyMoneyPositionActivity.getPositionItems(activity)) {
            if (item.isSelect) {
                title += item.job_title + "，";
                job_id += item.job_id + ",";
                count ++;
            }
        }

        // The title is empty exactly when nothing was selected, since each selected item appends
        // at least its separator.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(activity, "请至少选择一个职位", Toast.LENGTH_SHORT).show();
        } else {
            // Drops the one-character trailing separator: ids 3 and 7 build "3,7," which becomes
            // "3,7".
            title = title.substring(0, title.length() - 1);
            job_id = job_id.substring(0, job_id.length() - 1);

            Log.i("aab", "title = " + title);
            Log.i("aab", "job_id = " + job_id);

            Intent intent = new Intent(activity, SelectLuckyMoneyNumberActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("jobId", job_id);
            intent.putExtra("count", count);
            activity.startActivity(intent);
        }
    }
}
