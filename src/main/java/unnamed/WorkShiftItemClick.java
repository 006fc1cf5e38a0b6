/*
 * Handles a choice made in the category dialog for work time (type 11) or rest time (type 12). The
 * chosen name is written to the highlighted field and stored on the recruit detail. For work time,
 * it also shows one to three shift rows and gives each a listener that opens the time picker for
 * that shift. The recruit detail is reloaded from cache first and written back afterwards, and the
 * dialog is always cancelled at the end.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.bean.RecuitDetail;
import dy.dz.EditRecruitActivity;

public class WorkShiftItemClick implements CategoryAdapter.ItemClickEvent {
  final EditRecruitActivity activity;
  final Dialog dialog;
  public WorkShiftItemClick(EditRecruitActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  @Override
  public void eventType(CategoryItemBean bean) {
    // Reloads before editing, so the change is made on the cached copy and earlier cached edits
    // are kept.
    EditRecruitActivity.setRecruitDetail(activity,(RecuitDetail)EditRecruitActivity.getDetailCache(activity).getAsObject("recuit_detail"));
    // bean.name must be non-null in this branch because it is compared with equals.
    if (bean.type == 11) {
      EditRecruitActivity.setTextHighlight(activity,activity.getResources().getColor(R.color.edit_highlight));
      EditRecruitActivity.showOptionPicker(activity,EditRecruitActivity.getWorkTimeView(activity), bean.name, EditRecruitActivity.getSelectedColor(activity));
      EditRecruitActivity.getRecuitDetail(activity).work_time = bean.name;
      if (bean.name.equals("白班")) {
        // Day shift uses only the first row, labelled for the day-shift time.
        EditRecruitActivity.getShift1Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShift2Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShift3Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShiftTimesLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getWorkTimeLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShiftLabel(activity).setText("白班时间");

        // setOnClickListener replaces the row's earlier listener, so switching patterns swaps what
        // the first row opens.
        EditRecruitActivity.getShift1Layout(activity).setOnClickListener(new DayShiftTimeClick(this));
      }

      else if (bean.name.equals("晚班")) {
        EditRecruitActivity.getShift1Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShift2Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShift3Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShiftTimesLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getWorkTimeLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShiftLabel(activity).setText("晚班时间");

        EditRecruitActivity.getShift1Layout(activity).setOnClickListener(new NightShiftTimeClick(this));
      }

      else if (bean.name.equals("两班倒")) {
        // Two shifts make rows one and two visible and hide row three; the label names the first
        // shift.
        EditRecruitActivity.getShift1Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShift2Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShift3Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShiftTimesLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getWorkTimeLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShiftLabel(activity).setText("第一班");

        EditRecruitActivity.getShift1Layout(activity).setOnClickListener(new TwoShiftFirstClick(this));
        EditRecruitActivity.getShift2Layout(activity).setOnClickListener(new TwoShiftSecondClick(this));

      }

      else if (bean.name.equals("三班倒")) {
        // Three shifts make all rows visible, and each row gets its own listener.
        EditRecruitActivity.getShift1Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShift2Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShift3Layout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShiftTimesLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getWorkTimeLayout(activity).setVisibility(View.VISIBLE);
        EditRecruitActivity.getShiftLabel(activity).setText("第一班");

        EditRecruitActivity.getShift1Layout(activity).setOnClickListener(new ThreeShiftFirstClick(this));
        EditRecruitActivity.getShift2Layout(activity).setOnClickListener(new ThreeShiftSecondClick(this));
        EditRecruitActivity.getShift3Layout(activity).setOnClickListener(new ThreeShiftThirdClick(this));

      }

      else {
        // Any other name hides all three rows but leaves the shift-times and work-time layouts as
        // they were, along with any listeners already set.
        EditRecruitActivity.getShift1Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShift2Layout(activity).setVisibility(View.GONE);
        EditRecruitActivity.getShift3Layout(activity).setVisibility(View.GONE);

      }

    }
    else if (bean.type == 12) {
      EditRecruitActivity.setTextHighlight(activity,activity.getResources().getColor(R.color.edit_highlight));
      EditRecruitActivity.showOptionPicker(activity,EditRecruitActivity.getRestTimeView(activity), bean.name, EditRecruitActivity.getSelectedColor(activity));
      EditRecruitActivity.getRecuitDetail(activity).res_time = bean.name;
    }
    // This runs for every type, even ones neither branch handles, so the reloaded detail is always
    // written back under "recuit_detail".
    EditRecruitActivity.getCacheEditor(activity).put("recuit_detail",EditRecruitActivity.getRecuitDetail(activity));
    dialog.cancel();
  }
}
