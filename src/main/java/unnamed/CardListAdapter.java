/*
 * Binds each saved card of the card chooser to a row showing bank, card type and card number. A
 * check mark appears on the row whose index equals the activity's selected position. Tapping a
 * row's select area hands off to CardSelectClickListener, which returns that index to the caller
 * and closes the chooser.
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

import dy.bean.MyCard;
import dy.dz.ChooseCardActivity;
import dy.util.ViewHolder;

import java.util.List;

public class CardListAdapter extends ArrayAdapter<MyCard> {
    final ChooseCardActivity activity;
    int layoutResId;
    LayoutInflater inflater;

    public CardListAdapter(ChooseCardActivity activity, Context context, int resource, List<MyCard> list) {
        super(context, resource, list);
        this.activity = activity;
        this.layoutResId = resource;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyCard detail = getItem(position);
        // A recycled row is reused when one is given; every field below is rewritten, so nothing
        // from the row's previous card remains.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        TextView bank = ViewHolder.get(convertView, R.id.card_bank);
        TextView cardtype = ViewHolder.get(convertView, R.id.card_type);
        TextView cardno = ViewHolder.get(convertView, R.id.card_bank_no);
        ImageView image = ViewHolder.get(convertView, R.id.xuanzhong_img);
        RelativeLayout layout_select = ViewHolder.get(convertView, R.id.layout_select);
        convertView.findViewById(R.id.top_view2).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.top_view).setVisibility(View.GONE);
        convertView.findViewById(R.id.bottom_view).setVisibility(View.GONE);
        bank.setText(detail.bank_name);
        cardtype.setText(detail.card_type);
        cardno.setText(detail.bank_card);
        // For example, with selected position 2 only the third row shows the check mark; the else
        // branch hides the mark again on recycled rows.
        if (ChooseCardActivity.getSelectedPosition(activity) == position) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        // A new listener is made on each bind and captures this row's position, so a recycled view
        // never reports its earlier index.
        layout_select.setOnClickListener(new CardSelectClickListener(this, position));
        return convertView;
    }
}
