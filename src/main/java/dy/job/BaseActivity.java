/*
 * Fixes the order in which every screen builds itself: onCreate calls loadViewLayout, then init.
 * Because of this, init can look up views that the layout has already set. Subclasses share the
 * request map, a dialog slot and the image loader singleton, and use the openActivity helpers to
 * start other screens with optional extras.
 */
package dy.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.view.MyDialog;

import java.util.LinkedHashMap;

/** The screens' base: sets the layout (loadViewLayout), then looks up views and attaches listeners (init). */
public abstract class BaseActivity extends FragmentActivity {

    /** Parameters of the screen's request. */
    public LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

    /**
     * This is never assigned here and stays null unless a subclass sets it.
     */
    public MyDialog myDialog;

    /**
     * Every screen holds the same ImageLoader singleton.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init's findViewById calls would otherwise
        // return null.
        loadViewLayout();
        init();
    }

    /**
     * This delegates with a null bundle, so the started screen gets no extras.
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /** Starts the screen with the bundle's extras. */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The same as the bundle variant, but the result comes back through onActivityResult with this
     * requestCode.
     */
    public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public abstract void loadViewLayout();

    public abstract void init();
}
