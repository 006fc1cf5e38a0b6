package com.quabevik.libmarsview.cache;

import java.io.InputStream;

/**
 * 缓存的资源：内容流和写入时的字节数
 */
public class CacheEntry {
    public final InputStream stream;
    public final long length;

    public CacheEntry(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    public boolean hasStream() {
        return stream != null;
    }
}
