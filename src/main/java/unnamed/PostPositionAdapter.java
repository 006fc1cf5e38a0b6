/*
 * Binds PositionItem rows for a PostPositionView list, using that view's image loader and options.
 * A null job_id turns a row into the no-more footer and calls setNoMore on the owner. Real rows
 * show the add time, salary and six benefit badges, load the logo, and attach a
 * PostPositionClickListener to the content block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.PositionItem;
import dy.util.ViewHolder;
import dy.view.PostPositionView;

import java.util.List;

public class PostPositionAdapter extends ArrayAdapter<PositionItem> {
	/**
	 * Built once from the owner's context, which the constructor casts to Activity.
	 */
	LayoutInflater inflater;
	final PostPositionView postPositionView ;
	int layoutRes;

	public PostPositionAdapter(
			PostPositionView contextMsgView,
			Context context, 
			int layoutResID, 
			List<PositionItem> objects) {
		super(context, layoutResID, objects);
		this.postPositionView = contextMsgView ;
		layoutRes = layoutResID;
		// PostPositionView.getContext must return an Activity here, or the cast throws.
		inflater = ((Activity)PostPositionView.getContext(contextMsgView)).getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PositionItem jobInfo = getItem(position);
		if (convertView == null) {
			// Reused rows skip inflation, so every visibility below is set explicitly on each
			// bind.
			convertView = inflater.inflate(layoutRes, parent, false);
		}

		TextView title = ViewHolder.get(convertView, R.id.tv_position_name);// 职位
		TextView titleSecond = ViewHolder.get(convertView, R.id.tv_position_name);// 职位

		// 月薪
		TextView treatment = ViewHolder.get(convertView, R.id.tv_salary);

		TextView addTime = ViewHolder.get(convertView, R.id.tv_add_time);
		ImageView logo = ViewHolder.get(convertView, R.id.pl_logo);
		// The default logo is set first, so a recycled row starts from it instead of the previous
		// item's image; placeholder rows keep it.
		logo.setImageResource(R.drawable.ic_franchisee_logo_default_circled);
		TextView is_bonus = ViewHolder.get(convertView, R.id.tv_bonus);
		TextView res_time = ViewHolder.get(convertView, R.id.tv_res_time);
		TextView meals = ViewHolder.get(convertView, R.id.tv_meals);
		TextView is_accommodation = ViewHolder.get(convertView, R.id.tv_accommodation);
		TextView work_experience_type = ViewHolder.get(convertView, R.id.tv_work_experience_type);
		TextView insurance = ViewHolder.get(convertView, R.id.tv_insurance);
		TextView tv_no_icon = ViewHolder.get(convertView, R.id.tv_no_icon);

		// 招几人
		TextView headCount = ViewHolder.get(convertView, R.id.tv_count);
		final RelativeLayout layout = ViewHolder.get(convertView, R.id.rl_position);
		// These texts are set before the job_id check, so placeholder rows get them as well.
		title.setText(jobInfo.job_title);
		headCount.setText(jobInfo.head_count);
		titleSecond.setText(jobInfo.job_title);

		// A null job_id marks a placeholder: content hidden, no-more text shown, owner told via
		// setNoMore.
		if (jobInfo.job_id == null) {
			PostPositionView.setNoMore(postPositionView);
			convertView.findViewById(R.id.rl_position).setVisibility(View.GONE);
			convertView.findViewById(R.id.tv_no_more_jobs)
					.setVisibility(View.VISIBLE);

		} else {
			convertView.findViewById(R.id.rl_position)
					.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.tv_no_more_jobs).setVisibility(
					View.GONE);
			// A null or empty add_time_show falls back to the fixed text 发布于1秒前.
			if (TextUtils.isEmpty(jobInfo.add_time_show)) {
				addTime.setText("发布于1秒前 ");
			} else {
				addTime.setText(jobInfo.add_time_show);
			}
			treatment.setText(jobInfo.base_treatment);
			// Each badge shows only when its icons field is non-empty. When icons is null, all six
			// are hidden and tv_no_icon is shown.
			if (jobInfo.icons!=null) {
				// The no-icon label is hidden whenever an icons object exists, even if all six
				// fields are empty and no badge shows.
				tv_no_icon.setVisibility(View.GONE);
				if (TextUtils.isEmpty(jobInfo.icons.is_bonus)) {
					is_bonus.setVisibility(View.GONE);
				} else {
					is_bonus.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(jobInfo.icons.meals)) {
					meals.setVisibility(View.GONE);
				} else {

					meals.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(jobInfo.icons.res_time)) {
					res_time.setVisibility(View.GONE);
				} else {

					res_time.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(jobInfo.icons.is_accommodation)) {
					is_accommodation.setVisibility(View.GONE);
				} else {

					is_accommodation.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(jobInfo.icons.work_experience_type)) {
					work_experience_type.setVisibility(View.GONE);
				} else {

					work_experience_type.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(jobInfo.icons.insurance)) {
					insurance.setVisibility(View.GONE);
				} else {

					insurance.setVisibility(View.VISIBLE);
				}
			}else {
				is_bonus.setVisibility(View.GONE);
				meals.setVisibility(View.GONE);
				res_time.setVisibility(View.GONE);
				is_accommodation.setVisibility(View.GONE);
				work_experience_type.setVisibility(View.GONE);
				insurance.setVisibility(View.GONE);
				tv_no_icon.setVisibility(View.VISIBLE);
			}
			
			
			// The logo is loaded only for real rows, replacing the default set above.
			PostPositionView.getImageLoader(postPositionView).displayImage(jobInfo.logo, logo,
					PostPositionView.getOptions(postPositionView));
			// The listener goes on rl_position only for real rows; on a placeholder that block is
			// GONE, so a listener left from earlier use cannot receive clicks.
			layout.setOnClickListener(new PostPositionClickListener(this,jobInfo));
		}

		return convertView;
	}
}
