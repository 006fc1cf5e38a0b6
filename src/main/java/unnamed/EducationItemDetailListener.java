/*
 * Opens the detail screen for one existing entry, passing the item itself as a Serializable inside
 * a Bundle under the extra key "bundle". It uses request code 20, unlike the 50 used by the add
 * listeners.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.EducationListItem;
import dy.job.ProjectDetailActivity;

/**
 * 项目经验列表项详情点击监听
 */
class EducationItemDetailListener implements android.view.View.OnClickListener{

    final EducationListAdapter2 adapter;

    final EducationListItem educationListItem;

    EducationItemDetailListener(EducationListAdapter2 adapter, EducationListItem educationListItem){
        this.adapter = adapter;
        this.educationListItem = educationListItem;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("educationlistItem", educationListItem);
        intent.putExtra("bundle", bundle);
        adapter.activity.startActivityForResult(intent, 20);
    }
}
