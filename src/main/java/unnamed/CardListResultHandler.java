/*
 * Receives the card-list reply on the handler's thread, stores the cards on the chooser activity
 * and attaches a new CardListAdapter to its list view. A non-success code only shows the reply's
 * message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.MyCard;
import dy.bean.MyCardListResp;
import dy.dz.ChooseCardActivity;

import java.util.ArrayList;

public class CardListResultHandler extends Handler {
    final ChooseCardActivity activity;

    public CardListResultHandler(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MyCardListResp res = (MyCardListResp) msg.obj;
        if (res.code == 1) {
            // When data is null or empty the list gets one blank MyCard, so the list view shows
            // one row rather than none.
            ChooseCardActivity.setCardList(activity, new ArrayList<MyCard>());
            if (res.data != null && res.data.size() > 0) {
                ChooseCardActivity.setCardList(activity, (ArrayList<MyCard>) res.data);
            } else {
                MyCard temp = new MyCard();
                ChooseCardActivity.getCardList(activity).add(temp);
            }
            CardListAdapter adapter = new CardListAdapter(activity, activity, R.layout.item_card_list, ChooseCardActivity.getCardList(activity));
            ChooseCardActivity.getCardListView(activity).setAdapter(adapter);
        } else {
            Toast.makeText(activity, res.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
