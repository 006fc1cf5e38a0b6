/*
 * Exposes AsyncTask's shared THREAD_POOL_EXECUTOR as a plain Executor.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class ThreadPools {
    public static Executor getThreadPool() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
