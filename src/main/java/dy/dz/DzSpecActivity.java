/*
 * Lets the user set height and weight by picking numbers on a wheel inside a dialog. init wires
 * the two rows to their input listeners. showWheelDialog builds a fresh dialog on each call, with
 * a numeric wheel over min..max, a label showing the chosen number, and cancel and confirm
 * buttons. The confirm listener receives the label, the type and the dialog. The listener classes
 * get the activity and reach its private state only through the static accessors, which is how the
 * row views and flags are shared between them.
 */
package dy.dz;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dy.job.BaseActivity;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import unnamed.DismissDialogClickListener;
import unnamed.HeightInputClickListener;
import unnamed.NoOpClickListener2;
import unnamed.SpecFinishClickListener;
import unnamed.SpecInputConfirmListener;
import unnamed.SpecWheelChangedListener;
import unnamed.WeightInputClickListener;
import unnamed.WheelItemClickListener;
import unnamed.WheelScrollListener;
import unnamed.WheelValueChangedListener;

/**
 * Height and weight: each row opens a number wheel; confirming writes the number with its unit
 * ("175cm", "60kg").
 */
public class DzSpecActivity extends BaseActivity {
    /**
     * The two rows. Other classes reach them after init only through getHeightView and
     * getWeightView.
     */
    private TextView heightView;
    private TextView weightView;
    /**
     * Shared flag that other classes read and write through isScrolling and setScrolling.
     */
    private boolean scrolling;
    /**
     * Set through setWheelChanged, the only member here that touches it.
     */
    private boolean wheelChanged;

    public static TextView getHeightView(DzSpecActivity a) {
        return a.heightView;
    }

    public static TextView getWeightView(DzSpecActivity a) {
        return a.weightView;
    }

    public static boolean isScrolling(DzSpecActivity a) {
        return a.scrolling;
    }

    /**
     * Returns the value just assigned, because a Java assignment is an expression. setWheelChanged
     * works the same way.
     */
    public static boolean setScrolling(DzSpecActivity a, boolean v) {
        return a.scrolling = v;
    }

    public static boolean setWheelChanged(DzSpecActivity a, boolean v) {
        return a.wheelChanged = v;
    }

    /** A wheel of min..max starting at current; type 4 is the height, 5 the weight. */
    public static void showWheelDialog(DzSpecActivity a, int type, int min, int max, int current, String title) {
        // A new Dialog is built on each call, so nothing from an earlier pick carries over and the
        // wheel always starts from current.
        Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_spec_wheel);
        ((TextView) dialog.findViewById(R.id.spec_wheel_title)).setText(title);
        TextView valueView = (TextView) dialog.findViewById(R.id.spec_wheel_value);
        // Shows current before the wheel moves, so the label is right even if the wheel is never
        // touched.
        valueView.setText(String.valueOf(current));
        WheelView wheel = (WheelView) dialog.findViewById(R.id.spec_wheel);
        // NumericWheelAdapter lists every integer from min to max inclusive, which gives max - min
        // + 1 items.
        wheel.setViewAdapter(new NumericWheelAdapter(a, min, max));
        // The wheel works in item indexes, not values. With min 100 and current 175 the item is
        // 75; a current outside min..max gives an index outside the adapter.
        wheel.setCurrentItem(current - min);
        wheel.addChangingListener(new SpecWheelChangedListener(a));
        // This change listener and the scrolling listener below both get the same wheel, min and
        // label, which are the inputs needed to map an index back to a number.
        wheel.addChangingListener(new WheelValueChangedListener(a, wheel, min, valueView));
        wheel.addScrollingListener(new WheelScrollListener(a, wheel, min, valueView));
        wheel.addClickingListener(new WheelItemClickListener(a));
        dialog.findViewById(R.id.spec_wheel_panel).setOnClickListener(new NoOpClickListener2(a));
        // Cancel and confirm both receive this dialog instance; confirm also gets the label and
        // the type that selects the row.
        dialog.findViewById(R.id.spec_wheel_cancel).setOnClickListener(new DismissDialogClickListener(a, dialog));
        dialog.findViewById(R.id.spec_wheel_ok).setOnClickListener(new SpecInputConfirmListener(a, valueView, type, dialog));
        dialog.show();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_spec);
    }

    @Override
    public void init() {
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new SpecFinishClickListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("身高体重");
        // Kept in fields because the static getters hand them to other classes after init.
        heightView = (TextView) findViewById(R.id.spec_height);
        weightView = (TextView) findViewById(R.id.spec_weight);
        heightView.setOnClickListener(new HeightInputClickListener(this));
        weightView.setOnClickListener(new WeightInputClickListener(this));
    }
}
