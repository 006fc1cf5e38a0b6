package unnamed;

import android.support.v4.app.ShareCompat;
import android.view.MenuItem;

/**
 * Helper for sharing plain text through other apps.
 *  分享时。存在一些特色字符。需要对其转移一下
 */
public class HtmlEscaper implements ShareIntentProvider {

    @Override
    public void configureShareMenuItem(MenuItem menuItem, ShareCompat.IntentBuilder builder) {
        // Display the chooser for all apps dealing with plain text.
        menuItem.setIntent(builder.createChooserIntent());
    }

    /**
     * text must be non-null. For example, "a  b<" becomes "a&nbsp; b&lt;".
     */
    @Override
    public String toShareText(CharSequence text) {
        StringBuilder output = new StringBuilder();
        appendEscaped(output, text, 0, text.length());
        return output.toString();
    }

    /**
     * Append the text specified by <code>start</code> and <code>end</code> from
     * <code>source</code> into <code>out</code>, escaping any HTML special
     * characters found along the way.
     */

    private static void appendEscaped(StringBuilder out, CharSequence source, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);

            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c > 0x7E || c < ' ') {
                out.append("&#").append((int) c).append(";");

            } else if (c == ' ') {
                // A run of n spaces becomes n-1 "&nbsp;" followed by one plain space, so HTML
                // keeps the width. For example, three spaces become "&nbsp;&nbsp; ", and a single
                // space is left as it is.
                while (i + 1 < end && source.charAt(i + 1) == ' ') {
                    out.append("&nbsp;");
                    i++;
                }

                out.append(' ');

            } else {
                out.append(c);
            }
        }
    }
}
