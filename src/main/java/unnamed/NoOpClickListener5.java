package unnamed;

import android.view.View;

import dy.dz.RemarkablePeopleActivity;

public class NoOpClickListener5 implements View.OnClickListener {

    final RemarkablePeopleActivity activity;

    public NoOpClickListener5(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
