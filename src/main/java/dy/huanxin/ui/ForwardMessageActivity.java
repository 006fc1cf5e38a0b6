/*
 * Lets the user choose a partner to forward a chat message to, from the users of every existing
 * conversation. The message id comes from the opening intent. Tapping a name records that user and
 * opens a confirm dialog, whose ForwardDialogCallback reads the user and the id back through the
 * two static getters.
 */
package dy.huanxin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import dy.job.BaseActivity;
import dy.job.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ForwardDialogCallback;

/** Picks whom to forward the message "forward_msg_id" to, among the users chatted with; asks first. */
public class ForwardMessageActivity extends BaseActivity {
    /**
     * Taken from the intent extra and only read through getForwardMsgId; null if the extra is
     * missing.
     */
    private String forwardMsgId;
    private EaseUser selectedUser;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_forward_message);
    }

    @Override
    public void init() {
        forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        ((TextView) findViewById(R.id.title_name_new)).setText("选择联系人");
        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list holds the keys of every local conversation, in the map's key order; with no
        // conversations the list is empty and nothing can be picked.
        final List<String> users = new ArrayList<String>(EMClient.getInstance().chatManager().getAllConversations().keySet());
        ListView list = (ListView) findViewById(R.id.user_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, users));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the dialog is shown, so the dialog callback can read it through
                // getSelectedUser when the user confirms.
                selectedUser = new EaseUser(users.get(position));
                new EaseAlertDialog(ForwardMessageActivity.this, null, "确认转发给" + users.get(position) + "？", null,
                        new ForwardDialogCallback(ForwardMessageActivity.this), true).show();
            }
        });
    }

    /**
     * Static accessors let the dialog callback read this activity's private state.
     */
    public static EaseUser getSelectedUser(ForwardMessageActivity a) {
        return a.selectedUser;
    }

    public static String getForwardMsgId(ForwardMessageActivity a) {
        return a.forwardMsgId;
    }
}
