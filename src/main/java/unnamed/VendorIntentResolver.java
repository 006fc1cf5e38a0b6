/*
 * Resolves up-navigation through VendorIntentHelper. For the parent intent and parent name, it
 * falls back to the base class when the helper returns null; task recreation and navigateUpTo go
 * to the helper with no fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

public class VendorIntentResolver extends IntentResolverBase
{
  @Override
  public Intent getParentActivityIntent(Activity paramActivity)
  {
    Intent localIntent = VendorIntentHelper.getParentActivityIntent(paramActivity);
    if (localIntent == null)
      localIntent = fallbackIntent(paramActivity);
    return localIntent;
  }

  /**
   * Calls the superclass version directly and bypasses the helper.
   */
  Intent fallbackIntent(Activity paramActivity)
  {
    return super.getParentActivityIntent(paramActivity);
  }

  @Override
  public boolean shouldUpRecreateTask(Activity paramActivity, Intent paramIntent)
  {
    return VendorIntentHelper.shouldUpRecreateTask(paramActivity, paramIntent);
  }

  @Override
  public void navigateUpTo(Activity paramActivity, Intent paramIntent)
  {
    VendorIntentHelper.navigateUpTo(paramActivity, paramIntent);
  }

  @Override
  public String getParentActivityName(Context paramContext, ActivityInfo paramActivityInfo)
  {
    String str = VendorIntentHelper.getParentActivityName(paramActivityInfo);
    if (str == null)
      str = super.getParentActivityName(paramContext, paramActivityInfo);
    return str;
  }
}
