/*
 * Shows an editor prefilled from the "selfIntroduce" intent extra and gives the back and save
 * controls to listener objects that receive this activity. Those listeners and the save handler
 * reach the activity's state through the public getters. The three parameter getters all return
 * the same inherited map, so keys one caller puts in it are seen by the others.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;

import dy.job.BaseActivity;

import unnamed.SelfIntroduceCloseClickListener;
import unnamed.SelfIntroduceSaveClickListener;
import unnamed.SelfIntroduceSaveHandler;

/**
 * Edits the company description: opened with the current text in "selfIntroduce"; saving posts it
 * for the signed-in company ("dz_uid" setting) and hands the new text back under "selfIntroduce".
 */
public class DzChangeSelfActivity extends BaseActivity {
    private EditText descriptionEdit;
    /**
     * Created when the activity is constructed, so getSaveHandler hands out this one instance for
     * the activity's whole life.
     */
    private Handler saveHandler = new SelfIntroduceSaveHandler(this);

    public EditText getDescriptionEdit() {
        return descriptionEdit;
    }

    public LinkedHashMap<String, String> getDescriptionParams() {
        return map;
    }

    public LinkedHashMap<String, String> getUidParams() {
        return map;
    }

    public LinkedHashMap<String, String> getSaveParams() {
        return map;
    }

    public Handler getSaveHandler() {
        return saveHandler;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_change_self);
    }

    @Override
    public void init() {
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new SelfIntroduceCloseClickListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("企业介绍");
        descriptionEdit = (EditText) findViewById(R.id.change_self_edit);
        String text = getIntent().getStringExtra("selfIntroduce");
        if (text != null) {
            descriptionEdit.setText(text);
            // Puts the cursor after the last character so typing continues the existing text; with
            // no extra the field is left empty and the cursor is not moved.
            descriptionEdit.setSelection(text.length());
        }
        findViewById(R.id.change_self_save).setOnClickListener(new SelfIntroduceSaveClickListener(this));
    }
}
