/*
 * Delete-button handler attached by ExperienceListAdapter. It opens ExperienceDetailActivity with
 * only the resume id and request code 50, the same launch that the add-experience buttons use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.ExperienceDetailActivity;
import dy.job.ExperienceListActivity;

class ItemDetailClickListener implements View.OnClickListener {
    final ExperienceListAdapter adapter;

    ItemDetailClickListener(ExperienceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ExperienceDetailActivity.class);
        intent.putExtra("resumeid", ExperienceListActivity.getResumeId(adapter.activity));
        adapter.activity.startActivityForResult(intent, 50);
    }
}
