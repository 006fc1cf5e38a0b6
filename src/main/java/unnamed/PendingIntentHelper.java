/*
 * Thin wrapper over PendingIntent.getActivities: the last intent in the array is the one shown,
 * and the earlier ones form its back stack.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

 class PendingIntentHelper {

	public static PendingIntent obtainActivities(Context ctx,
			int requestCode, Intent[] intents, int flags) {

		return PendingIntent.getActivities(ctx, requestCode, intents,
				flags);
	}
}
