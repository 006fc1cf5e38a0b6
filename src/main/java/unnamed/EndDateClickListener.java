/*
 * Opens the date picker for the leave date on the experience detail screen.
 */
package unnamed;

import android.view.View;

import dy.job.ExperienceDetailActivity;

public class EndDateClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public EndDateClickListener(ExperienceDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A year and month of 0 mean that no end date has been chosen yet. In that case the picker
        // is seeded with June 2008, and those values are written back to the activity.
        if (ExperienceDetailActivity.getEndYear(activity) == 0 && ExperienceDetailActivity.getEndMonth(activity) == 0) {
            ExperienceDetailActivity.setEndYear(activity, 2008);
            ExperienceDetailActivity.setEndMonth(activity, 6);
        }
        // Passes 30, the years 1989 to 2018, and the current end year and month.
        ExperienceDetailActivity.showDatePicker(activity, 30, 1989, 2018, ExperienceDetailActivity.getEndYear(activity), ExperienceDetailActivity.getEndMonth(activity), "离职时间");

    }
}
