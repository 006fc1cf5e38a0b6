package dy.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.util.ACache;

import java.util.LinkedHashMap;

/** The job seeker tabs' base: the activity, its context, the cache, the image loader and the request map. */
public class SuperFragment extends Fragment {

    public View view;
    public Activity activity;
    public Context context;
    public ACache mCache;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
        mCache = ACache.get(activity);
    }
}
