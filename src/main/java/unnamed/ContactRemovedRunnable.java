/*
 * When a contact is removed, closes the open chat screen if it is talking to that contact. It also
 * shows a short toast with the username followed by a localized string resource.
 */
package unnamed;

import android.widget.Toast;

import dy.dz.DzMainActivity;
import dy.huanxin.ui.ChatActivity;

public class ContactRemovedRunnable implements Runnable {
    final DzMainActivity.MyContactListener listener;
    final String username;

    public ContactRemovedRunnable(DzMainActivity.MyContactListener listener, String username) {
        this.listener = listener;
        this.username = username;
    }

    @Override
    public void run() {
        // Does nothing unless a chat screen instance exists and its target username equals the
        // removed one.
        if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
                username.equals(ChatActivity.activityInstance.toChatUsername)) {

            String st = listener.activity.getResources().getString(R.string.have_you_removed);
            Toast.makeText(listener.activity, ChatActivity.activityInstance.getToChatUsername() + st, Toast.LENGTH_SHORT).show();
            ChatActivity.activityInstance.finish();
        }
    }
}
