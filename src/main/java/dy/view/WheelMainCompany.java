package dy.view;

import android.content.Context;
import android.view.View;

/** The date picker of the employer's screens (a licence's term): the same year, month and day wheels, years from 2016. */
public class WheelMainCompany extends WheelMain {

    public static final int START_YEAR = 2016;

    public WheelMainCompany(View view, UpdateDateEvent event, Context context) {
        super(view, event, context, START_YEAR);
    }
}
