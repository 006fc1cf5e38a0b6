/*
 * Binds merchant rows for MerchantListActivity: each row shows the merchant's logo, name, contact
 * and distance plus a grid of job cells two per row, and every tappable part gets its own listener
 * from this package. A row whose merchant_id is null is a placeholder that asks the activity for
 * the next page and shows the no-join layout instead. The job grid is rebuilt from scratch on
 * every bind, so its child views never carry over between recycled rows.
 */
package unnamed;

import android.annotation.SuppressLint;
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
import dy.job.MerchantListActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class MerchantListDetailAdapter extends ArrayAdapter<MerchantListDetailItem> {

	/**
	 * Source of resources, the image loader, the inflater and the activity state read through
	 * MerchantListActivity's static accessors; the listeners reach it through adapter.activity.
	 */
	final MerchantListActivity activity;
	
	int itemLayout;
	LayoutInflater inflater;

	public MerchantListDetailAdapter(MerchantListActivity activity, Context context, int resource,
            List<MerchantListDetailItem> data) {
	    super(context, resource, data);
	    this.activity = activity;
	    itemLayout = resource;
	    inflater = activity.getLayoutInflater();
	}
	
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
	    MerchantListDetailItem item = getItem(position);
	    if (contentView == null) { // 如果没有可复用的
	        contentView = inflater.inflate(itemLayout, parent, false);
	    }
	    // A null merchant_id marks the placeholder row; every time it is bound it calls
	    // loadNextPage and updates the footer text, and its click listener is cleared so taps do
	    // nothing.
	    if(item.merchant_id==null){
	    	MerchantListActivity.loadNextPage(activity);
	    	MerchantListActivity.getFooter(activity).changeText();
	    	contentView.findViewById(R.id.layout_merchantlistdetail_count).setVisibility(View.GONE);
            contentView.findViewById(R.id.layout_no_join).setVisibility(View.VISIBLE);
            contentView.setOnClickListener(null);
	    }else{
	    	// Both visibilities are set again because a recycled view may last have been the
	    	// placeholder.
	    	contentView.findViewById(R.id.layout_merchantlistdetail_count).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.layout_no_join).setVisibility(View.GONE);
	    	CircleImageView civAvatar = ViewHolder.get(contentView, R.id.civ_merchantlistdetail_avatar);
	    	CircleImageView civLogo = ViewHolder.get(contentView, R.id.civ_merchantlistdetail_logo);
	    	ImageView ivVip = ViewHolder.get(contentView, R.id.iv_merchantlistdetail_vip);
	    	TextView tvTitle = ViewHolder.get(contentView, R.id.civ_merchantlistdetail_brand);
	    	TextView tvCompany = ViewHolder.get(contentView, R.id.civ_merchantlistdetail_company);
	    	TextView tvDist = ViewHolder.get(contentView, R.id.civ_merchantlistdetail_dist);
	    	LinearLayout llGroup = ViewHolder.get(contentView, R.id.ll_merchantlistdetail_group);
	    	// The avatar view is hidden on every bind; the logo is loaded into civLogo through the
	    	// activity's image loader with its shared options.
	    	civAvatar.setVisibility(View.GONE);
	    	activity.imageLoader.displayImage(item.logo, civLogo,MerchantListActivity.getImageOptions(activity));
	    	// Falls back to company_title when title is null or empty.
	    	if(!TextUtils.isEmpty(item.title)){
	    		tvTitle.setText(item.title);
	    	}else{
	    		tvTitle.setText(item.company_title);
	    	}
	    	// String concatenation turns a null field into the text "null", e.g. true_name null
	    	// and position_title "Manager" shows "null/Manager".
	    	tvCompany.setText(item.true_name + "/" + item.position_title);
	    	tvDist.setText("距您" + item.dist);
	    	// The VIP badge is hidden only when both flags equal "0"; any other value, including
	    	// null, shows it.
	    	if(TextUtils.equals(item.is_authentication, "0")&&TextUtils.equals(item.is_card_authentication, "0")){
	    		ivVip.setVisibility(View.GONE);
	    	}else{
	    		ivVip.setVisibility(View.VISIBLE);
	    	}
	    	// Clearing first keeps cells from a recycled row from piling up under the new ones.
	    	llGroup.removeAllViews();
	    	// More than four jobs shows jobs 0 to 2 and a fourth "more" cell; four or fewer go to
	    	// the else branch and show every job. E.g. 6 jobs: q=0 starts row A, q=1 joins A, q=2
	    	// starts row B, then the more cell fills B, giving a 2x2 grid.
	    	if(item.joblist.size()>4){
                // 只显示前三个职位，第四格为"更多"
                for(int q =0;q<3;q++){
                    // An even index starts a new horizontal row, so cells pair as (0,1), (2,3) and
                    // so on.
                    if(q%2 ==0){
                        LinearLayout llytMiddle = new LinearLayout(activity);
                        llytMiddle.setOrientation(LinearLayout.HORIZONTAL);
                        LayoutParams layoutParamsMiddle = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                        llytMiddle.setLayoutParams(layoutParamsMiddle);
                        llGroup.addView(llytMiddle);
                    }
                    // MATCH_PARENT width with weight 1 makes the two cells of a row share its
                    // width equally.
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                    layoutParams.weight=1;
                    // Inflating with a null parent drops the layout's root params, which is why
                    // params are set on the view below.
                    View view = activity.getLayoutInflater().inflate(R.layout.item_merchantlistdetail_job, null);
                    TextView tvJobTitle = (TextView) view.findViewById(R.id.tv_job_item_job);
                    TextView tvJobSalary = (TextView) view.findViewById(R.id.tv_merchantlistdetail_salary);
                    RelativeLayout rlytJob = (RelativeLayout) view.findViewById(R.id.rlyt_merchantlistdetait_job);
                    RelativeLayout rlytMore = (RelativeLayout) view.findViewById(R.id.rlyt_job_item_more);
                    ImageView ivJp= (ImageView) view.findViewById(R.id.iv_merchantlistdetail_jp);
                    if(TextUtils.equals(item.joblist.get(q).is_jp, "1")){
                    	ivJp.setVisibility(View.VISIBLE); 	
                    }else{
                    	ivJp.setVisibility(View.GONE); 
                    }
                    rlytJob.setVisibility(View.VISIBLE);
                    rlytMore.setVisibility(View.INVISIBLE);
                    tvJobTitle.setText(item.joblist.get(q).job_title);
                    tvJobSalary.setText(item.joblist.get(q).base_treatment_min+"~"+item.joblist.get(q).base_treatment_max);
                    Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN-REGULAR.TTF");
                    tvJobSalary.setTypeface(tf);
                    view.setLayoutParams(layoutParams);
                    // The last child of llGroup is the row started at the most recent even index,
                    // so the cell lands beside its pair.
                    LinearLayout ll = (LinearLayout) llGroup.getChildAt(llGroup.getChildCount()-1);
                    ll.addView(view);
                    if(item.joblist.size()==q+1&&item.joblist.size()%2==1) {
                    	final TextView tv = new TextView(activity);
                        tv.setLayoutParams(layoutParams);
                        tv.setTag("more");
                        tv.setVisibility(View.INVISIBLE);
                        ll.addView(tv);
                    }
                    // q is the index in item.joblist, passed so the listener opens that exact job.
                    view.setOnClickListener(new MerchantJobItemClickListener(this,item,q));
                }
                LayoutParams layoutParamsLast = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                layoutParamsLast.weight=1;
                // The more cell reuses the job layout but shows only its more section, so it
                // matches the job cells in size.
                View view1 = activity.getLayoutInflater().inflate(R.layout.item_merchantlistdetail_job, null);
                RelativeLayout rlytJobOther = (RelativeLayout) view1.findViewById(R.id.rlyt_merchantlistdetait_job);
                RelativeLayout rlytMoreOther = (RelativeLayout) view1.findViewById(R.id.rlyt_job_item_more);
                rlytJobOther.setVisibility(View.INVISIBLE);
                rlytMoreOther.setVisibility(View.VISIBLE);
                view1.setLayoutParams(layoutParamsLast);
                LinearLayout llFinal = (LinearLayout) llGroup.getChildAt(llGroup.getChildCount()-1);
                llFinal.addView(view1);

                // Tapping the more cell opens the merchant detail rather than a job.
                view1.setOnClickListener(new MerchantDetailClickListener2(this,item));
	    	}else{
	        	
	    		// Shows every job, and none when joblist is empty; joblist itself must be non-null
	    		// since its size is read before either branch.
	    		for(int q =0;q<item.joblist.size();q++){
	    			if(q%2 ==0){
	    				LinearLayout llytMiddle = new LinearLayout(activity);
	    				llytMiddle.setOrientation(LinearLayout.HORIZONTAL);
	    				LayoutParams layoutParamsMiddle = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	    				llytMiddle.setLayoutParams(layoutParamsMiddle);
	    				llGroup.addView(llytMiddle);
	    			}
	                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	                layoutParams.weight=1;
	                View view = activity.getLayoutInflater().inflate(R.layout.item_merchantlistdetail_job, null);
	                TextView tvJobTitle = (TextView) view.findViewById(R.id.tv_job_item_job);
	                TextView tvJobSalary = (TextView) view.findViewById(R.id.tv_merchantlistdetail_salary);
	                RelativeLayout rlytJob = (RelativeLayout) view.findViewById(R.id.rlyt_merchantlistdetait_job);
	                RelativeLayout rlytMore = (RelativeLayout) view.findViewById(R.id.rlyt_job_item_more);
	                ImageView ivJp= (ImageView) view.findViewById(R.id.iv_merchantlistdetail_jp);
	                if(TextUtils.equals(item.joblist.get(q).is_jp, "1")){
	                	ivJp.setVisibility(View.VISIBLE); 	
	                }else{
	                	ivJp.setVisibility(View.GONE); 
	                }
	                rlytJob.setVisibility(View.VISIBLE);
	                rlytMore.setVisibility(View.INVISIBLE);
	                tvJobTitle.setText(item.joblist.get(q).job_title);
	                tvJobSalary.setText(item.joblist.get(q).base_treatment_min+"~"+item.joblist.get(q).base_treatment_max);
	                Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN-REGULAR.TTF");
	                tvJobSalary.setTypeface(tf);
	                view.setLayoutParams(layoutParams);
	                LinearLayout ll = (LinearLayout) llGroup.getChildAt(llGroup.getChildCount()-1);
	                ll.addView(view);
	                // For an odd count the last row gets an invisible weighted TextView tagged
	                // "more" so the lone cell keeps half the width. E.g. 3 jobs: row A holds jobs
	                // 0 and 1, row B holds job 2 and the filler.
	                if(item.joblist.size()==q+1&&item.joblist.size()%2==1) {
	                	final TextView tv = new TextView(activity);
	                    tv.setLayoutParams(layoutParams);
	                    tv.setTag("more");
	                    tv.setVisibility(View.INVISIBLE);
	                    ll.addView(tv);
	                }
	                view.setOnClickListener(new MerchantJobRowClickListener(this,item,q));
	            }
	    	}
	    	// Taps outside the job cells fall to the whole row, which opens the merchant through
	    	// the activity.
	    	contentView.setOnClickListener(new MerchantItemClickListener3(this,item));
	    }
	    return contentView;
	}
}
