/*
 * Binds ContactItem entries to contact rows. Each row shows the title, position, a phone number
 * and a default-contact mark, and gets a tap listener and a long-press listener. Rows are recycled
 * through convertView, and their child views are looked up through ViewHolder.get.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.bean.ContactItem;
import dy.dz.ContactListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class ContactListAdapter extends ArrayAdapter<ContactItem> {

    final ContactListActivity activity;

    /**
     * Layout resource given to the constructor; it is inflated for each new row.
     */
    int layoutResId;

    LayoutInflater inflater;

    public ContactListAdapter(ContactListActivity activity,Context context, int resource, List<ContactItem> objects) {
        super(context, resource, objects);
        this.activity = activity;
        layoutResId = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContactItem bean = getItem(position);
        if(convertView == null){
            // A row is inflated only when no recycled view is offered. Otherwise the old row is
            // reused and the fields below are written over.
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        TextView contact_title = ViewHolder.get(convertView, R.id.tv_title);
        TextView contact_position = ViewHolder.get(convertView, R.id.contact_position);
        TextView contact_mobile = ViewHolder.get(convertView, R.id.contact_mobile);
        ImageView contact_sex_logo = ViewHolder.get(convertView,R.id.contact_sex_logo);
        TextView default_contact_mark = ViewHolder.get(convertView,R.id.default_contact_mark);
        RelativeLayout rl = ViewHolder.get(convertView, R.id.contact_item_layout);

        contact_title.setText(bean.title);
        contact_position.setText(bean.position);
        // Shows the mobile number, falling back to the telephone field when mobile is the empty
        // string.
        if (bean.mobile.equals("")) {
            contact_mobile.setText(bean.telephone);
        } else {
            contact_mobile.setText(bean.mobile);
        }
        // In pick mode, opened from AddMerchantSubbranchActivity, the sex icon is made invisible
        // but still takes its space.
        if(ContactListActivity.getFrom(activity).equals("AddMerchantSubbranchActivity")){
            contact_sex_logo.setVisibility(View.INVISIBLE);
        }
        // Text is set in both branches so a recycled row never keeps the mark of another contact.
        if(bean.is_link > 0){
            default_contact_mark.setText("默认联系人");
        }else{
            default_contact_mark.setText("");
        }
        // New listeners are created on every bind, so each one holds the current bean and
        // position. The long-press path needs the position to remove the right entry after
        // deletion.
        rl.setOnLongClickListener(new ContactLongClickListener(this,bean,position));
        rl.setOnClickListener(new ContactItemClickListener(this,bean));

        return convertView;
    }
}
