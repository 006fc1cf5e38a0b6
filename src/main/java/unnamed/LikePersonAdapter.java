/*
 * ArrayAdapter that renders LikePersonData rows for ILikePersonActivity. Each row shows the name,
 * position title and a logo loaded through the activity's image loader and display options.
 * Whether the item has an id decides whether the row shows the like button or the view_cut view.
 * Each row's click opens the person's detail page through PersonItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.LikePersonData;
import dy.dz.ILikePersonActivity;
import dy.util.ViewHolder;

import java.util.List;

public class LikePersonAdapter extends ArrayAdapter<LikePersonData> {
    final ILikePersonActivity activity;
    /**
     * Layout resource inflated for each new row when there is no recycled view to reuse.
     */
    int layoutId;
    LayoutInflater inflater;

    public LikePersonAdapter(ILikePersonActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
        this.layoutId = layoutId;
        // The inflater comes from the activity rather than the context passed to the superclass.
        inflater = activity.getLayoutInflater();
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        // 获取数据
        LikePersonData data = getItem(position);

        // 重用convertView
        if (convertView == null) {
            // attachToRoot is false because the list attaches the returned row itself; recycled
            // rows skip inflation.
            convertView = inflater.inflate(layoutId, parent, false);
        }

        // 获取控件实例，并判断状态赋值
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_position = ViewHolder.get(convertView, R.id.tv_position);
        ImageView iv_user = ViewHolder.get(convertView, R.id.iv_user);

        // TextUtils.isEmpty treats both null and "" as empty. onItemWithoutId runs on every bind
        // of such a row, so it can run many times while scrolling.
        if (TextUtils.isEmpty(data.id)) {
            convertView.findViewById(R.id.iv_like_button).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.view_cut).setVisibility(View.GONE);
            ILikePersonActivity.onItemWithoutId(activity);
        } else {
            convertView.findViewById(R.id.iv_like_button).setVisibility(View.GONE);
            convertView.findViewById(R.id.view_cut).setVisibility(View.VISIBLE);
        }

        tv_name.setText(data.true_name);
        tv_position.setText(data.position_title);

        ILikePersonActivity.getImageLoader(activity).displayImage(data.logo, iv_user, ILikePersonActivity.getImageOptions(activity));

        // A new listener is set on each bind, so a recycled row opens the data of its current
        // item, not an old one.
        convertView.setOnClickListener(new PersonItemClickListener(this, data));
        return convertView;
    }
}
