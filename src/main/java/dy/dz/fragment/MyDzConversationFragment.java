/*
 * Extends the conversation list with the employer's three message boxes. After the parent builds
 * root and fills the list, the hidden box block is shown and each box row opens its screen with no
 * extras.
 */
package dy.dz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dy.dz.DzMessageActivity;
import dy.dz.DzSystemMessageActivity;
import dy.dz.DzSystemMessageListActivity;
import dy.job.R;

/** The employer's conversation tab: the message boxes (recruiting, system, private) above the chats. */
public class MyDzConversationFragment extends MyConversationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This call must come first, because it inflates root and sets up the list. Its return
        // value is the same root, so it is not kept.
        super.onCreateView(inflater, container, savedInstanceState);
        root.findViewById(R.id.ll_message_boxes).setVisibility(View.VISIBLE);
        open(R.id.rl_recruit_message, DzMessageActivity.class);
        open(R.id.rl_system_message, DzSystemMessageActivity.class);
        open(R.id.rl_private_message, DzSystemMessageListActivity.class);
        return root;
    }

    private void open(int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
