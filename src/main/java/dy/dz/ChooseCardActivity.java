/*
 * Lets the user pick one of their bank cards. init reads the checked position and any card list
 * handed over by the caller, and shows that list through the same handler that takes server
 * replies. onResume then asks the server again on every resume, so the list also refreshes after a
 * card is added. Static accessors expose the list, the list view and the checked position to
 * outside classes.
 */
package dy.dz;

import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.MyCard;
import dy.bean.MyCardListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import java.util.ArrayList;

import unnamed.AddCardClickListener;
import unnamed.CardListAdapter;
import unnamed.CardListResultHandler;
import unnamed.ChooseCardBackClickListener;

/** 选择银行卡: the bound cards, the one at "position" checked; a tap returns its position. */
public class ChooseCardActivity extends BaseActivity {

    private ArrayList<MyCard> cardList;
    private ListView cardListView;
    /**
     * Defaults to 0 when the extra is missing, so the first card is checked.
     */
    private int selectedPosition;
    /**
     * The passed list and every server reply both go through this one handler.
     */
    private Handler cardListHandler = new CardListResultHandler(this);

    public static ArrayList<MyCard> getCardList(ChooseCardActivity a) {
        return a.cardList;
    }

    public static ArrayList<MyCard> setCardList(ChooseCardActivity a, ArrayList<MyCard> list) {
        return a.cardList = list;
    }

    public static ListView getCardListView(ChooseCardActivity a) {
        return a.cardListView;
    }

    public static int getSelectedPosition(ChooseCardActivity a) {
        return a.selectedPosition;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_choose_card);
    }

    @Override
    public void init() {
        selectedPosition = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.title_name_new)).setText("选择银行卡");
        cardListView = (ListView) findViewById(R.id.card_list_view);
        findViewById(R.id.back_imageView).setOnClickListener(new ChooseCardBackClickListener(this));
        findViewById(R.id.add_card).setOnClickListener(new AddCardClickListener(this));
        // Present only when the launching intent carries it; otherwise the list stays empty until
        // the first reply.
        MyCardListResp resp = (MyCardListResp) getIntent().getSerializableExtra("bank_list_resp");
        if (resp != null) {
            // The list the cash screen already has shows at once; the reply below replaces it.
            cardListHandler.obtainMessage(0, resp).sendToTarget();
        }
    }

    /** Asked again on each return, so a card added from the add button shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // The inherited map is handed to MyWalletActivity.putAccount before each post, and the
        // same map is reused across resumes. On first start this runs after init, so a passed list
        // shows first and is then replaced.
        MyWalletActivity.putAccount(this, map);
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/wallet/cardList", map, this, cardListHandler, MyCardListResp.class);
    }
}
