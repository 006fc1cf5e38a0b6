/*
 * Lets the user pick a red packet count on a circular slider and returns it to the caller. Slider
 * moves go to CircleSliderMovedListener, and the current count is shown in the circle_value text.
 * confirmSelection reads that text and asks for confirmation in a dialog. Confirming sets
 * RESULT_OK with the text under "people" and finishes.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import dy.job.BaseActivity;
import dy.view.CircularSlider;

import unnamed.CircleCancelDialogListener;
import unnamed.CircleCloseClickListener;
import unnamed.CircleConfirmClickListener;
import unnamed.CircleDismissDialogListener;
import unnamed.CircleEmptyClickListener;
import unnamed.CircleNoOpClickListener;
import unnamed.CircleSliderMovedListener;

/** The lucky money count picked on a dial, in steps of 50; confirming returns it as "people". */
public class SelectLuckyMoneyNumberCircleActivity extends BaseActivity {

    private TextView sliderValueText;

    public static TextView getSliderValueText(SelectLuckyMoneyNumberCircleActivity a) {
        return a.sliderValueText;
    }

    public static void confirmSelection(SelectLuckyMoneyNumberCircleActivity a) {
        // The text is captured when the dialog opens, so moving the slider afterwards does not
        // change what is returned; it is passed on as the displayed string, not as a number.
        final String people = a.sliderValueText.getText().toString();
        final Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_lucky_money_pay);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("红包个数：" + people);
        dialog.findViewById(R.id.dialog_message).setOnClickListener(new CircleNoOpClickListener(a));
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new CircleCancelDialogListener(a, dialog));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new CircleDismissDialogListener(a, dialog));
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before finish so it is not left attached to a closing
            // window.
            dialog.dismiss();
            // SelectLuckyMoneyNumberActivity compares this "people" string with its rules' people
            // values.
            a.setResult(RESULT_OK, new Intent().putExtra("people", people));
            a.finish();
        });
        dialog.show();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_lucky_money_circle);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("红包个数");
        sliderValueText = (TextView) findViewById(R.id.circle_value);
        ((CircularSlider) findViewById(R.id.circle_slider)).setOnSliderMovedListener(new CircleSliderMovedListener(this));
        findViewById(R.id.circle_panel).setOnClickListener(new CircleEmptyClickListener(this));
        findViewById(R.id.back_imageView).setOnClickListener(new CircleCloseClickListener(this));
        findViewById(R.id.circle_confirm).setOnClickListener(new CircleConfirmClickListener(this));
    }
}
