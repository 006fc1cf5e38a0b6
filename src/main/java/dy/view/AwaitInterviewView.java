package dy.view;

import android.content.Context;

/** The interview screen's tab of applicants invited and waiting to be interviewed. */
public class AwaitInterviewView extends InterviewPageView {

    public AwaitInterviewView(Context context) {
        super(context, "1");
    }
}
