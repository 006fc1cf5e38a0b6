/*
 * Supplies InterviewActivityV2's ViewPager with three pages. For each position it builds a fresh
 * view object and stores both that object and its root view on the activity through static
 * setters. It then adds the root view to the container. getItemPosition returns -2, which is
 * PagerAdapter.POSITION_NONE, so every notifyDataSetChanged makes the pager destroy and rebuild
 * all pages. State saving and restoring do nothing.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import dy.dz.InterviewActivityV2;
import dy.view.AwaitDisposeView;
import dy.view.AwaitInterviewView;
import dy.view.NoConsiderView;

public class InterviewPagerAdapter
        extends PagerAdapter {
    final InterviewActivityV2 activity;

    private InterviewPagerAdapter(InterviewActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Only the activity is passed on to the private constructor; the listener argument is not
     * stored.
     */
    public InterviewPagerAdapter(InterviewActivityV2 activity, InterviewPageChangeListener listener) {
        this(activity);
    }

    /**
     * The cast of object to View works because instantiateItem returns the page's root view
     * itself.
     */
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public void finishUpdate(View container) {
    }

    public int getCount() {
        return 3;
    }

    public int getItemPosition(Object object) {
        return -2;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Holds the exception from a failed case, so the shared print after the switch can report
        // it before returning null.
        Exception error;
        switch (position) {
            case 0:
                try {
                    // Each build replaces the activity's stored view for this position, so after a
                    // rebuild the activity's getters point to the new page.
                    InterviewActivityV2.setAwaitDisposeView(this.activity, new AwaitDisposeView(this.activity));
                    InterviewActivityV2.setAwaitDisposePage(this.activity, InterviewActivityV2.getAwaitDisposeView(this.activity).getview());
                    container.addView(InterviewActivityV2.getAwaitDisposePage(this.activity));
                    return InterviewActivityV2.getAwaitDisposePage(this.activity);
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case 1:
                try {
                    InterviewActivityV2.setAwaitInterviewView(this.activity, new AwaitInterviewView(this.activity));
                    InterviewActivityV2.setAwaitInterviewPage(this.activity, InterviewActivityV2.getAwaitInterviewView(this.activity).getview());
                    container.addView(InterviewActivityV2.getAwaitInterviewPage(this.activity));
                    return InterviewActivityV2.getAwaitInterviewPage(this.activity);
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case 2:
                try {
                    InterviewActivityV2.setNoConsiderView(this.activity, new NoConsiderView(this.activity));
                    InterviewActivityV2.setNoConsiderPage(this.activity, InterviewActivityV2.getNoConsiderView(this.activity).getview());
                    container.addView(InterviewActivityV2.getNoConsiderPage(this.activity));
                    return InterviewActivityV2.getNoConsiderPage(this.activity);
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                // Positions outside 0 to 2 return null; with getCount at 3, the pager only asks
                // for 0, 1 and 2.
                return null;
        }

        // On failure nothing has been added to the container, and the exception is only printed to
        // standard output.
        System.out.println("ex" + error);
        return null;
    }

    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, so the object instantiateItem returns must be the
        // same view it added.
        return view == object;
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void startUpdate(View container) {
    }
}
