/*
 * Row tap handler that opens ExperienceDetailActivity for an existing entry. The item is
 * serialized into a Bundle under "workExperienceListItem", and that Bundle travels as the "bundle"
 * extra. Request code 20 differs from the 50 used by the add and delete buttons.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.WorkExperienceListItem;
import dy.job.ExperienceDetailActivity;

class ItemEditClickListener implements View.OnClickListener {
    final ExperienceListAdapter adapter;
    final WorkExperienceListItem item;

    ItemEditClickListener(ExperienceListAdapter adapter, WorkExperienceListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ExperienceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("workExperienceListItem", item);
        intent.putExtra("bundle", bundle);
        adapter.activity.startActivityForResult(intent, 20);
    }
}
