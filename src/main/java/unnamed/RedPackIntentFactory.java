/*
 * Builds category intents by passing both arguments unchanged to
 * MainSelectorIntentFactory.makeMainSelectorIntent.
 */
package unnamed;

import android.content.Intent;

public class RedPackIntentFactory extends ComponentIntentFactory {

	@Override
	public Intent createCategoryIntent(String packageName, String authClass) {
		return MainSelectorIntentFactory.makeMainSelectorIntent(packageName, authClass);
	}

}
