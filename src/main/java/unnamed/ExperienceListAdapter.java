/*
 * Renders each work-experience row on the list screen. A row whose work_id is empty is drawn as
 * the empty-state tip. Any other row shows the company name, a start~end period, and the title
 * split into label views that wrap into rows no wider than the activity's label area. Every row,
 * the tip included, gets three listeners: the delete button opens the detail screen, a tap edits
 * the item, and a long press asks whether to delete it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.WorkExperienceListItem;
import dy.job.ExperienceListActivity;
import dy.util.Common;
import dy.util.ViewHolder;
import dy.view.LabelViewJob;

import java.util.List;

public class ExperienceListAdapter extends ArrayAdapter<WorkExperienceListItem> {
    final ExperienceListActivity activity;
    int itemLayoutId;
    LayoutInflater inflater;

    /**
     * context goes to ArrayAdapter. activity supplies the inflater, the label width and the
     * listener targets. resourceId is the row layout inflated for each new view.
     */
    public ExperienceListAdapter(ExperienceListActivity activity, Context context, int resourceId, List<WorkExperienceListItem> items) {
        super(context, resourceId, items);
        this.activity = activity;
        itemLayoutId = resourceId;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row layout is only inflated when the ListView offers no recycled view to reuse.
        WorkExperienceListItem item = getItem(position);
        if (convertView == null)
            convertView = inflater.inflate(itemLayoutId, parent, false);
        TextView company_name_text = ViewHolder.get(convertView, R.id.company_name_text);
        TextView time = ViewHolder.get(convertView, R.id.experience_time);
        TextView delete = ViewHolder.get(convertView, R.id.item_del_btn_tv);
        LinearLayout titleLayout = ViewHolder.get(convertView, R.id.title_layout);
        // A null or empty work_id marks the placeholder row that the handlers insert when the list
        // is empty.
        if (TextUtils.isEmpty(item.work_id))//如果为空
        {
            convertView.findViewById(R.id.no_list_tip_iv).setVisibility(View.VISIBLE);//显示
            convertView.findViewById(R.id.no_list_tip_ll).setVisibility(View.GONE);//隐藏
        } else {
            convertView.findViewById(R.id.no_list_tip_iv).setVisibility(View.GONE);//隐藏
            convertView.findViewById(R.id.no_list_tip_ll).setVisibility(View.VISIBLE);//显示

            company_name_text.setText(item.company_name);
            time.setText(item.start_time + "~" + item.end_time);
            // Full-width commas become ASCII commas before the split, and the normalised title is
            // written back into the item; "Java，Android" yields the two labels Java and Android.
            item.title = item.title.replaceAll("，", ",");
            String[] ability = item.title.split(",");
            // A fresh container is built on every bind and later replaces whatever titleLayout
            // held.
            LinearLayout wholeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.all_whole_layout, null);
            wholeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Each pass of the outer loop starts one row and the inner loop fills it. The outer
            // r++ then moves past the last label that the row consumed.
            for (int r = 0; r < ability.length; r++) {
                LinearLayout singleRowLayout = new LinearLayout(activity);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowParams.rightMargin = Common.dip2px(activity, 1f);
                rowParams.leftMargin = Common.dip2px(activity, 1f);
                rowParams.topMargin = Common.dip2px(activity, 0f);
                singleRowLayout.setLayoutParams(rowParams);
                // Each row's running width starts at 2dp before any label is counted.
                int totalWidth = Common.dip2px(activity, 2f);
                for (; totalWidth < ExperienceListActivity.getLabelAreaWidth(activity) && r < ability.length; r++) {
                    LinearLayout singleLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.all_single_layout, null);
                    LabelViewJob abilityTv = (LabelViewJob) singleLayout.findViewById(R.id.ability);
                    abilityTv.setLeftText(ability[r]);
                    singleLayout.setTag(r);
                    singleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    singleLayout.requestLayout();
                    // UNSPECIFIED specs let the label measure at its natural width before it is
                    // attached to a parent.
                    singleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int measuredWidth = singleLayout.getMeasuredWidth();
                    totalWidth += measuredWidth;
                    // Keeps 1dp of slack. Example: the area is 300px, dip2px(2) is 4, and each
                    // label measures 120px. The running width goes 124, then 244, and both fit.
                    // The third label reaches 364, so r is stepped back and that label starts the
                    // next row.
                    if (totalWidth + Common.dip2px(activity, 1f) > ExperienceListActivity.getLabelAreaWidth(activity)) {
                        // A label wider than an empty row is still placed alone in it, so the loop
                        // always advances.
                        if (singleRowLayout.getChildCount() == 0) {
                            singleRowLayout.addView(singleLayout);
                        } else {
                            // Stepping r back lets the outer r++ land on this same label when it
                            // starts the next row.
                            r--;
                        }
                        break;
                    }
                    singleRowLayout.addView(singleLayout);
                }
                wholeLayout.addView(singleRowLayout);
            }
            // removeAllViewsInLayout drops the previous labels without requesting a layout pass
            // before the new container is added.
            titleLayout.removeAllViewsInLayout();
            titleLayout.addView(wholeLayout);
        }
        // New listeners are made on every bind, so each one holds the position and item currently
        // shown by this recycled view.
        delete.setOnClickListener(new ItemDetailClickListener(this));
        convertView.setOnClickListener(new ItemEditClickListener(this, item));
        // The long-press listener keeps the position so the later delete can remove the right row.
        convertView.setOnLongClickListener(new ItemLongClickListener(this, position, item));
        return convertView;
    }
}
