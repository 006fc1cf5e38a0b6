package com.quabevik.libmarsview.cache;

import com.quabevik.libmarsview.utils.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 网页资源的磁盘缓存，位于 cacheDir/mars，文件名为 url 的 MD5
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager() {
        dir = new File(AppContext.get().getCacheDir(), "mars");
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private File file(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(dir, new BigInteger(1, digest).toString(16));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean contains(String url) {
        return file(url).isFile();
    }

    public CacheEntry getEntry(String url) {
        File f = file(url);
        try {
            return new CacheEntry(new FileInputStream(f), f.length());
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String url, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file(url))) {
            out.write(data);
        } catch (IOException e) {
            file(url).delete();
        }
    }

    public void remove(String url) {
        file(url).delete();
    }
}
