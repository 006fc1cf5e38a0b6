/*
 * A ServiceConnection that passes the binder from the connect callback to a waiting thread through
 * a one-slot queue. The caller binds with this connection and then calls takeBinder once, which
 * blocks until a binder arrives.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 保存服务连接时收到的绑定器，供调用线程阻塞等待并取出一次。
 */
public final class ServiceBinderConnection implements ServiceConnection {

    //如果绑定器已经被取出，则为真
    boolean bound = false;
    //存放服务连接时收到的绑定器
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    /**
     * Create a new instance of the ServiceBinderConnection class.
     */
    private ServiceBinderConnection() {

    }

    public ServiceBinderConnection(ServiceBinderAccess access) {
        this();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // If the slot is already full, put blocks until the queued binder is taken.
            binderQueue.put(binder);
        } catch (InterruptedException e) {

        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * 等待并取出绑定器，只能调用一次。
     */
    public IBinder takeBinder() throws InterruptedException {
        // The flag is set before blocking, so a second call throws even while the first call is
        // still waiting.
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        return binderQueue.take();
    }
}
