/*
 * Shows SortModel names in rows whose letter header appears only on the first row of each initial.
 * getView finds that row by calling getPositionForSection, which scans the list from the top.
 */
package dy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dy.job.R;
import dy.util.SortModel;

/**
 * 按拼音首字母排好的城市列表，每组第一行显示字母
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /** 某字母第一次出现的位置，没有时 -1 */
    public int getPositionForSection(int section) {
        // Compares uppercased first characters, so "b" and "B" match, and skips rows with empty
        // letters. Each call walks the list, and getView makes one call per bound row.
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (!TextUtils.isEmpty(letters) && Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_city, parent, false);
        }
        SortModel model = list.get(position);
        TextView letterView = (TextView) convertView.findViewById(R.id.sort_letter);
        String letters = model.getSortLetters();
        // Shows the header only on the first row with that initial, e.g. rows "A", "A", "B" show
        // it at positions 0 and 2. Empty letters pass -1, which no character matches, so such rows
        // never get a header. Rows with one initial must be adjacent, or later ones get no header.
        boolean first = position == getPositionForSection(TextUtils.isEmpty(letters) ? -1 : letters.charAt(0));
        letterView.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden.
        letterView.setText(letters);
        ((TextView) convertView.findViewById(R.id.sort_name)).setText(model.getName());
        return convertView;
    }
}
