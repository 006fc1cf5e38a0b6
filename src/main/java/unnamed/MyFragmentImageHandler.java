/*
 * Puts the fragment's stored head bitmap into its head image with center-crop scaling whenever a
 * message arrives, ignoring the message content. The no-argument Handler runs messages on the
 * creating thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import dy.fragment.MyFragment;

public class MyFragmentImageHandler extends Handler{
	
	final MyFragment fragment;
	
	public MyFragmentImageHandler(MyFragment fragment){
		
		super();
		
		this.fragment = fragment;
		
	}
	@Override
	public void handleMessage(Message msg) {
		
		MyFragment.getHeadImage(fragment).setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		MyFragment.getHeadImage(fragment).setImageBitmap(MyFragment.getHeadBitmap(fragment));
		
	}
	
}
