/*
 * Timer task that, on each run, posts a message with what = 1 to ScanPeopleNearbyActivity's
 * handler, so that handler processes it instead of the timer thread.
 */
package unnamed;

import android.os.Message;

import dy.dz.ScanPeopleNearbyActivity;

import java.util.TimerTask;

public class ScanPeopleNearbyTask extends TimerTask
{

	final ScanPeopleNearbyActivity activity;

	public ScanPeopleNearbyTask(ScanPeopleNearbyActivity scanpeoplenearbyactivity)
	{
		activity = scanpeoplenearbyactivity;
		
	}

	public void run()
	{
		Message message = new Message();
		message.what = 1;
		ScanPeopleNearbyActivity.getHandler(activity).sendMessage(message);
	}
}
