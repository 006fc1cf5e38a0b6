package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.DzIndustryItem;
import dy.dz.RecruitRelevanceStoreActivity;
import dy.util.ViewHolder;

import java.util.List;

// 关联门店页的行业下拉列表，点一行收起下拉
public class IndustryListAdapter extends ArrayAdapter<DzIndustryItem> {

    final RecruitRelevanceStoreActivity activity;
    final int layoutResId;

    public IndustryListAdapter(RecruitRelevanceStoreActivity activity, Context ctx, int layoutResourceId, List<DzIndustryItem> objects) {
        super(ctx, layoutResourceId, objects);
        this.activity = activity;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layoutResId, parent, false);
        }
        TextView title = ViewHolder.get(convertView, R.id.title_text);
        title.setText(getItem(position).title);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitRelevanceStoreActivity.getIndustryPopup(activity).dismiss();
            }
        });
        return convertView;
    }
}
