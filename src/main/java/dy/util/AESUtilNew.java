/*
 * Encrypts text with AES in ECB mode with PKCS5 padding under a fixed key and returns Base64
 * without line breaks; null input is encrypted as the empty string.
 */
package dy.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, PKCS5 padding) with the app's key; the cipher text travels as Base64. */
public class AESUtilNew {

    private static final byte[] KEY = "dyjob_aes_key_16".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] out = cipher.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // If any cipher step fails, the input is returned unchanged and unencrypted.
            return plain;
        }
    }
}
