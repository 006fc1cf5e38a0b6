/*
 * Renders each visitor row: it reuses the row view, fills the profile fields, shows up to three
 * expected and three worked positions as labels, picks a gender icon and attaches a click listener
 * that opens the person detail screen. addLabels builds each label row, measuring every label and
 * stopping once the next would pass the screen width less 44 dp, so a row may show fewer than
 * three labels.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.PositionInfo;
import dy.bean.applyResume.GuestInfolist;
import dy.dz.DzVisitantActivity;
import dy.util.Common;
import dy.util.ViewHolder;
import dy.view.CircleImageView;
import dy.view.LabelViewPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 * 访客-人才列表界面的适配器
 * </Pre>
 * 
 */
public class VisitantGuestListAdapter extends ArrayAdapter<GuestInfolist>
{
	/**
	 * 单条item的布局
	 */
	int itemLayout;
	/**
	 * 填充器
	 */
	LayoutInflater inflater;

	/**
	 * Supplies the image loader, screen width and job id, and serves as the context for new views
	 * and dp conversions.
	 */
	DzVisitantActivity activity;

	public VisitantGuestListAdapter(DzVisitantActivity activity, Context context, int itemLayout, List<GuestInfolist> data)
	{
		super(context, itemLayout, data);
		this.itemLayout = itemLayout;
		this.activity = activity;
		// The context must be an Activity, because it is cast to get the inflater.
		inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 此条item的数据
		GuestInfolist guestInfolist = getItem(position);
		// 复用布局
		if (convertView == null)
		{
			convertView = inflater.inflate(itemLayout, parent, false);
		}
		// 控件
		// 用户头像
		CircleImageView logo = ViewHolder.get(convertView, R.id.logo);
		// 真实姓名
		TextView trueName = ViewHolder.get(convertView, R.id.true_name);
		// 性别
		ImageView sexImg = ViewHolder.get(convertView, R.id.dy_sex_icon);
		// 访问时间
		TextView time = ViewHolder.get(convertView, R.id.guest_time);
		// 现居住城市
		TextView liveCity = ViewHolder.get(convertView, R.id.current_city_title);
		// 最高学历
		TextView degree = ViewHolder.get(convertView, R.id.dy_highest_degree);
		// 工作经验
		TextView exp = ViewHolder.get(convertView, R.id.dy_work_experience_max);
		// 期望职位为空
		TextView expPositionNone = ViewHolder.get(convertView, R.id.expectedPositionsNone);
		// 从事职位为空
		TextView workPositionNone = ViewHolder.get(convertView, R.id.workPositionsNone);
		// Containers that addLabels empties and refills with a new label row on every bind.
		LinearLayout expectedPositions = ViewHolder.get(convertView, R.id.expected_positions);
		LinearLayout workPositions = ViewHolder.get(convertView, R.id.work_positions);
		// 根据user_id切换显示的视图
		if (guestInfolist.user_id != null)
		{
			// A row with a user id shows the shop-name block and hides the non-guest block, and a
			// null user id does the opposite; both branches set both views, so a recycled row
			// never keeps the other state.
			convertView.findViewById(R.id.vip_own_visitant_shopname).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.vip_lux_visitant_not_guest).setVisibility(View.GONE);

		}
		else
		{
			DzVisitantActivity.getNature(activity);
			convertView.findViewById(R.id.vip_own_visitant_shopname).setVisibility(View.GONE);
			convertView.findViewById(R.id.vip_lux_visitant_not_guest).setVisibility(View.VISIBLE);

		}

		DzVisitantActivity.getImageLoader(activity).displayImage(guestInfolist.logo, logo, DzVisitantActivity.getImageOptions(activity));
		if (guestInfolist != null)
		{
			// 设置行内数据
			trueName.setText(guestInfolist.true_name);

			time.setText(guestInfolist.guest_time);
			liveCity.setText(guestInfolist.city_title);

			degree.setText(guestInfolist.highest_degree);
			exp.setText(guestInfolist.work_experience_max);

			// 期望职位，最多显示前三个
			if (guestInfolist.expected_job_position != null && guestInfolist.expected_job_position.size() > 0)
			{
				// Lists of one to three positions are passed whole and longer lists are cut to
				// their first three; for example five positions show indices 0, 1 and 2 only, and
				// addLabels may drop more if they don't fit.
				if (guestInfolist.expected_job_position.size() <= 3)
				{
					addLabels((ArrayList<PositionInfo>) guestInfolist.expected_job_position, expectedPositions);
				}
				else
				{
					ArrayList<PositionInfo> sub = new ArrayList<PositionInfo>();
					sub.add(guestInfolist.expected_job_position.get(0));
					sub.add(guestInfolist.expected_job_position.get(1));
					sub.add(guestInfolist.expected_job_position.get(2));
					addLabels(sub, expectedPositions);
				}
				expPositionNone.setVisibility(View.GONE);
			}
			else
			{
				// With no positions the container is emptied, so a recycled row doesn't keep an
				// earlier visitor's labels, and the none text shows instead.
				expectedPositions.removeAllViews();
				expPositionNone.setVisibility(View.VISIBLE);
			}
			// 从事职位，最多显示前三个
			if (guestInfolist.work_job_position != null && guestInfolist.work_job_position.size() > 0)
			{
				if (guestInfolist.work_job_position.size() <= 3)
				{
					addLabels((ArrayList<PositionInfo>) guestInfolist.work_job_position, workPositions);
				}
				else
				{
					ArrayList<PositionInfo> sub = new ArrayList<PositionInfo>();
					sub.add(guestInfolist.work_job_position.get(0));
					sub.add(guestInfolist.work_job_position.get(1));
					sub.add(guestInfolist.work_job_position.get(2));
					addLabels(sub, workPositions);
				}
				workPositionNone.setVisibility(View.GONE);
			}
			else
			{
				workPositions.removeAllViews();
				workPositionNone.setVisibility(View.VISIBLE);
			}
			// 显示性别
			if (!TextUtils.isEmpty(guestInfolist.gender) && TextUtils.equals(guestInfolist.gender, "男"))
			{
				// Only the exact male literal picks the male icon; an empty, null or other value
				// shows the female icon.
				sexImg.setImageResource(R.drawable.dy_male_icon);
			}
			else
			{
				sexImg.setImageResource(R.drawable.dy_female_icon);
			}
		}

		// 添加条目点击事件
		convertView.setOnClickListener(new VisitantGuestItemClickListener(this, guestInfolist));
		return convertView;
	}

	/**
	 * 填充标签
	 * 
	 * @param positionInfos 标签的数据
	 * @param linearLayout 标签需要添加到的容器
	 */
	private void addLabels(ArrayList<PositionInfo> positionInfos, final LinearLayout linearLayout)
	{
		// 标签容器
		LinearLayout positionLabels = (LinearLayout) inflater.inflate(R.layout.label_positions_parent, null);
		// The wrapper is inflated with a null parent, so its full-width layout params are set
		// here.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		positionLabels.setLayoutParams(params);
		// An empty list still replaces the container's contents with an empty wrapper.
		if (positionInfos.size() > 0)
		{
			// 创建并设置宽高
			LinearLayout llgrylay = new LinearLayout(activity);
			// One horizontal row holds all labels, with 1 dp side margins.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = Common.dip2px(activity, 1f);
			lp.leftMargin = Common.dip2px(activity, 1f);
			lp.topMargin = Common.dip2px(activity, 0f);
			llgrylay.setLayoutParams(lp);

			// valueWidth tracks the width used so far, starting at 2 dp, against a limit of the
			// screen width minus 44 dp.
			int valueWidth = Common.dip2px(activity, 2f);
			for (int j = 0; j < positionInfos.size(); j++)
			{
				// 已占满可用宽度时不再添加
				if (valueWidth >= DzVisitantActivity.getScreenWidth(activity) - Common.dip2px(activity, 44f))
				{
					break;
				}
				// 创建标签view
				LinearLayout itemLabel = (LinearLayout) inflater.inflate(R.layout.layout_label_positions, null);
				LabelViewPosition labelViewPosition = (LabelViewPosition) itemLabel.findViewById(R.id.label_position);
				labelViewPosition.setLeftText(positionInfos.get(j).position);
				// Only a highlight value of exactly "1" sets the highlighted background.
				if (TextUtils.equals(positionInfos.get(j).highlight, "1"))
				{
					labelViewPosition.setLeftTextBg(true);
				}
				else
				{
					labelViewPosition.setLeftTextBg(false);
				}
				itemLabel.setTag(j);
				itemLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				itemLabel.requestLayout();
				// Measuring with unspecified specs gives the label's natural width before it is
				// added, so the fit check can run first.
				itemLabel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				// Each label's width is added before the check; for example with a limit of 1036
				// px, 900 used and a 150 px label, 1050 plus 1 dp passes the limit, so this label
				// and all after it are skipped.
				valueWidth = valueWidth + itemLabel.getMeasuredWidth();
				// 放不下当前标签时结束
				if ((valueWidth + Common.dip2px(activity, 1f)) > DzVisitantActivity.getScreenWidth(activity) - Common.dip2px(activity, 44f))
				{
					int k = j - 1;
					break;
				}
				// Only labels that passed the fit check are added, so they keep list order with no
				// gaps.
				llgrylay.addView(itemLabel);
			}
			positionLabels.addView(llgrylay);
		}
		// removeAllViewsInLayout clears the old labels without requesting a layout; the addView
		// below requests one.
		linearLayout.removeAllViewsInLayout();
		linearLayout.addView(positionLabels);
	}
}
