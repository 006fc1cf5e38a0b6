package dy.view;

import android.content.Context;
import android.view.View;

/** The date picker of the employer's screens (a licence's term): the same year, month and day wheels. */
public class WheelMainCompany extends WheelMain {

    public WheelMainCompany(View view, UpdateDateEvent event, Context context) {
        super(view, event, context);
    }
}
