/*
 * Stores each value in its own file under the ACache folder of the cache directory, named by the
 * key's hashCode. put writes an expiry time in milliseconds and then the serialized object;
 * getAsObject reads them back in the same order. Write errors are only printed.
 */
package dy.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects in files under the app's cache folder, each with an optional
 * lifetime in seconds; an expired object reads as null and is removed.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        // A negative saveTime means no expiry; saveTime 60 stores the current time plus 60000 ms.
        long expires = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        // Keys with equal hashCode share one file, so a later put overwrites the earlier value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, String.valueOf(key.hashCode()))))) {
            out.writeLong(expires);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() >= System.currentTimeMillis()) {
                return in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when an entry has expired or could not be read; in both cases the file is
        // deleted and null is returned.
        file.delete();
        return null;
    }

    public boolean remove(String key) {
        return new File(dir, String.valueOf(key.hashCode())).delete();
    }
}
