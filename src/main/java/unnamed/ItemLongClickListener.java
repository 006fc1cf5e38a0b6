/*
 * Long-press handler for a list row that asks before deleting. It stores a new MyDialog in the
 * list activity's myDialog field, which lets DeleteConfirmListener dismiss it later. It passes
 * itself to that listener so the row's position and item reach the delete request.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.WorkExperienceListItem;
import dy.job.ExperienceListActivity;
import dy.view.MyDialog;

class ItemLongClickListener implements View.OnLongClickListener {
    final ExperienceListAdapter adapter;
    final int position;
    final WorkExperienceListItem item;

    ItemLongClickListener(ExperienceListAdapter adapter, int position, WorkExperienceListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        TextView de_tv = new TextView(adapter.activity);
        de_tv.setText("确认删除？");
        de_tv.setTextColor(adapter.activity.getResources().getColor(R.color.cb4_dark));
        ((ExperienceListActivity) adapter.activity).myDialog = new MyDialog(adapter.activity, "提示", "确认删除？", new DeleteConfirmListener(this));
        ((ExperienceListActivity) adapter.activity).myDialog.show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
