/*
 * Handles the chat screen's back button by closing the hosting activity, first opening
 * MainActivity when EasyUtils reports that activity as the only one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hyphenate.util.EasyUtils;

import dy.huanxin.ui.ChatFragment;
import dy.job.MainActivity;

public class ChatBackClickListener implements View.OnClickListener {
    final ChatFragment fragment;
    public ChatBackClickListener( ChatFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (EasyUtils.isSingleActivity(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            fragment.startActivity(intent);
        }
        // Runs in both cases, after any MainActivity start.
        fragment.getActivity().finish();
    }
}
