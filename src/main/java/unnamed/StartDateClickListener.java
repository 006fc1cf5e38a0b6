/*
 * Opens the date picker for the start date on the experience detail screen.
 */
package unnamed;

import android.view.View;

import dy.job.ExperienceDetailActivity;

public class StartDateClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public StartDateClickListener(ExperienceDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A year and month of 0 mean that no start date has been chosen yet. In that case the
        // picker is seeded with May 2008, and those values are written back to the activity.
        if (ExperienceDetailActivity.getStartYear(activity) == 0 && ExperienceDetailActivity.getStartMonth(activity) == 0) {
            ExperienceDetailActivity.setStartYear(activity, 2008);
            ExperienceDetailActivity.setStartMonth(activity, 5);
        }
        // Passes 29, the years 1989 to 2018, and the current start year and month.
        ExperienceDetailActivity.showDatePicker(activity, 29, 1989, 2018, ExperienceDetailActivity.getStartYear(activity), ExperienceDetailActivity.getStartMonth(activity), "入职时间");

    }
}
