/*
 * A full-screen pager over the picture list passed as "topiclist_photos", with an "n/total"
 * counter that follows the selected page. Each page is a fresh ImageView. When "from" equals
 * "loc", the entry is decoded as a local file path; otherwise it goes to the image loader as a
 * URL. Tapping any picture finishes the activity.
 */
package dy.job;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** Shows the chosen pictures ("topiclist_photos", local paths when "from" is "loc") large, one a page; a tap closes it. */
public class ShowImages extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_show_images);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        final List<String> photos = (List<String>) getIntent().getSerializableExtra("topiclist_photos");
        final TextView index = (TextView) findViewById(R.id.show_images_index);
        // The counter starts on the first page; when the extra is absent, photos is null and this
        // line throws.
        index.setText("1/" + photos.size());
        ViewPager pager = (ViewPager) findViewById(R.id.show_images_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so the view and the object are
                // the same instance.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ShowImages.this);
                if ("loc".equals(getIntent().getStringExtra("from"))) {
                    image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position)));
                } else {
                    imageLoader.displayImage(photos.get(position), image);
                }
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container, so only the pages it keeps
                // alive stay attached.
                container.removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position counts from 0, so the third page shows 3/total.
                index.setText((position + 1) + "/" + photos.size());
            }
        });
    }
}
