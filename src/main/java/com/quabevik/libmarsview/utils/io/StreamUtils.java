package com.quabevik.libmarsview.utils.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class StreamUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** 读完并关闭流 */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), UTF8);
        } finally {
            in.close();
        }
    }

    public static InputStream toInputStream(String s) {
        return new ByteArrayInputStream(s.getBytes(UTF8));
    }
}
