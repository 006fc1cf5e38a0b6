/*
 * Returns the display metrics of the context's resources, such as density and pixel size.
 */
package dy.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenInfo {

    public static DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
