package dy.dz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import dy.job.R;
import dy.job.ServerTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 31: posting, interviews and lucky money, each from the employer's home. */
public class PostingAndLuckyMoneyTest extends ServerTestBase {

    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A returning employer whose company has the job j1 (a title): its home. */
    private DzMainActivity startWithJob(String phone, String title) throws Exception {
        String company = server.login.create(phone).companyId;
        server.system.completeCompanies.add(company);
        server.employer.addJob("j1", company, title);
        return (DzMainActivity) startAndLogIn(phone, R.id.btn_dz);
    }

    /** Opens the detail of the company's only job from the home's job list. */
    private Activity jobDetail(DzMainActivity home) throws Exception {
        ListView jobs = (ListView) home.findViewById(R.id.lv_recruit_job);
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        jobs.getAdapter().getView(0, null, jobs).performClick();
        return next();
    }

    @Test
    public void luckyMoneyIsPaidAndThenListedInTheHistory() throws Exception {
        Activity detail = jobDetail(startWithJob("13800000311", "服务员"));
        detail.findViewById(R.id.tv_lucky_money).performClick();
        Activity number = next();
        waitUntil(() -> text(number, R.id.number_people2).equals("20"));
        number.findViewById(R.id.number_option2).performClick();
        number.findViewById(R.id.number_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Activity pay = next();
        waitUntil(() -> text(pay, R.id.tv_pay_total).equals("￥20.00"));
        assertEquals("20", text(pay, R.id.tv_pay_count));
        pay.findViewById(R.id.bt_wxpay).performClick();
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.bt_alipay).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.resultStatus = "9000";
        pay.findViewById(R.id.bt_alipay).performClick();
        waitUntil(pay::isFinishing);
        ListView history = (ListView) open(new Intent(app, DzLuckyMoneyHistoryActivity.class)).findViewById(R.id.history_list_view);
        waitUntil(() -> history.getAdapter().getCount() == 1);
        assertEquals("服务员红包  20个 ￥20.00", history.getAdapter().getItem(0));
    }
}
