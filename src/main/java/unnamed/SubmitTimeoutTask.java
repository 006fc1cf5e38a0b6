package unnamed;

import dy.job.InputPersonalInitActivity;

import java.util.TimerTask;

class SubmitTimeoutTask extends TimerTask {
    final SubmitInfoClick parent;
    
    SubmitTimeoutTask( SubmitInfoClick _parent )
    {
       parent = _parent;
    }
    
    /**
     * This runs on the Timer's background thread, so it only sends empty message 0 through getTimeoutHandler
     * instead of touching views itself.
     */
    public void run()
    {
      InputPersonalInitActivity.getTimeoutHandler(parent.activity).sendEmptyMessage(0);
    }
}
