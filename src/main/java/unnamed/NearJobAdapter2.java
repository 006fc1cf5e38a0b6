/*
 * Renders the nearby-jobs section of the job detail list. A row whose item is null shows a text
 * block. Any other row rebuilds a grid of nearby jobs, two per line, from the job detail's
 * NearJobList rather than from the adapter item. Each job cell opens its job through its own click
 * listener. An odd count gets an invisible filler, and after all the jobs a wider blank cell is
 * appended to the last line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.job.JobDetailActivityNewSecond;
import dy.util.ViewHolder;

import java.util.List;

public class NearJobAdapter2 extends ArrayAdapter<JobListItem> {
    /**
     * Supplies both the nearby-job data and the inflaters; its static accessors take the activity
     * as their argument.
     */
    final JobDetailActivityNewSecond activity;
    int layoutResId;												// 布局文件的ID
    LayoutInflater inflater;

    public NearJobAdapter2(JobDetailActivityNewSecond activity, Context context, int resource, List<JobListItem> objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.layoutResId = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item only decides which of the two blocks shows; the grid itself never reads it.
        JobListItem item = getItem(position);

        // A recycled row view is reused when one is given; the adapter's layout is inflated only
        // when none is.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        // A null item lets the activity react first and then swaps the grid for the text block.
        if (item == null) {
            activity.handleEmptyItem(activity);
            convertView.findViewById(R.id.lay_2_frgment).setVisibility(View.GONE);
            convertView.findViewById(R.id.lay_2_rl).setVisibility(View.VISIBLE);//显示文字
        } else {
            convertView.findViewById(R.id.lay_2_frgment).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.lay_2_rl).setVisibility(View.GONE);

            LinearLayout parentLayout = ViewHolder.get(convertView, R.id.lay_5_ll_listcontent);
            // A recycled row still holds the lines from its last use, so they are cleared first;
            // otherwise cells would pile up each time the row is rebuilt.
            parentLayout.removeAllViews();

            for (int i = 0; i < activity.getJobDetail(activity).NearJobList.size(); i++) {
                // 每两个职位一行
                if (i % 2 == 0) {
                    LinearLayout taklayout = new LinearLayout(activity);
                    taklayout.setOrientation(LinearLayout.HORIZONTAL);
                    taklayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    parentLayout.addView(taklayout);
                }

                // Each job cell and the filler share this weight of 1, so two cells on a line get
                // equal weight.
                LinearLayout.LayoutParams contentP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                contentP.weight = 1;
                // The cell is inflated with no parent, so its layout params are set by hand below.
                View linearLayout = activity.getLayoutInflater().inflate(R.layout.adapter_item_current_view, null);
                TextView titleText = (TextView) linearLayout.findViewById(R.id.tv_2_item_title);
                TextView priceText = (TextView) linearLayout.findViewById(R.id.tv_2_item_price);
                TextView priceDesText = (TextView) linearLayout.findViewById(R.id.tv_2_item_price_des);
                RelativeLayout nullLayout = (RelativeLayout) linearLayout.findViewById(R.id.lay_2_item_null);
                RelativeLayout haveLayout = (RelativeLayout) linearLayout.findViewById(R.id.lay_2_item_content);
                ImageView conferImage = (ImageView) linearLayout.findViewById(R.id.iv_2_item);
                priceDesText.setVisibility(View.GONE);
                if (TextUtils.equals(activity.getJobDetail(activity).NearJobList.get(i).is_jp, "1")) {
                    conferImage.setVisibility(View.VISIBLE);
                } else {
                    conferImage.setVisibility(View.GONE);

                }
                // INVISIBLE hides the content block while still keeping its space in the layout.
                nullLayout.setVisibility(View.VISIBLE);
                haveLayout.setVisibility(View.INVISIBLE);
                titleText.setText(activity.getJobDetail(activity).NearJobList.get(i).job_title);
                priceText.setText(activity.getJobDetail(activity).NearJobList.get(i).base_treatment);

                // The font is loaded from assets again for every cell.
                priceText.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        "fonts/DIN-REGULAR.TTF"));

                linearLayout.setLayoutParams(contentP);

                // Cells always go into the most recently added line, which is why a new line is
                // created first for even i.
                LinearLayout lastLayout = (LinearLayout) (parentLayout.getChildAt(parentLayout.getChildCount() - 1));
                lastLayout.addView(linearLayout);

                // Each listener keeps its own i, so a tap opens the matching entry of NearJobList.
                linearLayout.setOnClickListener(new NearJobClickListener(this, i));

                // 数量为奇数时用不可见的占位补齐最后一行
                TextView textView;
                if (activity.getJobDetail(activity).NearJobList.size() == i + 1) {
                    if (activity.getJobDetail(activity).NearJobList.size() % 2 == 1) {
                        textView = new TextView(activity);
                        textView.setLayoutParams(contentP);
                        textView.setTag("more");
                        textView.setVisibility(View.INVISIBLE);
                        lastLayout = (LinearLayout) (parentLayout.getChildAt(parentLayout.getChildCount() - 1));
                        lastLayout.addView(textView);
                    }
                }
            } //更多

            // The trailing cell has weight 2, double a job cell. Both its inner blocks are set to
            // GONE, so neither job content nor the null block shows in it.
            LinearLayout.LayoutParams contentP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentP.weight = 2;
            View linearLayout = activity.getLayoutInflater().inflate(R.layout.adapter_item_current_view, null);
            RelativeLayout haveLayout = (RelativeLayout) linearLayout.findViewById(R.id.lay_2_item_content);
            RelativeLayout nullLayout = (RelativeLayout) linearLayout.findViewById(R.id.lay_2_item_null);
            haveLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.GONE);
            linearLayout.setLayoutParams(contentP);
            LinearLayout lastLayout = (LinearLayout) (parentLayout.getChildAt(parentLayout.getChildCount() - 1));
            lastLayout.addView(linearLayout);
            linearLayout.setOnClickListener(new EmptyRowClickListener(this));
            convertView.setOnClickListener(new EmptyItemClickListener(this)); //附近内推职位
        }
        return convertView;
    }
}
