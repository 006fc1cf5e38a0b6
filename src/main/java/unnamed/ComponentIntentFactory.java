/*
 * Replaces both launch-intent builders of DefaultIntentFactory with calls to IntentUtil that
 * receive the component name unchanged: createLaunchIntent goes to mainActivityIntent, and
 * createLaunchIntentWithFlags goes to restartTaskIntent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public class ComponentIntentFactory extends DefaultIntentFactory {

    @Override
    public Intent createLaunchIntent(ComponentName componentName){
        return IntentUtil.mainActivityIntent(componentName);
    }

    @Override
    public Intent createLaunchIntentWithFlags(ComponentName componentName){
        return IntentUtil.restartTaskIntent(componentName);
    }


}
