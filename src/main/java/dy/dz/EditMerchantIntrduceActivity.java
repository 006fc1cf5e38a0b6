/*
 * Lets the user edit an introduction text, prefilled from the "selfIntroduce" extra when one is
 * given, and gives the back and save buttons listener objects built with this activity. The static
 * accessors hand the private text field, the inherited parameter map and the save handler to those
 * listener and handler classes in another package.
 */
package dy.dz;

import android.os.Handler;
import android.widget.EditText;

import java.util.LinkedHashMap;

import dy.job.BaseActivity;
import dy.job.R;
import unnamed.IntroduceCancelClickListener;
import unnamed.IntroduceSaveHandler;
import unnamed.IntroduceSubmitClickListener;

/** Edits the company introduction and saves it with setCompanyDescription. */
public class EditMerchantIntrduceActivity extends BaseActivity {
    private EditText introduceEdit;
    /**
     * Built along with the activity and assigned nowhere else, so getResponseListener never
     * returns null.
     */
    private Handler saveHandler = new IntroduceSaveHandler(this);

    public static EditText getIntroduceEditText(EditMerchantIntrduceActivity a) {
        return a.introduceEdit;
    }

    /**
     * getDescriptionParams, getUidParams and getRequestParams all return the same inherited map,
     * so keys added through any one of them are seen by the others.
     */
    public static LinkedHashMap<String, String> getDescriptionParams(EditMerchantIntrduceActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getUidParams(EditMerchantIntrduceActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getRequestParams(EditMerchantIntrduceActivity a) {
        return a.map;
    }

    public static Handler getResponseListener(EditMerchantIntrduceActivity a) {
        return a.saveHandler;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_edit_intrduce);
    }

    @Override
    public void init() {
        introduceEdit = (EditText) findViewById(R.id.intrduce_edit);
        String text = getIntent().getStringExtra("selfIntroduce");
        if (text != null) {
            introduceEdit.setText(text);
        }
        findViewById(R.id.intrduce_back).setOnClickListener(new IntroduceCancelClickListener(this));
        findViewById(R.id.intrduce_save).setOnClickListener(new IntroduceSubmitClickListener(this));
    }
}
