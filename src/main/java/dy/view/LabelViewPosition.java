package dy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import dy.job.R;

/** A tag naming a position; a highlighted one (matching what the employer looks for) stands out. */
public class LabelViewPosition extends TextView {

    public LabelViewPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLeftTextBg(false);
    }

    public void setLeftText(String text) {
        setText(text);
    }

    public void setLeftTextBg(boolean highlight) {
        setBackgroundColor(getResources().getColor(highlight ? R.color.label_highlight_bg : R.color.label_normal_bg));
        setTextColor(getResources().getColor(highlight ? R.color.label_highlight_text : R.color.label_normal_text));
    }
}
