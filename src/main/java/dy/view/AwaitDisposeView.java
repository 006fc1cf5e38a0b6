package dy.view;

import android.content.Context;

/** The interview screen's tab of applicants waiting for the employer to decide. */
public class AwaitDisposeView extends InterviewPageView {

    public AwaitDisposeView(Context context) {
        super(context, "0");
    }
}
