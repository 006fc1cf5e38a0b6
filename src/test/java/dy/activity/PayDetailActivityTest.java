package dy.activity;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayDetailActivityTest extends ServerTestBase {

    private TextView total(PayDetailActivity screen) {
        return (TextView) screen.findViewById(R.id.tv_pay_total);
    }

    @Test
    public void showsThePackageChosenForTheJob() throws Exception {
        server.employer.addJob("j1", "c1", "服务员");
        server.money.goods.add(json("goods_id", "g1", "title", "置顶3天", "current_price", "3000"));
        Intent intent = new Intent(app, PayDetailActivity.class).putExtra("jobId", "j1").putExtra("goods_id", "g1");
        PayDetailActivity screen = Robolectric.buildActivity(PayDetailActivity.class, intent).setup().get();
        waitUntil(() -> total(screen).length() > 0);
        assertEquals("￥30.00", total(screen).getText().toString());
        assertEquals("服务员 置顶3天", ((TextView) screen.findViewById(R.id.tv_pay_title)).getText().toString());
    }

    @Test
    public void showsTheLuckyMoneyTotalOfSeveralJobs() throws Exception {
        server.employer.addJob("j1", "c1", "服务员");
        server.employer.addJob("j2", "c1", "厨师");
        Intent intent = new Intent(app, PayDetailActivity.class).putExtra("jobId", "j1,j2").putExtra("count", 3).putExtra("price", "7.5");
        PayDetailActivity screen = Robolectric.buildActivity(PayDetailActivity.class, intent).setup().get();
        waitUntil(() -> total(screen).length() > 0);
        assertEquals("￥7.50", total(screen).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_pay_count)).getText().toString());
        assertEquals("服务员，厨师", ((TextView) screen.findViewById(R.id.tv_pay_title)).getText().toString());
    }

    @Test
    public void aZeroCountIsRefused() throws Exception {
        server.employer.addJob("j1", "c1", "服务员");
        Intent intent = new Intent(app, PayDetailActivity.class).putExtra("jobId", "j1").putExtra("count", 0).putExtra("price", "2.5");
        Robolectric.buildActivity(PayDetailActivity.class, intent).setup();
        waitUntil(() -> "红包数量或金额错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
