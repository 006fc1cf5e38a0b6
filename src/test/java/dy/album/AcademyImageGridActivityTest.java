package dy.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import dy.job.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AcademyImageGridActivityTest {

    @Test
    public void picksUpToCountThenReturnsTheList() {
        Intent intent = new Intent().putExtra("count", 1);
        AcademyImageGridActivity activity = Robolectric.buildActivity(AcademyImageGridActivity.class, intent).setup().get();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            ImageItem item = new ImageItem();
            item.imagePath = path;
            activity.gridAdapter.list.add(item);
        }
        FrameLayout parent = new FrameLayout(activity);
        activity.gridAdapter.getView(0, null, parent).findViewById(R.id.image_grid_image).performClick();
        activity.gridAdapter.getView(1, null, parent).findViewById(R.id.image_grid_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.gridAdapter.list.get(0).isSelected);
        assertFalse(activity.gridAdapter.list.get(1).isSelected);
        assertTrue(activity.confirmButton.getText().toString().endsWith("(1)"));
        assertEquals("您已上传1张图片", ShadowToast.getTextOfLatestToast());

        activity.confirmButton.performClick();
        assertEquals(21, shadowOf(activity).getResultCode());
        List<?> picList = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("picList");
        assertEquals(2, picList.size());
        assertTrue(activity.isFinishing());
    }
}
