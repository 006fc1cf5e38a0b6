/*
 * Holds a title text view and a subtitle text view together.
 */
package unnamed;

import android.widget.TextView;

public final class TextPairHolder {
	public TextView titleText;
	public TextView subtitleText;
}
