package dy.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dy.bean.AddressItemBean;
import dy.bean.CategoryBean;
import dy.bean.CategoryItemBean;
import dy.bean.PositionListItem;
import dy.job.R;
import dy.util.SortModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterClickTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    @Test
    public void addressRowClickCarriesItsItem() {
        AddressItemBean a = new AddressItemBean(), b = new AddressItemBean();
        a.title = "北京";
        b.title = "上海";
        final AddressItemBean[] picked = new AddressItemBean[1];
        AddressAdapter adapter = new AddressAdapter(activity, Arrays.asList(a, b), bean -> picked[0] = bean);
        View row = adapter.getView(1, null, parent);
        assertEquals("上海", ((TextView) row.findViewById(R.id.item_text)).getText().toString());
        row.performClick();
        assertSame(b, picked[0]);
    }

    @Test
    public void categoryRowsCarryTheirItem() {
        List<CategoryItemBean> items = Arrays.asList(new CategoryItemBean(1, "1", "3000"), new CategoryItemBean(1, "2", "5000"));
        final Object[] picked = new Object[2];
        new CategoryAdapter(activity, items, item -> picked[0] = item).getView(1, null, parent).performClick();
        new CategorySecondAdapter(activity, items, item -> picked[1] = item).getView(0, null, parent).performClick();
        assertSame(items.get(1), picked[0]);
        assertSame(items.get(0), picked[1]);

        CategoryBean c = new CategoryBean();
        c.name = "餐饮";
        final CategoryBean[] pickedCategory = new CategoryBean[1];
        View row = new CategorySelectAdapterNew(activity, Arrays.asList(c), item -> pickedCategory[0] = item).getView(0, null, parent);
        row.performClick();
        assertEquals("餐饮", ((TextView) row.findViewById(R.id.item_text)).getText().toString());
        assertSame(c, pickedCategory[0]);
    }

    @Test
    public void positionCellGivesIndustryTitleAndId() {
        PositionListItem p = new PositionListItem();
        p.industry_id = "7";
        p.position_id = "42";
        p.title = "服务员";
        final Object[] got = new Object[3];
        new ExpandGridAdapter(activity, Arrays.asList(p), (index, data, id) -> {
            got[0] = index;
            got[1] = data;
            got[2] = id;
        }).getView(0, null, parent).performClick();
        assertEquals(Arrays.asList(7, "服务员", "42"), Arrays.asList(got));
    }

    @Test
    public void sortListShowsEachLetterOnceAndFindsIt() {
        SortAdapter adapter = new SortAdapter(activity, Arrays.asList(
                new SortModel("北京", "1", "B"), new SortModel("保定", "2", "B"), new SortModel("上海", "3", "S")));
        assertEquals(2, adapter.getPositionForSection('S'));
        assertEquals(-1, adapter.getPositionForSection('Z'));
        assertEquals(View.VISIBLE, adapter.getView(0, null, parent).findViewById(R.id.sort_letter).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, parent).findViewById(R.id.sort_letter).getVisibility());
    }
}
