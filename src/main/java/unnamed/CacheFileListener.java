/*
 * Implements the ca.b callbacks for one file. b reads the whole file, passes the bytes to the
 * object returned by ba.a(store), and hands any non-null result to ba.a(store, decoded). c calls
 * k() on ba.c(store), and a does nothing.
 */
package unnamed;

import com.umeng.analytics.pro.ba;
import com.umeng.analytics.pro.bu;
import com.umeng.analytics.pro.ca;

import java.io.File;
import java.io.FileInputStream;

public class CacheFileListener implements ca.b {
    final ba store;

    public CacheFileListener(ba store) {
        this.store = store;
    }

    @Override
    public void a(File file) {
    }

    @Override
    public boolean b(File file) {
        int result;
        FileInputStream is = null;
        byte[] data;
        try {
            try {
                is = new FileInputStream(file);
                data = bu.b(is);
            } finally {
                // Runs even when opening or reading throws, so bu.c receives the stream before the
                // exception reaches the outer catch.
                bu.c(is);
            }
            byte[] decoded = ba.a(store).a(data);
            if (decoded == null) {
                result = 1;
            } else {
                result = ba.a(store, decoded);
            }
            // A null decode counts as 1. In that case the result is false unless ba.b(store) is
            // true.
            return ba.b(store) || result != 1;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void c(File file) {
        ba.c(store).k();
    }
}
