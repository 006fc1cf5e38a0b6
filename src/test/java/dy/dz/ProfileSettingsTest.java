/*
 * Tests two profile screens. On DzSpecActivity, height and weight are picked on a wheel dialog: it
 * shows the current value, writes it back only on OK, and opens next time at the last value
 * chosen. On DzResumeSetActivity, the package row opens SelectSetActivity.
 */
package dy.dz;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;
import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Height and weight wheels. */
public class ProfileSettingsTest extends ServerTestBase {

    @Test
    public void heightAndWeightArePickedOnWheels() throws Exception {
        DzSpecActivity screen = Robolectric.buildActivity(DzSpecActivity.class).setup().get();
        TextView height = (TextView) screen.findViewById(R.id.spec_height);
        height.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The height wheel starts at 160, and item 25 gives 175, so each item is one centimetre
        // (160 + 25).
        assertEquals("160", ((TextView) dialog.findViewById(R.id.spec_wheel_value)).getText().toString());
        ((WheelView) dialog.findViewById(R.id.spec_wheel)).setCurrentItem(25);
        assertEquals("175", ((TextView) dialog.findViewById(R.id.spec_wheel_value)).getText().toString());
        dialog.findViewById(R.id.spec_wheel_ok).performClick();
        // OK writes the value with "cm" added; reopening starts from 175.
        assertEquals("175cm", height.getText().toString());

        height.performClick();
        assertEquals("175", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.spec_wheel_value)).getText().toString());

        screen.findViewById(R.id.spec_weight).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("体重", ((TextView) dialog.findViewById(R.id.spec_wheel_title)).getText().toString());
        dialog.findViewById(R.id.spec_wheel_cancel).performClick();
        // Cancel leaves the weight empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.spec_weight)).getText().toString());
    }

    @Test
    public void resumeSettingsOpenThePackagePurchase() throws Exception {
        DzResumeSetActivity screen = Robolectric.buildActivity(DzResumeSetActivity.class).setup().get();
        screen.findViewById(R.id.resume_set_package).performClick();
        assertEquals(SelectSetActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}
