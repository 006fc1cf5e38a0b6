/*
 * The same message list screen with a different message type, title and set of handlers, reusing
 * the parent's init, fields and request. The parent's init calls createParts before posting, so
 * overriding createParts is enough to change what is requested and who handles the reply.
 */
package dy.dz;

import android.widget.TextView;

import dy.bean.MessageListItem;
import dy.bean.MessageListResp;

import java.util.ArrayList;

import unnamed.SystemMessageListAdapter;
import unnamed.SystemMessageListCheckChatHandler;
import unnamed.SystemMessageListCloseListener;
import unnamed.SystemMessageListDeleteHandler;
import unnamed.SystemMessageListLoadHandler;

/** 私信: messages users left for the employer (type "3"), shown with their add_time; a tap chats back. */
public class DzSystemMessageListActivity extends DzSystemMessageActivity {

    /**
     * Assigns every field the parent's createParts assigns, so the parent's version is not needed;
     * type "3" goes into the request map.
     */
    @Override
    protected void createParts() {
        updateViewHandler = new SystemMessageListCheckChatHandler(this);
        deleteViewHandler = new SystemMessageListDeleteHandler(this);
        loadHandler = new SystemMessageListLoadHandler(this);
        findViewById(R.id.back_imageView).setOnClickListener(new SystemMessageListCloseListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("私信");
        map.put("type", "3");
    }

    /**
     * Same copy-and-rebuild as the parent, with a different adapter class on the same row layout.
     */
    @Override
    public void handleSuccess(MessageListResp resp) {
        list = new ArrayList<MessageListItem>(resp.list);
        adapter = new SystemMessageListAdapter(this, this, R.layout.item_system_message, list);
        listview.setAdapter(adapter);
    }
}
