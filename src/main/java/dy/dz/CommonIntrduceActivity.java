/*
 * Screen for editing a free-text description, prefilled from the "selfIntroduce" extra, whose
 * title and hint depend on the "type" extra. init looks up the views, applies the type, seeds the
 * editor and the counter, then wires the back, reset, text-change and save listeners. Those
 * listener classes and SelfIntroduceHandler receive this activity and reach its private views and
 * limits only through the public static accessors. The counter shows either the shortfall below
 * minLength or the current length out of maxLength.
 */
package dy.dz;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

import dy.job.BaseActivity;

import unnamed.SelfIntroduceHandler;
import unnamed.IntroduceCloseListener;
import unnamed.IntroduceResetListener;
import unnamed.IntroduceTextWatcher;
import unnamed.IntroduceSaveListener;

public class CommonIntrduceActivity extends BaseActivity{
    private EditText contentEdit;
    private String selfIntroduce;
    /**
     * Exposed through getMinLength, so the initial counter below and any outside reader see the
     * same limit.
     */
    private int minLength=20;//最短输入长度
    private int maxLength=200;//最长输入长度
    private TextView countView;
    private TextView tipView;
    private String type;
    private TextView titleView;
    private String titleText;
    private ImageView backView;
    private BootstrapButton saveButton;

    private Handler handler = new SelfIntroduceHandler(this);

    /**
     * Each static accessor takes the activity as an argument and returns one private field, so
     * classes in another package can read state set in init; the view accessors return null until
     * init has run.
     */
    public static EditText getContentEdit(CommonIntrduceActivity commonIntrduceActivity) {
        return commonIntrduceActivity.contentEdit;
    }

    public static TextView getTipView(CommonIntrduceActivity commonIntrduceActivity) {
        return commonIntrduceActivity.tipView;
    }

    public static int getMinLength(CommonIntrduceActivity commonIntrduceActivity) {
        return commonIntrduceActivity.minLength;
    }

    public static int getMaxLength(CommonIntrduceActivity commonIntrduceActivity) {
        return commonIntrduceActivity.maxLength;
    }

    public static TextView getCountView(CommonIntrduceActivity commonIntrduceActivity) {
        return commonIntrduceActivity.countView;
    }

    public static String getTitleText(CommonIntrduceActivity commonIntrduceActivity) {
        return commonIntrduceActivity.titleText;
    }

    @Override
    public void init() {
        // Either extra may be absent and come back null: a null type matches no branch in
        // applyType, and a null text takes the empty branch below.
        selfIntroduce = getIntent().getStringExtra("selfIntroduce");
        type = getIntent().getStringExtra("type");
        titleView = (TextView) findViewById(R.id.title_name_new);
        backView = (ImageView) findViewById(R.id.back_imageView);
        contentEdit = (EditText) findViewById(R.id.apply_content);
        countView = (TextView) findViewById(R.id.edit_shuzi);
        tipView = (TextView) findViewById(R.id.edit_tip);
        saveButton = (BootstrapButton) findViewById(R.id.regist_button);

            // Runs before the text is seeded, so the hint and title are set before any prefilled
            // content is shown.
            applyType(type);


            contentEdit.setText(selfIntroduce);
            if (!TextUtils.isEmpty(selfIntroduce)) {
                // Moves the cursor to the end of the prefilled text so typing appends to it.
                contentEdit.setSelection(selfIntroduce.length());
                tipView.setVisibility(View.GONE);
                // With the limits 20 and 200, a 25-character text shows "25/200".
                if (selfIntroduce.length() >= minLength) {
                    countView.setText(selfIntroduce.length() + "/" + maxLength);
                } else {
                    // A 5-character text gives gap 20 - 5 = 15, shown as "至少再输入15个字".
                    int gap = minLength - selfIntroduce.length();
                    countView.setText("至少再输入" + gap + "个字");
                }
            } else {
                tipView.setVisibility(View.VISIBLE);
                countView.setText("至少再输入" + minLength + "个字");
            }

            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new IntroduceCloseListener(this));

            //重填监听
            tipView.setOnClickListener(new IntroduceResetListener(this));

            //输入监听
            contentEdit.addTextChangedListener(new IntroduceTextWatcher(this));

            //点击保存
            saveButton.setOnClickListener(new IntroduceSaveListener(this));
    }

    /**
     * Matches the value against three fixed keys and sets the title, the stored titleText and a
     * template hint. For any other value, including null, nothing changes and titleText stays
     * null, which getTitleText then returns.
     */
    private void applyType(String simpleIntr) {
        if(TextUtils.equals(simpleIntr, "simpleIntr")){
            titleText = "一句话描述";
            titleView.setText(titleText);
            contentEdit.setHint("用一句话简单描述自己，如\n \n严谨活泼是我的态度，勤奋好学是我的秉持。");
        }else if(TextUtils.equals(simpleIntr, "projectDes")){
            titleText = "项目描述";
            titleView.setText(titleText);
            contentEdit.setHint("1、项目概况：\n2、人员分工：\n3、我的职责：");
        }else if(TextUtils.equals(simpleIntr, "postRecruit")){
            titleText = "职位描述";
            titleView.setText(titleText);
            contentEdit.setHint("输入岗位职责、任职要求等，建议使用如下模板：\n \n岗位职责：\n1、\n2、\n任职要求：\n1、\n2、");
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_self_intro);
    }
}
