package dy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import dy.job.R;

/** A small grey tag naming one of a job seeker's abilities. */
public class LabelViewJob extends TextView {

    public LabelViewJob(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.label_normal_bg));
        setTextColor(getResources().getColor(R.color.label_normal_text));
    }

    public void setLeftText(String text) {
        setText(text);
    }
}
