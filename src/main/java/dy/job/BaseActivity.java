package dy.job;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import dy.view.MyDialog;

import java.util.LinkedHashMap;

/** The screens' base: sets the layout (loadViewLayout), then looks up views and attaches listeners (init). */
public abstract class BaseActivity extends FragmentActivity {

    /** Parameters of the screen's request. */
    public LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

    public MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        init();
    }

    public abstract void loadViewLayout();

    public abstract void init();
}
