package dy.job;

/** Edits the resume's phone number: the field form of ChangeResumeTitleActivity, saved as "phone". */
public class ChangePhoneActivity extends ChangeResumeTitleActivity {

    @Override
    public void init() {
        getIntent().putExtra("from", "phone");
        super.init();
    }
}
