package unnamed;

import android.webkit.MimeTypeMap;

/**
 * Resource kinds by the URL's file extension, for ResourceInterceptClient's cache.
 */
public class ResourceTypes {

    private static String ext(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
    }

    public static boolean isHtml(String url) {
        String e = ext(url);
        return e.equals("html") || e.equals("htm");
    }

    public static boolean isCss(String url) {
        return ext(url).equals("css");
    }

    public static boolean isImage(String url) {
        String e = ext(url);
        return e.equals("png") || e.equals("jpg") || e.equals("jpeg") || e.equals("gif") || e.equals("webp");
    }
}
