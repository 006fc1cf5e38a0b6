/*
 * Fills a grid of icon cells, one per FindJobIconItem, each with a title and a logo loaded through
 * the fragment's image loader. Clicking a cell hands the item to IconClickListener, which uses
 * this adapter's fragment to navigate.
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

import dy.bean.FindJobIconItem;
import dy.fragment.FindJobFragment;
import dy.util.ViewHolder;

import java.util.List;

public class FindJobIconAdapter extends ArrayAdapter<FindJobIconItem> {
    LayoutInflater inflater;

    int layoutId;
    final FindJobFragment fragment;
    public FindJobIconAdapter(FindJobFragment fragment,Context context,
                              int layoutId, List<FindJobIconItem> list) {
        super(context, layoutId, list);
        this.fragment = fragment;
        this.layoutId = layoutId;
        // The inflater comes from the fragment's activity, so the fragment must be attached when
        // the adapter is built.
        this.inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindJobIconItem result = getItem(position);
        View view;
        // A recycled cell is reused as it is; only a missing cell is inflated, and it is not
        // attached to parent.
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            view = convertView;
        }

        TextView titleText = ViewHolder.get(view, R.id.findJobMerchantListItemNameTv);
        ImageView iconImg = ViewHolder.get(view, R.id.findJobIconImg);


        if (!TextUtils.isEmpty(result.title)) {
            titleText.setText(result.title);
        }

        fragment.imageLoader.displayImage(result.logo,  iconImg,FindJobFragment.getImageOptions(fragment));
        // A fresh listener is set on every bind, so a recycled cell navigates for its current item
        // and not for the one it showed before.
        view.setOnClickListener(new IconClickListener(this, result));
        return view;
    }
}
