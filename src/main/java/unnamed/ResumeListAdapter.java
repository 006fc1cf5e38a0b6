/*
 * Binds candidate resume items to list rows for the candidate screen. Each getView call reuses a
 * recycled row when one is given. It fills in the name, gender icon, age, city, experience, award
 * text and avatar, then attaches two click listeners: a chat-check listener on the contact area
 * and a detail listener on the whole row.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.ResumeItem;
import dy.dz.CandidateActivity;
import dy.util.ViewHolder;

import java.util.List;

//候选人信息列表适配
public class ResumeListAdapter extends ArrayAdapter<ResumeItem>
{
	final CandidateActivity activity;
	 /**
	  * The row layout id, given once to the superclass and used again here for inflating.
	  */
	 int layoutResId;
	 LayoutInflater inflater;
    /**
     * The activity supplies the inflater, image loader and display options; the context argument
     * goes only to the superclass.
     */
    public ResumeListAdapter(CandidateActivity paramCandidateActivity, Context paramContext, int paramInt, List paramList)
    {
        super(paramContext, paramInt, paramList);
        activity = paramCandidateActivity;
        layoutResId = paramInt;
        inflater = paramCandidateActivity.getLayoutInflater();
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {    	
        final ResumeItem item = getItem(paramInt);
        if(paramView == null)
        {
            // Inflating with attachToRoot false lets the list view add the row itself while the
            // row still gets the parent's layout params.
            paramView = inflater.inflate(layoutResId, paramViewGroup,false);
        }

        RelativeLayout mRlItem = ViewHolder.get(paramView,R.id.dz_rl_candidate_item);
        RelativeLayout mRlNourl = ViewHolder.get(paramView,R.id.rr_rl_no_url_item);
        RelativeLayout llBind = ViewHolder.get(paramView,R.id.dz_ll_candidate_bind);
        TextView mTvUserName = ViewHolder.get(paramView,R.id.dz_tv_user_name);
        ImageView mIvGender = ViewHolder.get(paramView, R.id.dz_iv_gender);
        ImageView mIvAvatar = ViewHolder.get(paramView, R.id.dz_iv_avatar);
        TextView mTvAge = ViewHolder.get(paramView, R.id.dz_tv_age);
        TextView mTvCity = ViewHolder.get(paramView, R.id.dz_tv_city);
        TextView mTvWorkExp = ViewHolder.get(paramView, R.id.dz_tv_work_exp);

        TextView mTvAword = ViewHolder.get(paramView, R.id.dz_tv_aword);

        // Rows with an apply_id show the contact area and hide the empty placeholder, and rows
        // without one do the reverse, so a recycled row never keeps the previous item's state.
        if(item.apply_id != null)
        {
            paramView.findViewById(R.id.dz_ll_candidate_bind).setVisibility(View.VISIBLE);
            paramView.findViewById(R.id.new_find_job_empty).setVisibility(View.GONE);
        } else
        {
            paramView.findViewById(R.id.dz_ll_candidate_bind).setVisibility(View.GONE);
            paramView.findViewById(R.id.new_find_job_empty).setVisibility(View.VISIBLE);
        }
        mTvUserName.setText(item.full_name);
        // Only the exact string "女" shows the girl icon; null or any other value shows the boy
        // icon.
        if("女".equals(item.gender))
        {
            Drawable drawableGirl = activity.getResources().getDrawable(R.drawable.girl);
            mIvGender.setImageDrawable(drawableGirl);
        } else
        {
            Drawable drawableBoy = activity.getResources().getDrawable(R.drawable.boy);
            mIvGender.setImageDrawable(drawableBoy);
        }
        mTvAge.setText(item.age);
        mTvCity.setText(item.city_name);
        mTvWorkExp.setText(item.work_exp_show);// 工作经验
        mTvAword.setText(item.aword);
        CandidateActivity.getImageLoader(activity).displayImage(item.logo, mIvAvatar, CandidateActivity.getImageOptions(activity));
        // New listeners are set on every call, because a recycled row may still hold listeners
        // bound to an earlier item.
        llBind.setOnClickListener(new ResumeItemClickListener(this,item));
        mRlItem.setOnClickListener(new CandidateDetailClickListener(this,item));
        
        return paramView;
    }
}
