/*
 * Opens the screen that matches a message's link type when its row is tapped, then marks the
 * message as read in memory. url opens a web fragment with the title, address and row position.
 * Two system link types open the message list with the ext payload, and job_info opens the job
 * detail. interview opens either the candidate detail or the interview status, depending on a
 * stored flag, and every other type opens the candidate detail.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.MessageListItem;
import dy.bean.ResumeListItem;
import dy.dz.DzCandidateDetailActivity_2;
import dy.dz.DzMessageActivity;
import dy.dz.DzMessageListActivity;
import dy.job.InterviewStatusActivity;
import dy.job.JobDetailActivityNewFrist;
import dy.job.UrlFragmentActivity;
import dy.util.SharedPreferenceUtil;

class MessageItemClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageListItem item;
    final int position;

    MessageItemClickListener( MessageAdapter adapter, MessageListItem item, int position ) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Created before the branching so the candidate detail branches can fill it and send it;
        // the other branches ignore it.
        ResumeListItem resumeItem = new ResumeListItem();
        if (item.link_type.equals("url")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", item.title);
            bundle.putString("url_string", item.url);
            bundle.putInt("currentPosition", position);
            DzMessageActivity.openActivityWithBundle(adapter.activity, UrlFragmentActivity.class, bundle);
        }
        else if ( "sys_zpkb_msg01".equals(item.link_type) ) {
            Intent intent = new Intent(adapter.activity, DzMessageListActivity.class);
            intent.putExtra("ext", item.ext);
            adapter.activity.startActivity(intent);
        }
        else if ( "sys_zpkb_msg04".equals(item.link_type) ) {
            Intent intent = new Intent(adapter.activity, DzMessageListActivity.class);
            intent.putExtra("ext", item.ext);
            adapter.activity.startActivity(intent);
        }
        else if ( "job_info".equals(item.link_type) ) {
            Intent intent = new Intent(adapter.activity, JobDetailActivityNewFrist.class);
            intent.putExtra("jobId", item.job_title);
            intent.putExtra("merchant_id",item.link_id);//商户ID
            adapter.activity.startActivity(intent);
        }
        else if ( "interview".equals(item.link_type) ) {
            // The is_dz preference, false when unset, picks the candidate detail for one kind of
            // user and the interview status screen otherwise.
            boolean isDz = SharedPreferenceUtil.getInfoBoolean(adapter.activity, "is_dz", false);
            if (isDz) {
                Intent intent = new Intent(adapter.activity, DzCandidateDetailActivity_2.class);
                intent.putExtra("resumeListItem", resumeItem);
                intent.putExtra("resume_id", item.resume_id);
                intent.putExtra("apply_id", item.apply_id);
                intent.putExtra("userId", item.from_user_id);
                intent.putExtra("title", item.job_title);
                resumeItem.currentPosition = position;
                resumeItem.apply_id = item.apply_id;
                resumeItem.resume_id = item.resume_id;
                resumeItem.rstatus = "1";
                // Request code 20 routes the candidate detail's result back to the message
                // activity.
                adapter.activity.startActivityForResult(intent, 20);
            }
            else {
                Intent intent = new Intent(adapter.activity, InterviewStatusActivity.class);
                intent.putExtra("interview_id", item.link_id);
                adapter.activity.startActivity(intent);
            }
        }
        else {
            // Fallback for every other link type, using the same extras and request code 20 as the
            // is_dz case above.
            Intent intent = new Intent(adapter.activity, DzCandidateDetailActivity_2.class);
            intent.putExtra("resumeListItem", resumeItem);
            intent.putExtra("resume_id", item.resume_id);
            intent.putExtra("apply_id", item.apply_id);
            intent.putExtra("userId", item.from_user_id);
            intent.putExtra("title", item.job_title);
            resumeItem.currentPosition = position;
            resumeItem.apply_id = item.apply_id;
            resumeItem.resume_id = item.resume_id;
            resumeItem.rstatus = "1";
            adapter.activity.startActivityForResult(intent, 20);
        }
        // Runs after every branch, so the entry shows as read the next time the list redraws.
        // Nothing here notifies the server or the adapter.
        item.is_read = "1";
    }
}
