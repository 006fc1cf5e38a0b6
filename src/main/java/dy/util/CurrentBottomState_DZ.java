package dy.util;

import android.app.Activity;

/** Marks the employer's bottom tab at the given index (1-4) selected and the others not. */
public class CurrentBottomState_DZ {

    public static void changeBottomButtonsState_DZ(Activity activity, int index) {
        CurrentBottomState_DY.changeBottomButtonsState_DY(activity, index);
    }
}
