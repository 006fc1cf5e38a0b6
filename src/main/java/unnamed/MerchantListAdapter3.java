/*
 * Renders merchant rows for a list. An item without merchant_id shows a placeholder layout; any
 * other item shows the merchant's logo, name, address, distance and authentication icon, plus its
 * jobs laid out two per horizontal row. Job cells open the job detail through JobClickListener or
 * MerchantJobClickListener, and a "more" cell opens the merchant detail through
 * MerchantDetailClickListener. A click on the row itself posts the item through
 * MerchantInfoClickListener.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.MerchantListDetailItem;
import dy.fragment.FindJobFragment;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class MerchantListAdapter3 extends ArrayAdapter<MerchantListDetailItem> {
    LayoutInflater inflater;

    int layoutId;
    final FindJobFragment fragment;
    public MerchantListAdapter3(FindJobFragment fragment, Context context,
                                int layoutId, List<MerchantListDetailItem> list) {
        super(context, layoutId, list);
        this.fragment = fragment;
        this.layoutId = layoutId;
        // The inflater is taken from the fragment's activity, so the fragment must be attached
        // when the adapter is constructed.
        this.inflater = fragment.getActivity().getLayoutInflater();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MerchantListDetailItem result = getItem(position);
        View view;
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            view = convertView;
        }
        // Both containers are set on every bind because a recycled view may still show the other
        // state; a null merchant_id shows only the placeholder and sets no listeners.
        if(result.merchant_id==null){
            view.findViewById(R.id.findJobMerchantListItemDefaultRl).setVisibility(View.GONE);
            view.findViewById(R.id.merchantListDefaultRl).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.findJobMerchantListItemDefaultRl).setVisibility(View.VISIBLE);
            view.findViewById(R.id.merchantListDefaultRl).setVisibility(View.GONE);
            final CircleImageView code_img = ViewHolder.get(view, R.id.findJobMerchantListItemCodeImg);
            CircleImageView img = ViewHolder.get(view, R.id.findJobMerchantListItemImg);
            ImageView authIcon = ViewHolder.get(view, R.id.authIcon);
            TextView name = ViewHolder.get(view, R.id.findJobMerchantListItemNameTv);
            TextView address = ViewHolder.get(view, R.id.findJobMerchantListItemStoreNameTv);
            TextView range = ViewHolder.get(view, R.id.findJobMerchantListItemRangeTv);
            LinearLayout jobLl = ViewHolder.get(view, R.id.findJobMerchantListItemJobLl);
            // The code image is hidden for every merchant row.
            code_img.setVisibility(View.GONE);
            fragment.imageLoader.displayImage(result.logo, img,FindJobFragment.getImageOptions(fragment));

            // The address line falls back to company_title when title is null or empty.
            if (!TextUtils.isEmpty(result.title)) {
                address.setText(result.title);
            }
            else {
                address.setText(result.company_title);
            }
            name.setText(result.true_name+" / "+result.position_title);
            range.setText("距您"+result.dist);
            // The icon is hidden only when both flags are exactly "0"; a null flag is not equal to
            // "0", so the icon then shows.
            if(TextUtils.equals(result.is_authentication, "0")
                    &&
                    TextUtils.equals(result.is_card_authentication, "0")
                    ){
                authIcon.setVisibility(View.GONE);
            }else{
                authIcon.setVisibility(View.VISIBLE);
            }

            // A recycled view still holds the previous merchant's job cells, so the container is
            // emptied before new rows are added.
            jobLl.removeAllViews();
            // more than four jobs: show the first three and a "more" cell
            if (result.joblist.size() > 4) {
                // Trace for seven jobs: i=0 opens row one and adds job 0, i=1 adds job 1 to it,
                // and i=2 opens row two and adds job 2. The "more" cell added after the loop then
                // becomes the second cell of row two.
                for (int i = 0; i < 3; i++) {
                    // An even index starts a new horizontal row, and cells are appended to the
                    // last row in jobLl, so each row holds at most two cells.
                    if (i % 2 == 0) {
                        LinearLayout jobLayout = new LinearLayout(fragment.context);
                        jobLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LayoutParams jobLlp = new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT);
                        jobLayout.setLayoutParams(jobLlp);
                        jobLl.addView(jobLayout);
                    }
                    LayoutParams jobLp = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    // Every cell has weight 1 inside a horizontal row, so the two cells of a row
                    // share its width equally.
                    jobLp.weight = 1;
                    // The cell is inflated with a null parent, so the XML root's layout params are
                    // dropped; setLayoutParams below supplies them.
                    View jobView = fragment.getActivity().getLayoutInflater().inflate(
                            R.layout.search_job_list_job_item, null);
                    TextView jobTitle = (TextView) jobView
                            .findViewById(R.id.searchJobListItemJobTitleTv);
                    TextView jobPrice = (TextView) jobView
                            .findViewById(R.id.searchJobListItemPriceTv);
                    RelativeLayout jobListLayout = (RelativeLayout) jobView
                            .findViewById(R.id.searchJobListItemTitleLayout);
                    RelativeLayout moreLayout = (RelativeLayout) jobView
                            .findViewById(R.id.searchJobListItemMoreLayout);
                    ImageView jpIcon = (ImageView) jobView.findViewById(R.id.jpIcon);
                    // Only an is_jp of exactly "1" shows the badge; any other value, null
                    // included, hides it.
                    if(TextUtils.equals(result.joblist.get(i).is_jp,"1")){
                        jpIcon.setVisibility(View.VISIBLE);
                    }else{
                        jpIcon.setVisibility(View.GONE);
                    }
                    jobListLayout.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.INVISIBLE);
                    jobTitle.setText(result.joblist.get(i).job_title);
                    // The price is shown as "min~max", so 3000 and 5000 give "3000~5000".
                    jobPrice.setText(result.joblist.get(i).base_treatment_min + "~"
                            + result.joblist.get(i).base_treatment_max);
                    // The font is loaded from assets for every cell; the file must exist at that
                    // asset path or createFromAsset throws.
                    jobPrice.setTypeface(Typeface.createFromAsset(fragment.context
                            .getAssets(), "fonts/DIN-REGULAR.TTF"));
                    jobView.setLayoutParams(jobLp);
                    ((LinearLayout) jobLl.getChildAt(jobLl.getChildCount() - 1))
                            .addView(jobView);
                    if (result.joblist.size() == i + 1 && result.joblist.size() % 2 == 1) {
                        TextView emptyJobView = new TextView(fragment.context);
                        emptyJobView.setLayoutParams(jobLp);
                        emptyJobView.setTag("more");
                        emptyJobView.setVisibility(View.INVISIBLE);
                        ((LinearLayout) jobLl.getChildAt(jobLl.getChildCount() - 1))
                                .addView(emptyJobView);
                    }
                    // The listener captures i, so the click opens job i of this merchant.
                    jobView.setOnClickListener(new MerchantJobClickListener(this, result, i));
                }

                LayoutParams jobLp = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                jobLp.weight = 1;
                View jobView = fragment.getActivity().getLayoutInflater().inflate(
                        R.layout.search_job_list_job_item, null);
                RelativeLayout jobListLayout = (RelativeLayout) jobView
                        .findViewById(R.id.searchJobListItemTitleLayout);
                RelativeLayout moreLayout = (RelativeLayout) jobView
                        .findViewById(R.id.searchJobListItemMoreLayout);
                // This cell reuses the job item layout with the title part hidden and the "more"
                // part shown. INVISIBLE keeps the hidden part's space, so the cell has the same
                // layout size as a job cell.
                jobListLayout.setVisibility(View.INVISIBLE);
                moreLayout.setVisibility(View.VISIBLE);
                jobView.setLayoutParams(jobLp);
                ((LinearLayout) jobLl.getChildAt(jobLl.getChildCount() - 1))
                        .addView(jobView);
                // The "more" cell opens the merchant detail rather than a job.
                jobView.setOnClickListener(new MerchantDetailClickListener(this, result));
            } else {
                // With four or fewer jobs, every job gets a cell. An empty joblist leaves jobLl
                // empty, and a null joblist throws at the size check above.
                for (int i = 0; i < result.joblist.size(); i++) {
                    if (i % 2 == 0) {
                        LinearLayout jobLayout = new LinearLayout(fragment.context);
                        jobLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LayoutParams jobLlp = new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT);
                        jobLayout.setLayoutParams(jobLlp);
                        jobLl.addView(jobLayout);
                    }
                    LayoutParams jobLp = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    jobLp.weight = 1;
                    View jobView = fragment.getActivity().getLayoutInflater().inflate(
                            R.layout.search_job_list_job_item, null);
                    TextView jobTitle = (TextView) jobView
                            .findViewById(R.id.searchJobListItemJobTitleTv);
                    TextView jobPrice = (TextView) jobView
                            .findViewById(R.id.searchJobListItemPriceTv);
                    RelativeLayout jobListLayout = (RelativeLayout) jobView
                            .findViewById(R.id.searchJobListItemTitleLayout);
                    RelativeLayout moreLayout = (RelativeLayout) jobView
                            .findViewById(R.id.searchJobListItemMoreLayout);
                    ImageView jpIcon = (ImageView) jobView.findViewById(R.id.jpIcon);
                    if(TextUtils.equals(result.joblist.get(i).is_jp,"1")){
                        jpIcon.setVisibility(View.VISIBLE);
                    }else{
                        jpIcon.setVisibility(View.GONE);
                    }
                    jobListLayout.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.INVISIBLE);
                    jobTitle.setText(result.joblist.get(i).job_title);
                    jobPrice.setText(result.joblist.get(i).base_treatment_min + "~"
                            + result.joblist.get(i).base_treatment_max);
                    jobPrice.setTypeface(Typeface.createFromAsset(fragment.context
                            .getAssets(), "fonts/DIN-REGULAR.TTF"));
                    jobView.setLayoutParams(jobLp);
                    ((LinearLayout) jobLl.getChildAt(jobLl.getChildCount() - 1))
                            .addView(jobView);
                    // With an odd count, the last job sits alone in its row. An invisible TextView
                    // with the same weight fills the second slot so the job keeps half the width;
                    // three jobs give rows [0, 1] and [2, filler].
                    if (result.joblist.size() == i + 1 && result.joblist.size() % 2 == 1) {
                        TextView emptyJobView = new TextView(fragment.context);
                        emptyJobView.setLayoutParams(jobLp);
                        emptyJobView.setTag("more");
                        emptyJobView.setVisibility(View.INVISIBLE);
                        ((LinearLayout) jobLl.getChildAt(jobLl.getChildCount() - 1))
                                .addView(emptyJobView);
                    }
                    // JobClickListener receives the same index i, so each cell opens its own job.
                    jobView.setOnClickListener(new JobClickListener(this, result, i));
                }
            }
            // This listener is set on the whole row view, so clicks outside the job cells post the
            // merchant info event.
            view.setOnClickListener(new MerchantInfoClickListener(this, result));
        }
        return view;
    }
}
