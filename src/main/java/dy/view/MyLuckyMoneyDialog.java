/*
 * A red-packet dialog in its own style. It shows the sender's heading, title and, when possible,
 * logo, and gives its "open" and close buttons to the caller's listeners. Neither button dismisses
 * the dialog by itself. The subclass passes null for open and hides that button, so the same
 * layout also serves the "no longer available" case.
 */
package dy.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.job.R;

/**
 * A red packet: the sender's logo, heading and title; "open" grabs it and the cross closes it,
 * each through the listener given.
 */
public class MyLuckyMoneyDialog extends Dialog {

    public MyLuckyMoneyDialog(Context context, View.OnClickListener openListener, View.OnClickListener closeListener,
                              String headtitle, String title, String logo) {
        super(context, R.style.LuckyMoneyDialog);
        setContentView(R.layout.dialog_lucky_money);
        ((TextView) findViewById(R.id.lucky_money_head)).setText(headtitle);
        ((TextView) findViewById(R.id.lucky_money_title)).setText(title);
        // The logo loads only when an address is given and the image loader has been set up;
        // otherwise the layout's own picture stays.
        if (!TextUtils.isEmpty(logo) && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(logo, (ImageView) findViewById(R.id.lucky_money_logo));
        }
        // A null listener leaves the button without any action.
        findViewById(R.id.lucky_money_open).setOnClickListener(openListener);
        findViewById(R.id.lucky_money_close).setOnClickListener(closeListener);
    }
}
