/*
 * Shows three lists of interviews in a ViewPager, under three tab labels with a sliding cursor.
 * init wires the back button and each tab label to listener classes. It gives one
 * InterviewPageChangeListener to both the pager adapter and the pager, then opens the page named
 * by the intent extra. Those listener and adapter classes reach back into the activity through the
 * static methods below, which read or assign its fields: the last page, the cursor offset per
 * page, and the page and list views. startTabAnimation and setSelectedTab are the shared steps
 * that move the cursor and highlight a tab.
 */
package dy.dz;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;

import dy.job.BaseActivity;
import dy.view.AwaitDisposeView;
import dy.view.AwaitInterviewView;
import dy.view.NoConsiderView;

import unnamed.FinishInterviewListener;
import unnamed.InterviewPageChangeListener;
import unnamed.InterviewPagerAdapter;
import unnamed.TabFirstClickListener;
import unnamed.TabSecondClickListener;
import unnamed.TabThirdClickListener;

/** The company's interviews in three tabs (awaiting a decision, awaiting the interview, not considered); extra "select_interview_position" opens one. */
public class InterviewActivityV2 extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Indexed by page: tabs[i] is the label for pager item i, which setSelectedTab relies on when
     * it is given a page number.
     */
    private final View[] tabs = new View[3];
    private View cursor;
    /**
     * Private and touched only through getLastPage and setLastPage, so every change to it comes
     * through those static methods.
     */
    private int lastPage;
    /**
     * These six fields are not filled by this class's own code; they are assigned through the
     * static setters below.
     */
    private AwaitDisposeView awaitDisposeView;
    private AwaitInterviewView awaitInterviewView;
    private NoConsiderView noConsiderView;
    private View awaitDisposePage, awaitInterviewPage, noConsiderPage;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_interview_v2);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new FinishInterviewListener(this));
        tabs[0] = findViewById(R.id.tv_tab_first);
        tabs[1] = findViewById(R.id.tv_tab_second);
        tabs[2] = findViewById(R.id.tv_tab_third);
        tabs[0].setOnClickListener(new TabFirstClickListener(this));
        tabs[1].setOnClickListener(new TabSecondClickListener(this));
        tabs[2].setOnClickListener(new TabThirdClickListener(this));
        cursor = findViewById(R.id.iv_cursor);
        viewPager = (ViewPager) findViewById(R.id.vp_interview);
        InterviewPageChangeListener pageChangeListener = new InterviewPageChangeListener(this);
        viewPager.setAdapter(new InterviewPagerAdapter(this, pageChangeListener));
        viewPager.setOnPageChangeListener(pageChangeListener);
        int page = getIntent().getIntExtra("select_interview_position", 0);
        viewPager.setCurrentItem(page);
        // Highlighted directly because when the extra is 0, or missing and so 0, the pager is
        // already on item 0 and setCurrentItem reports no page selection to the listener.
        setSelectedTab(this, page);
    }

    /** Moves the tab cursor from one offset (px) to another. */
    public static void startTabAnimation(InterviewActivityV2 a, int from, int to) {
        // Moves only along x; from and to are pixel offsets such as the ones the page offset
        // methods below return.
        TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
        // Keeps the cursor at its end position after the 300 ms run, so a following animation
        // should start from this one's to value.
        animation.setFillAfter(true);
        animation.setDuration(300);
        a.cursor.startAnimation(animation);
    }

    /**
     * Selects the tab whose index equals tab and deselects the other two; an index outside 0 to 2
     * leaves no tab selected.
     */
    public static void setSelectedTab(InterviewActivityV2 a, int tab) {
        for (int i = 0; i < a.tabs.length; i++) {
            a.tabs[i].setSelected(i == tab);
        }
    }

    public static int getPageZeroOffset(InterviewActivityV2 a) {
        return 0;
    }

    public static int getPageOneOffset(InterviewActivityV2 a) {
        // Cursor offset for the second page, a third of the screen width: 1080 px gives 360.
        return a.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public static int getPageTwoOffset(InterviewActivityV2 a) {
        // Multiplies before dividing, so 1001 px gives 2002 / 3 = 667 rather than 333 * 2 = 666;
        // 1080 px gives 720.
        return a.getResources().getDisplayMetrics().widthPixels * 2 / 3;
    }

    public static ViewPager getViewPager(InterviewActivityV2 a) {
        return a.viewPager;
    }

    public static int getLastPage(InterviewActivityV2 a) {
        return a.lastPage;
    }

    /**
     * Each setter returns the value it assigns, as the assignment expression does.
     */
    public static int setLastPage(InterviewActivityV2 a, int v) {
        return a.lastPage = v;
    }

    public static AwaitDisposeView getAwaitDisposeView(InterviewActivityV2 a) {
        return a.awaitDisposeView;
    }

    public static AwaitDisposeView setAwaitDisposeView(InterviewActivityV2 a, AwaitDisposeView v) {
        return a.awaitDisposeView = v;
    }

    public static AwaitInterviewView getAwaitInterviewView(InterviewActivityV2 a) {
        return a.awaitInterviewView;
    }

    public static AwaitInterviewView setAwaitInterviewView(InterviewActivityV2 a, AwaitInterviewView v) {
        return a.awaitInterviewView = v;
    }

    public static NoConsiderView getNoConsiderView(InterviewActivityV2 a) {
        return a.noConsiderView;
    }

    public static NoConsiderView setNoConsiderView(InterviewActivityV2 a, NoConsiderView v) {
        return a.noConsiderView = v;
    }

    public static View getAwaitDisposePage(InterviewActivityV2 a) {
        return a.awaitDisposePage;
    }

    public static View setAwaitDisposePage(InterviewActivityV2 a, View v) {
        return a.awaitDisposePage = v;
    }

    public static View getAwaitInterviewPage(InterviewActivityV2 a) {
        return a.awaitInterviewPage;
    }

    public static View setAwaitInterviewPage(InterviewActivityV2 a, View v) {
        return a.awaitInterviewPage = v;
    }

    public static View getNoConsiderPage(InterviewActivityV2 a) {
        return a.noConsiderPage;
    }

    public static View setNoConsiderPage(InterviewActivityV2 a, View v) {
        return a.noConsiderPage = v;
    }
}
