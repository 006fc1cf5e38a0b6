/*
 * ArrayAdapter that renders each grab-history item as a row, inflating the given layout only when
 * no recycled view is supplied. A row shows either the item's details or a placeholder, depending
 * on whether the item has an hb_id. Rows whose is_user flag is "1" get a chat button, and all
 * others get a view-position button; either button's listener is bound to that row's item. Views
 * are looked up through ViewHolder, and the icon is loaded with the history activity's image
 * loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.GrabLuckyMoneyHistoryItem;
import dy.job.GrabLuckyMoneyHistoryActivity;
import dy.util.ViewHolder;
import dy.view.CircleImageView;

import java.util.List;

public class GrabLuckyMoneyHistoryAdapter extends ArrayAdapter<GrabLuckyMoneyHistoryItem> {

    /**
     * Owning history activity; the click listeners reach it through this field to start the chat
     * or detail screens.
     */
    final GrabLuckyMoneyHistoryActivity activity;
    LayoutInflater inflater;
    int layoutResId;

    public GrabLuckyMoneyHistoryAdapter(GrabLuckyMoneyHistoryActivity grabLuckyMoneyHistoryActivity, Context context, int resource,  List<GrabLuckyMoneyHistoryItem> objects) {
        super(context, resource, objects);
        activity = grabLuckyMoneyHistoryActivity;
        layoutResId = resource;
        // The context is cast to Activity to obtain its inflater, so the context passed in must be
        // an Activity or this throws ClassCastException.
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GrabLuckyMoneyHistoryItem jobPositionItem = getItem(position);

        // 1. Inflate layout unless a recycled view is given
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        // 2. Get icon
        CircleImageView userIcon = ViewHolder.get(convertView, R.id.user_icon);
        // 3. Get title
        TextView jobPositionStr = ViewHolder.get(convertView, R.id.txt_name);
        // 4. Get salary
        TextView salaryStr = ViewHolder.get(convertView, R.id.shangye);
        // 5. Get sub title
        TextView companyStr = ViewHolder.get(convertView,R.id.txt_hangye);
        // 6. Get amount
        TextView moneyStr = ViewHolder.get(convertView, R.id.txt_money);
        //7.Get company name
        TextView companyNameStr = ViewHolder.get(convertView, R.id.txt_gogsiname);
        //8.Get button msg
        TextView  buttonMsg = ViewHolder.get(convertView, R.id.msg);
        //9.Get card
        ViewHolder.get(convertView, R.id.card_view);


        // An item without hb_id is treated as an empty entry: the activity is notified and the
        // placeholder replaces the info layout. Both visibilities are set on every call because a
        // recycled row may carry the opposite state.
        if(jobPositionItem.hb_id != null){
            convertView.findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.nothing_view).setVisibility(View.GONE);

        }else{
            GrabLuckyMoneyHistoryActivity.onNoLuckyMoneyItem(activity);
            convertView.findViewById(R.id.layout_info).setVisibility(View.GONE);
            convertView.findViewById(R.id.nothing_view).setVisibility(View.VISIBLE);
        }

        ((GrabLuckyMoneyHistoryActivity)activity).imageLoader.displayImage(jobPositionItem.user_logo, userIcon, GrabLuckyMoneyHistoryActivity.getImageOptions(activity));

        // set title
        jobPositionStr.setText(jobPositionItem.title);

        if (!TextUtils.isEmpty(jobPositionItem.base_treatment)) {
            // The monthly-yuan unit is stripped from the salary text, e.g. "3000元/月" becomes
            // "3000". Text without the unit is shown as is, and empty or null text clears the
            // field so a recycled row keeps no old salary.
            if (jobPositionItem.base_treatment.contains("元/月")) {
                salaryStr.setText(jobPositionItem.base_treatment.replace("元/月", ""));
            } else {
                salaryStr.setText(jobPositionItem.base_treatment);
            }
        } else {
            salaryStr.setText("");
        }

        // When is_user equals "1", the button shows the server-supplied text and opens the chat
        // check. Any other value, including null, shows a fixed "view position" label and opens
        // job detail.
        if (TextUtils.equals(jobPositionItem.is_user, "1")) {
            buttonMsg.setText(jobPositionItem.button_msg);
            // A new listener is created on each bind so it captures this position's item rather
            // than one from the view's earlier use.
            buttonMsg.setOnClickListener(new GrabLuckyMoneyHistoryChatClickListener(this, jobPositionItem));
        } else {
            buttonMsg.setText("查看职位");
            buttonMsg.setOnClickListener(new GrabLuckyMoneyHistoryJobClickListener(this, jobPositionItem));
        }

        // set amount
        moneyStr.setText(jobPositionItem.amount);
        companyStr.setText(jobPositionItem.sub_title);
        companyNameStr.setText(jobPositionItem.true_name);
        return convertView;
    }

}
