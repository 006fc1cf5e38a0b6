/*
 * Passes the loaded bitmap, with its image view and url, to the load thread's callback.
 */
package unnamed;

class ThumbCallbackRunnable implements Runnable {
	final ThumbLoadThread thread;
	
    ThumbCallbackRunnable(ThumbLoadThread thread) {
    	this.thread = thread;
    }
    
    @Override
    public void run() {
    	thread.callback.imageLoad(thread.imageView, thread.bitmap, thread.url);
    }
}
