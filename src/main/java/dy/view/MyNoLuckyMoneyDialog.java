package dy.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dy.job.R;

/**
 * A red packet that cannot be had any more (expired, all taken): the packet with the reason in
 * place of the "open" button. The packet's body and the cross call the listeners given.
 */
public class MyNoLuckyMoneyDialog extends MyLuckyMoneyDialog {

    public MyNoLuckyMoneyDialog(Context context, View.OnClickListener bodyListener, View.OnClickListener closeListener,
                                String headtitle, String title, String logo, String message) {
        super(context, null, closeListener, headtitle, title, logo);
        findViewById(R.id.lucky_money_open).setVisibility(View.GONE);
        TextView messageView = (TextView) findViewById(R.id.lucky_money_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        messageView.setOnClickListener(bodyListener);
    }
}
