/*
 * Binds FriendInfo rows into one recycled layout for a list owned by a RemarkablePeopleView,
 * taking the inflater, image loader, display options and type from that view's static accessors. A
 * row whose name field is null becomes a no-more footer and calls setNoMore on the owner. Real
 * rows get a fresh click listener on every bind: NearPeopleClickListener when the type is
 * positive, RecommendPeopleClickListener otherwise. Both listeners reach the owner again through
 * the remarkablePeopleView field.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.util.ViewHolder;
import dy.view.CircleImageView;
import dy.view.RemarkablePeopleView;

import java.util.List;

/**
 * People adapter with two ways of filling the same views, chosen on each bind by whether
 * RemarkablePeopleView.getType(...) is positive.
 */
public class FriendAdapter extends ArrayAdapter<FriendInfo> {
	/**
	 * Owner view read on every bind and by the click listeners for their context.
	 */
	final RemarkablePeopleView remarkablePeopleView ;
	int layoutRes;

	/**
	 * context21 is the owning view. context and objects go to ArrayAdapter, and layoutResID is
	 * kept for inflating rows.
	 */
	public FriendAdapter(RemarkablePeopleView context21, Context context,
			int layoutResID, List<FriendInfo> objects) {
		super(context, layoutResID, objects);
		this.remarkablePeopleView = context21 ;
		layoutRes = layoutResID;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FriendInfo info = getItem(position);
		// A row is inflated only when none is offered for reuse, so each branch below must set
		// every text and visibility it uses, or a recycled row keeps the previous item's state.
		if (convertView == null) {
			convertView = RemarkablePeopleView.getInflater(remarkablePeopleView).inflate(layoutRes,
					parent, false);
		}
		TextView position_title = ViewHolder.get(convertView, R.id.position_title);
		TextView position_name = ViewHolder.get(convertView, R.id.position_name);
		TextView position_distance = ViewHolder.get(convertView, R.id.position_distance);
        TextView latest_company_name = ViewHolder.get(convertView, R.id.tv_salary);
        TextView position_city = ViewHolder.get(convertView, R.id.position_city);
        TextView positon_job = ViewHolder.get(convertView, R.id.positon_job);
		CircleImageView iv_jl_logo = ViewHolder.get(convertView,
				R.id.iv_jl_logo);
		
		ImageView iv_vip = ViewHolder.get(convertView,
				R.id.iv_vip);
		ImageView iv_nyd = ViewHolder.get(convertView,
				R.id.iv_nyd);
		ImageView iv_user_sex = ViewHolder.get(convertView, R.id.iv_user_sex);
		// The type is read on each bind, so rows rebound after it changes switch mapping.
		if (RemarkablePeopleView.getType(remarkablePeopleView)>0) {
			// A null user_name marks a placeholder item: the content block is hidden, the no-more
			// text is shown, and setNoMore is called on the owner.
			if (info.user_name != null) {
				convertView.findViewById(R.id.rl_position).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
						View.GONE);
			} else {
				RemarkablePeopleView.setNoMore(remarkablePeopleView);
				convertView.findViewById(R.id.rl_position).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
						View.VISIBLE);
			}
			// The binding below also runs for placeholder rows.
			RemarkablePeopleView.getImageLoader(remarkablePeopleView).displayImage(info.logo, iv_jl_logo,
					RemarkablePeopleView.getOptions(remarkablePeopleView));
			position_title.setText(info.expected_job_position);
			position_name.setText(info.user_name);
			// Distance gets the 距你 prefix here; the other branch shows dist as it is.
			position_distance.setText("距你"+info.dist);
			latest_company_name.setText(info.expected_treatment_max);
			positon_job.setText(info.work_experience);
			position_city.setText(info.city);
			
			// Only the exact string "1" shows the VIP badge; null or any other value hides it.
			if ("1".equals(info.is_vip)) {
				iv_vip.setVisibility(View.VISIBLE);
			} else {
				iv_vip.setVisibility(View.GONE);
			}
			
			// Only 男 picks the male icon; null, empty or any other value gets the female icon.
			if (!TextUtils.isEmpty(info.gender)&&TextUtils.equals(info.gender, "男")) {
				iv_user_sex.setImageResource(R.drawable.ic_job_seeker_info_list_gender_male);
			} else {
				iv_user_sex.setImageResource(R.drawable.ic_job_seeker_info_list_gender_female);
			}

			
			
			// Replacing the listener on each bind keeps a recycled row from reporting the item it
			// showed before.
			convertView.setOnClickListener(new NearPeopleClickListener(this,info));

		} else {
			if (info.full_name != null) {
				convertView.findViewById(R.id.rl_position).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
						View.GONE);
			} else {
				RemarkablePeopleView.setNoMore(remarkablePeopleView);
				convertView.findViewById(R.id.rl_position).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
						View.VISIBLE);
			}

			RemarkablePeopleView.getImageLoader(remarkablePeopleView).displayImage(info.logo, iv_jl_logo,
					RemarkablePeopleView.getOptions(remarkablePeopleView));
			position_title.setText(info.position);
			position_name.setText(info.full_name);
			// No prefix here, unlike the positive-type branch.
			position_distance.setText(info.dist);
			
			latest_company_name.setText("期望￥" +info.expected_treatment);
			
			
			if (!TextUtils.isEmpty(info.work_experience_max)) {
				try {
					// The text is parsed as a double and truncated toward zero, so "3.7" shows
					// 3年经验; non-numeric text such as "abc" throws and falls back to 暂无工作经验.
					int workExperience = (int) Double.valueOf(info.work_experience_max).doubleValue();
					positon_job.setText(workExperience+"年经验");
				} catch (Exception e) {
					positon_job.setText("暂无工作经验");
				}
				
			}else {
				positon_job.setText("暂无工作经验");
			}
			
			
			if (!TextUtils.isEmpty(info.expected_job_place)) {
				// Places longer than 8 chars keep their first 8 plus "...", so a 10-char place
				// loses its last 2; null or empty shows 不限.
				if (info.expected_job_place.length()>8) {
					position_city.setText(info.expected_job_place.substring(0, 8)+"...");
				}else {
					position_city.setText(info.expected_job_place);

				}
			}else {
				position_city.setText("不限");
			}
			if ("1".equals(info.is_vip)) {
				iv_vip.setVisibility(View.VISIBLE);
			} else {
				iv_vip.setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(info.gender)&&TextUtils.equals(info.gender, "男")) {
				iv_user_sex.setImageResource(R.drawable.ic_job_seeker_info_list_gender_male);
			} else {
				iv_user_sex.setImageResource(R.drawable.ic_job_seeker_info_list_gender_female);
			}

			
			convertView.setOnClickListener(new RecommendPeopleClickListener(this,info));
		}

		return convertView;
	}

}
