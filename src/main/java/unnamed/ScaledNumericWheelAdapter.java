/*
 * Wheel adapter for indexes 0 to maxValue whose labels are the index times step, drawn in the
 * scale_text view of the scale_wheel_view layout.
 */
package unnamed;

import android.content.Context;

import dy.dz.AddRecruitActivityV2;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

// 刻度比例范围
public class ScaledNumericWheelAdapter extends NumericWheelAdapter {
    private int step;

    final AddRecruitActivityV2 activity;

    public ScaledNumericWheelAdapter(AddRecruitActivityV2 activity, Context context, int maxValue, int step) {

        super(context, 0, maxValue);

        this.activity = activity;
        this.step = step;
        setItemResource(R.layout.scale_wheel_view);
        setItemTextResource(R.id.scale_text);
    }

    @Override
    public CharSequence getItemText(int index) {
        // For example, step 15 at index 3 shows "45", and an index outside the item range yields
        // null.
        return (index >= 0 && index < getItemsCount())
                ? Integer.toString(step * index)
                : null;
    }
}
