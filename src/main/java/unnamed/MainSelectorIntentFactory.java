package unnamed;

import android.content.Intent;

/**
 * Creates a main intent with the given selector action and category.
 * 
 *
 */
class MainSelectorIntentFactory {

	/**
	 * Builds an ACTION_MAIN intent whose selector carries the given action and category.
	 */
	public static Intent makeMainSelectorIntent(String selectorAction, String selectorCategory) {
		return Intent.makeMainSelectorActivity(selectorAction, selectorCategory);
	}

}
