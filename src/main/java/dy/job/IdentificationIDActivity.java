/*
 * Collects a real name and ID card number for identity verification, or shows an already verified
 * pair read-only. IdentificationSubmitListener handles the button in both modes, and
 * IdentificationHandler is the handler it can reach. Both get to the fields through the static
 * accessors.
 */
package dy.job;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.IdentificationBackListener;
import unnamed.IdentificationHandler;
import unnamed.IdentificationSubmitListener;

/** Identity check: name and ID card number; once verified ("id_card" extra given) it only shows them and its button goes back. */
public class IdentificationIDActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText idCardEdit;
    private TextView submitButton;
    /**
     * Created with the activity, before init runs, so it already exists whenever the submit
     * listener first uses it.
     */
    private final Handler submitHandler = new IdentificationHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_identification_id);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("身份认证");
        findViewById(R.id.back_imageView).setOnClickListener(new IdentificationBackListener(this));
        nameEdit = (EditText) findViewById(R.id.true_name_edit);
        idCardEdit = (EditText) findViewById(R.id.id_card_edit);
        submitButton = (TextView) findViewById(R.id.submit_btn);
        String idCard = getIntent().getStringExtra("id_card");
        // A non-empty id_card extra means the identity is verified: both fields are filled and
        // disabled, and the button reads 返回 (back). A null or empty extra leaves an editable form
        // with the default button text.
        if (!TextUtils.isEmpty(idCard)) {
            idCardEdit.setText(idCard);
            nameEdit.setText(getIntent().getStringExtra("true_name"));
            idCardEdit.setEnabled(false);
            nameEdit.setEnabled(false);
            submitButton.setText("返回");
        }
        // The same listener serves both modes, so it has to tell them apart itself.
        submitButton.setOnClickListener(new IdentificationSubmitListener(this));
    }

    public static EditText getIdCardEdit(IdentificationIDActivity a) {
        return a.idCardEdit;
    }

    public static EditText getNameEdit(IdentificationIDActivity a) {
        return a.nameEdit;
    }

    public static TextView getSubmitButton(IdentificationIDActivity a) {
        return a.submitButton;
    }

    public static Handler getSubmitHandler(IdentificationIDActivity a) {
        return a.submitHandler;
    }
}
