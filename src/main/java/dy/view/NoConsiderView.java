package dy.view;

import android.content.Context;

/** The interview screen's tab of applicants turned down. */
public class NoConsiderView extends InterviewPageView {

    public NoConsiderView(Context context) {
        super(context, "2");
    }
}
