/*
 * Binds each entry of the interview-list activity to a row of six text fields: title, first
 * salary, contact, address, phone number and interview time. The layout passed at construction is
 * inflated for rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.ChatInterviewListItem;
import dy.dz.ChatInterviewListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class InterviewListAdapter extends ArrayAdapter<ChatInterviewListItem> {
    final ChatInterviewListActivity activity;
    int layoutResId;
    LayoutInflater inflater;

    public InterviewListAdapter(ChatInterviewListActivity activity, Context context, int resource, List<ChatInterviewListItem> list) {
        super(context, resource, list);
        this.activity = activity;
        this.layoutResId = resource;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatInterviewListItem detail = getItem(position);
        // A row is inflated only when no recycled one is given. attachToRoot is false because the
        // list view attaches rows itself, as AdapterView requires.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView firstSalary = ViewHolder.get(convertView, R.id.first_salary);
        TextView contect = ViewHolder.get(convertView, R.id.contect);
        TextView address = ViewHolder.get(convertView, R.id.address);
        TextView tel_phone = ViewHolder.get(convertView, R.id.tel_phone);
        TextView mienshitime = ViewHolder.get(convertView, R.id.mienshitime);
        // All six fields are set on every call, so a recycled row keeps no text from the entry it
        // showed before.
        tvTitle.setText(detail.title);
        firstSalary.setText(detail.first_salary);
        contect.setText(detail.contact);
        address.setText(detail.address);
        tel_phone.setText(detail.phone_number);
        mienshitime.setText(detail.interview_time);
        return convertView;
    }
}
