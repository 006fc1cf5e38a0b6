/*
 * Runs once when the send-code timer expires and posts empty message 0 to the binding screen's
 * timeout handler, so the follow-up work leaves the timer thread.
 */
package unnamed;

import dy.dz.BindMobileActivity;

import java.util.TimerTask;

class BindMobileCodeTimeoutTask extends TimerTask
  {
	  final BindMobileSendCodeListener owner;
    BindMobileCodeTimeoutTask(BindMobileSendCodeListener paramDzBindMobileActivity2)
    {
        owner = paramDzBindMobileActivity2;
    }


    @Override
    public void run()
    {
        BindMobileActivity.getTimeoutHandler(owner.activity).sendEmptyMessage(0);
    }
}
