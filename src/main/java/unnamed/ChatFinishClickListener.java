/*
 * Finishes the chat-side candidate detail activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzCandidateDetailActivityChat;

public class ChatFinishClickListener implements View.OnClickListener{

    final DzCandidateDetailActivityChat activity;

    public ChatFinishClickListener(DzCandidateDetailActivityChat activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
