/*
 * Long-press listener for a system message row. It builds a confirmation MyDialog, stores it on
 * the activity as secondrDialog and shows it. It keeps the row's position and item for
 * SystemMessageDeleteConfirmListener to read.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.MessageListItem;
import dy.view.MyDialog;

class SystemMessageItemLongClickListener implements View.OnLongClickListener {
    final SystemMessageAdapter adapter;

    final int position;
    final MessageListItem item;

    SystemMessageItemLongClickListener(SystemMessageAdapter adapter, int position, MessageListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView info_tv = new TextView(this.adapter.activity);
        info_tv.setText("确认删除？");
        info_tv.setTextColor(this.adapter.activity.getResources().getColor(R.color.red));
        // The dialog is kept on the activity so the confirm listener can dismiss it after sending
        // the delete.
        this.adapter.activity.secondrDialog = new MyDialog(this.adapter.activity, "提示", "确认删除？", new SystemMessageDeleteConfirmListener(SystemMessageItemLongClickListener.this));
        this.adapter.activity.secondrDialog.show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
