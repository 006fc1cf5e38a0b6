/*
 * Process-wide set of in-progress URLs, guarded by the class lock; add returns false when the URL
 * is already present.
 */
package dy.download;

import java.util.HashSet;
import java.util.Set;

/** The URLs being downloaded now. */
public class DownloadManager {

    private static final Set<String> running = new HashSet<String>();

    static synchronized boolean add(String url) {
        return running.add(url);
    }

    public static synchronized void remove(String url) {
        running.remove(url);
    }
}
