/*
 * Builds Intents for IntentFactory: a MAIN/LAUNCHER intent aimed at a component, a plain
 * action-plus-category intent, and the launcher intent with extra flags added.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public class DefaultIntentFactory implements IntentFactory {

    @Override
    public Intent createLaunchIntent(ComponentName component) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(component);
        intent.addCategory("android.intent.category.LAUNCHER");
        return intent;
    }

    @Override
    public Intent createCategoryIntent(String key, String value) {
        // key becomes the action and value the single category.
        Intent intent = new Intent(key);
        intent.addCategory(value);
        return intent;
    }

    @Override
    public Intent createLaunchIntentWithFlags(ComponentName component) {
        Intent intent = createLaunchIntent(component);
        // Adds the fixed flag mask 268468224 on top of the intent built by createLaunchIntent.
        intent.addFlags(268468224);
        return intent;
    }
}
