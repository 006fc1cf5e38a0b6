package unnamed;

import android.support.v4.app.ShareCompat;
import android.view.MenuItem;

/**
 * Contract for setting up a share menu item and building its share text.
 */
public interface ShareIntentProvider {

    /**
     * Configures a share menu item to use the given share intent.
     *
     * @param shareMenuItem The menu item used for sharing.
     * @param shareIntent The intent for sharing.
     */
    public void configureShareMenuItem(MenuItem shareMenuItem, ShareCompat.IntentBuilder shareIntent);
    
    public String toShareText(CharSequence toString);
}
