/*
 * Shows a delete confirmation dialog when a message row is long-pressed. The dialog is stored on
 * the message activity. Its confirm button runs a listener that reads this object's adapter,
 * position and item to send the delete request.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.MessageListItem;
import dy.dz.DzMessageActivity;
import dy.view.MyDialog;

class MessageItemLongClickListener implements View.OnLongClickListener {
    final MessageAdapter adapter;
    final int position;
    final MessageListItem item;

    MessageItemLongClickListener(MessageAdapter adapter, int position, MessageListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView textView = new TextView(adapter.activity);
        textView.setText("确认删除？");
        textView.setTextColor(adapter.activity.getResources().getColor(R.color.dy_register_color));
        // Storing the dialog on the activity replaces any earlier one, so only the latest
        // long-press dialog is kept there.
        DzMessageActivity.setDeleteDialog(adapter.activity, new MyDialog(adapter.activity, "提示", "确认删除？",
                new DeleteMessageConfirmListener(this)));
        DzMessageActivity.getDeleteDialog(adapter.activity).show();
        // Returning true consumes the long press, so a normal click does not fire on
        // release.
        return true;
    }
}
