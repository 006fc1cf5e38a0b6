package dy.card;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import dy.bean.CardListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardSlidePanelTest {

    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void swipeLeftPassesRightLikesTapClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardSlidePanel panel = new CardSlidePanel(activity, null);
        panel.layout(0, 0, 400, 600);
        final List<String> calls = new ArrayList<String>();
        panel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            public void onShow(int index) { calls.add("show " + index); }
            public void onCardVanish(int index, int type) { calls.add("vanish " + index + " " + type); }
            public void onItemClick(View cardView, int index) { calls.add("click " + index); }
        });
        List<CardListItem> people = new ArrayList<CardListItem>(Arrays.asList(new CardListItem(), new CardListItem()));
        panel.fillData(people);
        swipe(panel, 300, 50);
        swipe(panel, 200, 205);
        swipe(panel, 50, 300);
        people.add(new CardListItem());
        panel.fillData(people);
        assertEquals(Arrays.asList("show 0", "vanish 0 0", "show 1", "click 1", "vanish 1 1", "show 2"), calls);
    }
}
