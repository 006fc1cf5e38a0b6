/*
 * Lets the user choose how many people the red packet reaches for the jobs given by the "title",
 * "jobId" and "count" extras. init binds the four option rows and other views, wires their
 * listeners and posts job_id and count for the rules. RedRulesHandler takes the reply and works
 * through the static accessors. A rule becomes current through setSelectedOption, either from a
 * row tap or from the count the dial screen returns to onActivityResult, and this sets
 * selectedPeople and price. submitRedRules needs selectedPeople to be set before it shows the
 * confirm dialog, whose listeners carry on to payment.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dy.bean.RedRulesResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.view.RedPackSeekBar;

import java.text.DecimalFormat;

import unnamed.CancelDialogClickListener;
import unnamed.CloseActivityClickListener2;
import unnamed.DismissDialogClickListener2;
import unnamed.OptionFourClickListener;
import unnamed.OptionOneClickListener2;
import unnamed.OptionThreeClickListener;
import unnamed.OptionTwoClickListener2;
import unnamed.PayDetailClickListener;
import unnamed.RedRulesHandler;
import unnamed.SubmitClickListener2;

/**
 * 发红包: how many people the lucky money of the chosen jobs ("title", "jobId", "count") reaches,
 * one of four rules from the server, picked by its row or by its count on the dial (or a package
 * instead); submitting confirms the price and opens payment.
 */
public class SelectLuckyMoneyNumberActivity extends BaseActivity {

    private String jobId;
    /**
     * How many jobs the packet covers, taken from the "count" extra with 1 as the default; it is
     * sent to the server and shown in the confirm dialog.
     */
    private int count;
    private RedRulesResp redRules;
    /**
     * The chosen rule's people count as the server's string; it stays null until a rule is picked,
     * which submitRedRules checks.
     */
    private String selectedPeople;
    private String price;
    /**
     * Always two decimals and at least one integer digit: "12.5" becomes "12.50" and "3" becomes
     * "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private RedPackSeekBar seekBar;
    private TextView tipsText, highlightText, priceText, descriptionText;
    /**
     * Index i holds the two labels of row i+1, in the same order as the ids bound in init.
     */
    private TextView[] peopleTexts = new TextView[4], subtitleTexts = new TextView[4];
    private View detailLayout, resultLayout, bottomButton;
    /**
     * Created with the fields, before init posts, so the rules reply has a handler to arrive on.
     */
    private Handler rulesHandler = new RedRulesHandler(this);

    public static String getJobId(SelectLuckyMoneyNumberActivity a) {
        return a.jobId;
    }

    /** The number of people picked, which the payment is asked for. */
    public static int getCount(SelectLuckyMoneyNumberActivity a) {
        // Parses selectedPeople rather than returning the count field of jobs; with no rule picked
        // yet it throws NumberFormatException.
        return Integer.parseInt(a.selectedPeople);
    }

    public static String getPrice(SelectLuckyMoneyNumberActivity a) {
        return a.price;
    }

    public static DecimalFormat getPriceFormat(SelectLuckyMoneyNumberActivity a) {
        return a.priceFormat;
    }

    public static RedRulesResp getRedRules(SelectLuckyMoneyNumberActivity a) {
        return a.redRules;
    }

    public static RedRulesResp setRedRules(SelectLuckyMoneyNumberActivity a, RedRulesResp resp) {
        return a.redRules = resp;
    }

    public static String setSelectedPeople(SelectLuckyMoneyNumberActivity a, String people) {
        return a.selectedPeople = people;
    }

    public static String setTotalPrice(SelectLuckyMoneyNumberActivity a, String total) {
        return a.price = total;
    }

    public static RedPackSeekBar getSeekBar(SelectLuckyMoneyNumberActivity a) {
        return a.seekBar;
    }

    public static TextView getTipsText(SelectLuckyMoneyNumberActivity a) {
        return a.tipsText;
    }

    public static TextView getHighlightText(SelectLuckyMoneyNumberActivity a) {
        return a.highlightText;
    }

    public static TextView getPriceText(SelectLuckyMoneyNumberActivity a) {
        return a.priceText;
    }

    public static TextView getDescriptionText(SelectLuckyMoneyNumberActivity a) {
        return a.descriptionText;
    }

    public static TextView getPeopleText1(SelectLuckyMoneyNumberActivity a) {
        return a.peopleTexts[0];
    }

    public static TextView getPeopleText2(SelectLuckyMoneyNumberActivity a) {
        return a.peopleTexts[1];
    }

    public static TextView getPeopleText3(SelectLuckyMoneyNumberActivity a) {
        return a.peopleTexts[2];
    }

    public static TextView getPeopleText4(SelectLuckyMoneyNumberActivity a) {
        return a.peopleTexts[3];
    }

    public static TextView getSubtitleText1(SelectLuckyMoneyNumberActivity a) {
        return a.subtitleTexts[0];
    }

    public static TextView getSubtitleText2(SelectLuckyMoneyNumberActivity a) {
        return a.subtitleTexts[1];
    }

    public static TextView getSubtitleText3(SelectLuckyMoneyNumberActivity a) {
        return a.subtitleTexts[2];
    }

    public static TextView getSubtitleText4(SelectLuckyMoneyNumberActivity a) {
        return a.subtitleTexts[3];
    }

    public static View getDetailLayout(SelectLuckyMoneyNumberActivity a) {
        return a.detailLayout;
    }

    public static View getResultLayout(SelectLuckyMoneyNumberActivity a) {
        return a.resultLayout;
    }

    public static View getBottomButton(SelectLuckyMoneyNumberActivity a) {
        return a.bottomButton;
    }

    /** Picks rule 1..4: its row turns red, the others grey, and its people, price and description apply. */
    public static void setSelectedOption(SelectLuckyMoneyNumberActivity a, int option) {
        // Without a successful rules reply nothing changes, so taps that come before the reply are
        // ignored.
        if (a.redRules == null || a.redRules.success != 1) {
            return;
        }
        // option is 1-based, so the rule list must hold at least option entries, or get throws
        // IndexOutOfBoundsException.
        RedRulesResp.ListBean.RulsItem rule = a.redRules.list.ruls.get(option - 1);
        for (int i = 0; i < 4; i++) {
            // Exactly one of the four rows, index option - 1, turns red. For option 2 that is
            // index 1, and indexes 0, 2 and 3 go grey; an option above 4 leaves all four grey.
            int color = a.getResources().getColor(i == option - 1 ? R.color.textRed : R.color.btn_gray);
            a.peopleTexts[i].setTextColor(color);
            a.subtitleTexts[i].setTextColor(color);
        }
        // people and price must parse as numbers: the dial takes people as an integer, and the
        // price is reformatted for payment while the label shows the raw string.
        a.seekBar.setCurrentValues(Integer.valueOf(rule.people));
        a.priceText.setText(rule.price);
        a.descriptionText.setText(rule.description);
        a.selectedPeople = rule.people;
        a.price = a.priceFormat.format(Double.valueOf(rule.price));
    }

    /** Asks to confirm the chosen rule's price; confirming opens payment. */
    public static void submitRedRules(SelectLuckyMoneyNumberActivity a) {
        // TextUtils.isEmpty covers both null and the empty string, so submitting before any rule
        // is picked only shows a toast.
        if (TextUtils.isEmpty(a.selectedPeople)) {
            Toast.makeText(a, "请选择红包个数", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(a);
        // The message then reads, for example with count 2, people "100" and price "50.00", as
        // "2个职位，100人可领，共¥50.00".
        dialog.setContentView(R.layout.dialog_lucky_money_pay);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(a.count + "个职位，" + a.selectedPeople + "人可领，共¥" + a.price);
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new CancelDialogClickListener(a, dialog));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new DismissDialogClickListener2(a, dialog));
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new PayDetailClickListener(a, dialog));
        dialog.show();
    }

    /** The count picked on the dial ("people") picks the rule of that many people. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked: any RESULT_OK result counts once a successful rules reply is
        // held.
        if (resultCode != RESULT_OK || redRules == null || redRules.success != 1) {
            return;
        }
        // Every rule whose people matches the returned text is applied in turn, so with duplicate
        // counts the last match wins; no match leaves the current choice unchanged.
        for (int i = 0; i < redRules.list.ruls.size(); i++) {
            if (redRules.list.ruls.get(i).people.equals(data.getStringExtra("people"))) {
                setSelectedOption(this, i + 1);
            }
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_lucky_money_number);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        count = getIntent().getIntExtra("count", 1);
        ((TextView) findViewById(R.id.title_name_new)).setText("发红包");
        ((TextView) findViewById(R.id.number_job_title)).setText(getIntent().getStringExtra("title"));
        seekBar = (RedPackSeekBar) findViewById(R.id.number_seek_bar);
        tipsText = (TextView) findViewById(R.id.number_tips);
        highlightText = (TextView) findViewById(R.id.number_highlight);
        priceText = (TextView) findViewById(R.id.number_price);
        descriptionText = (TextView) findViewById(R.id.number_description);
        detailLayout = findViewById(R.id.number_detail_layout);
        resultLayout = findViewById(R.id.number_result_layout);
        bottomButton = findViewById(R.id.number_submit);
        // These id arrays fix the order the rows are stored in, and setSelectedOption's index
        // relies on that order.
        int[] people = {R.id.number_people1, R.id.number_people2, R.id.number_people3, R.id.number_people4};
        int[] subtitles = {R.id.number_subtitle1, R.id.number_subtitle2, R.id.number_subtitle3, R.id.number_subtitle4};
        for (int i = 0; i < 4; i++) {
            peopleTexts[i] = (TextView) findViewById(people[i]);
            subtitleTexts[i] = (TextView) findViewById(subtitles[i]);
        }
        findViewById(R.id.number_option1).setOnClickListener(new OptionOneClickListener2(this));
        findViewById(R.id.number_option2).setOnClickListener(new OptionTwoClickListener2(this));
        findViewById(R.id.number_option3).setOnClickListener(new OptionThreeClickListener(this));
        findViewById(R.id.number_option4).setOnClickListener(new OptionFourClickListener(this));
        findViewById(R.id.back_imageView).setOnClickListener(new CloseActivityClickListener2(this));
        bottomButton.setOnClickListener(new SubmitClickListener2(this));
        findViewById(R.id.number_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package screen gets the same jobId, so a package can be chosen instead of a
                // people count.
                startActivity(new Intent(SelectLuckyMoneyNumberActivity.this, SelectLuckMoneyActivity.class).putExtra("jobId", jobId));
            }
        });
        findViewById(R.id.number_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; the dial's answer comes back in onActivityResult.
                startActivityForResult(new Intent(SelectLuckyMoneyNumberActivity.this, SelectLuckyMoneyNumberCircleActivity.class), 1);
            }
        });
        // String.valueOf sends the text "null" when the jobId extra was absent.
        map.put("job_id", String.valueOf(jobId));
        map.put("count", String.valueOf(count));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/rules", map, this, rulesHandler, RedRulesResp.class);
    }
}
