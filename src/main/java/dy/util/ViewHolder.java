package dy.util;

import android.util.SparseArray;
import android.view.View;

/** Caches a row's child views in the row's tag, so each id is looked up once per row. */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag(dy.job.R.id.view_holder);
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(dy.job.R.id.view_holder, holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
