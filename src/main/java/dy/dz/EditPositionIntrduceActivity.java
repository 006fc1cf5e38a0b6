/*
 * Fills an editable introduction field from the "selfIntroduce" extra when present, using the same
 * layout as the merchant introduction editor, and gives the back and save buttons listener objects
 * built with this activity. getIntroduceEditText lets those listeners, which sit in another
 * package, read the field.
 */
package dy.dz;

import android.widget.EditText;

import dy.job.BaseActivity;
import dy.job.R;
import unnamed.IntroduceBackListener;
import unnamed.IntroduceSaveListener2;

/** Edits a job's introduction; the text goes back to the caller under "selfIntroduce". */
public class EditPositionIntrduceActivity extends BaseActivity {
    private EditText introduceEdit;

    public static EditText getIntroduceEditText(EditPositionIntrduceActivity a) {
        return a.introduceEdit;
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
        findViewById(R.id.intrduce_back).setOnClickListener(new IntroduceBackListener(this));
        findViewById(R.id.intrduce_save).setOnClickListener(new IntroduceSaveListener2(this));
    }
}
