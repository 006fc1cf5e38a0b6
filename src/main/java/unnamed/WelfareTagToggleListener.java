/*
 * Toggles one welfare tag view on click between the selected and unselected styles that
 * WelfareTagHandler assigns, keeping the tag string in step with how the view looks.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class WelfareTagToggleListener implements View.OnClickListener {
    final WelfareTagHandler owner;
    final TextView tagView;

    WelfareTagToggleListener(WelfareTagHandler owner, TextView tagView) {
        this.owner = owner;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {

        // Any tag other than "1" is treated as unselected and becomes "1". The tag must be
        // non-null, which holds because the handler sets it on every view.
        if ("1".equals(tagView.getTag().toString())) {
            tagView.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.resume_tag_bg));
            tagView.setTag("0");
            tagView.setTextColor(owner.activity.getResources().getColor(R.color.high_font_color));
        } else {
            tagView.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.resume_tag_select_bg));
            tagView.setTag("1");
            tagView.setTextColor(owner.activity.getResources().getColor(R.color.hot_text));
        }
    }
}
