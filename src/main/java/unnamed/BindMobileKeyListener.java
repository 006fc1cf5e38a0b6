/*
 * Dismisses the binding screen's tip dialog when the back key reaches it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dy.dz.BindMobileActivity;

//“绑定手机”中按键的处理
public class BindMobileKeyListener implements DialogInterface.OnKeyListener
{
	final BindMobileActivity activity;

	 public BindMobileKeyListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
    {
    	if(paramInt == KeyEvent.KEYCODE_BACK)
			BindMobileActivity.getTipDialog(activity).dismiss();
        // Returning false leaves the key unconsumed, so the dialog's own default key handling
        // still runs after the dismiss.
        return false;
    }
}
