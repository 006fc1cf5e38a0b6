/*
 * Shows the card at index as the only child and moves to the next card after a horizontal swipe,
 * reporting show, vanish and click to the listener. index only grows, so swiped cards stay gone
 * when fillData passes the same list again. The card is a plain light-grey view, and nothing from
 * a CardListItem is drawn here.
 */
package dy.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import dy.bean.CardListItem;

/**
 * 一叠人物卡片，一次显示一张：左滑划走（type 0，不感兴趣），右滑划走（type 1，喜欢），轻点为点击。
 * 每显示一张卡片回调 onShow(下标)
 */
public class CardSlidePanel extends FrameLayout {

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);

        void onItemClick(View cardView, int index);
    }

    private CardSwitchListener cardSwitchListener;
    private List<CardListItem> data;
    private int index;
    private View card;
    private float downX;

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.cardSwitchListener = listener;
    }

    /** 数据可在原列表上追加后再次传入，已划过的卡片不再出现 */
    public void fillData(List<CardListItem> data) {
        this.data = data;
        // A card is built only when none is showing, for example after the stack ran out, so
        // appending data leaves the current card in place.
        if (card == null) {
            showCard();
        }
    }

    private void showCard() {
        removeAllViews();
        card = null;
        // When no card is left, card stays null and onTouchEvent ignores touches until fillData
        // brings more data.
        if (data == null || index >= data.size()) {
            return;
        }
        card = new View(getContext());
        card.setBackgroundColor(0xfff5f5f5);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (cardSwitchListener != null) {
            cardSwitchListener.onShow(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (card == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // Moves shorter than a quarter of the width count as a tap. On a panel 1080 pixels
            // wide, a dx of -200 is a click, -300 swipes left (type 0) and +300 swipes right (type
            // 1).
            if (Math.abs(dx) < getWidth() / 4f || dx == 0) {
                if (cardSwitchListener != null) {
                    cardSwitchListener.onItemClick(card, index);
                }
            } else {
                // The post-increment reports the card that left, and showCard then shows the next
                // index.
                int vanished = index++;
                if (cardSwitchListener != null) {
                    cardSwitchListener.onCardVanish(vanished, dx < 0 ? 0 : 1);
                }
                showCard();
            }
        }
        // Consuming every event while a card shows keeps ACTION_UP coming to this view after
        // ACTION_DOWN.
        return true;
    }
}
