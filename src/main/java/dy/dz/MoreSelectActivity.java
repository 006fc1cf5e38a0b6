/*
 * Collects a rest type and a working-hours range for a job being edited. The static dialog helpers
 * are the only code here that changes the rest type and time fields, and the confirm button reads
 * whatever those fields hold at that moment. If no time was picked, the defaults of 9:00 to 18:00
 * are saved and returned. The getters let the time listener seed the picker with the current
 * values.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.bean.RecuitDetail;
import dy.job.BaseActivity;
import dy.util.ACache;

import java.util.List;

import unnamed.RestTypeClickListener3;
import unnamed.TimePickerClickListener;

/**
 * More conditions of a job being edited: the rest type and the working hours. Confirm stores them in
 * the cached job ("recuit_detail": res_time, work_time_1_start/end) and returns them ("rest_type",
 * "rest_type_name", "start_hour", "start_minute", "end_hour", "end_minute", "work_time").
 */
public class MoreSelectActivity extends BaseActivity {

    private TextView restTypeText, timeTextView;
    /**
     * Both stay null until a category is picked in showCategoryDialog, and are then set together.
     */
    private String restType, restTypeName;
    /**
     * Defaults to 09:00 start and 18:00 end; the minute fields start at 0.
     */
    private int startHour = 9, startMinute, endHour = 18, endMinute;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_more_select);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        restTypeText = (TextView) findViewById(R.id.tv_rest_type);
        restTypeText.setOnClickListener(new RestTypeClickListener3(this));
        timeTextView = (TextView) findViewById(R.id.tv_work_time);
        timeTextView.setOnClickListener(new TimePickerClickListener(this));
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("rest_type", restType);
                data.putExtra("rest_type_name", restTypeName);
                data.putExtra("start_hour", startHour);
                data.putExtra("start_minute", startMinute);
                data.putExtra("end_hour", endHour);
                data.putExtra("end_minute", endMinute);
                // This is the view's text, which only the picker confirm rewrites, so before any
                // pick it is the layout's initial text while the hour and minute extras are the
                // defaults.
                data.putExtra("work_time", timeTextView.getText().toString());
                // The job being edited is kept under "recuit_detail"; its rest type and first shift are set here.
                ACache cache = ACache.get(MoreSelectActivity.this);
                RecuitDetail detail = (RecuitDetail) cache.getAsObject("recuit_detail");
                // Without a cached job a fresh RecuitDetail is made, so the times are still saved.
                if (detail == null) {
                    detail = new RecuitDetail();
                }
                // An unchosen rest type leaves the cached res_time as it was rather than clearing
                // it.
                if (restTypeName != null) {
                    detail.res_time = restTypeName;
                }
                // %02d pads to two digits: 9 and 0 become "09:00".
                detail.work_time_1_start = String.format("%02d:%02d", startHour, startMinute);
                detail.work_time_1_end = String.format("%02d:%02d", endHour, endMinute);
                // Written back under the same key it was read from, with only these three fields
                // changed.
                cache.put("recuit_detail", detail);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public static void showCategoryDialog(final MoreSelectActivity a, List<CategoryItemBean> list, String title) {
        final Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_resume_category);
        ((TextView) dialog.findViewById(R.id.category_title)).setText(title);
        ((ListView) dialog.findViewById(R.id.category_list)).setAdapter(new CategoryAdapter(a, list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean bean) {
                // The id goes out as "rest_type" and the name as "rest_type_name" and res_time;
                // the row shows the name.
                a.restType = bean.id;
                a.restTypeName = bean.name;
                a.restTypeText.setText(bean.name);
                // Picking a category closes the dialog at once; the close button dismisses it
                // without changing anything.
                dialog.dismiss();
            }
        }));
        dialog.findViewById(R.id.category_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Start and end of the working day, each at most maxHour:maxMinute, shown in the given view as "HH:mm-HH:mm". */
    public static void showTimePickerDialog(final MoreSelectActivity a, final TextView view, final int maxHour, final int maxMinute,
            int startHour, int startMinute, int endHour, int endMinute, String title) {
        final Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.dialog_work_time);
        dialog.setTitle(title);
        final TimePicker start = (TimePicker) dialog.findViewById(R.id.tp_start);
        final TimePicker end = (TimePicker) dialog.findViewById(R.id.tp_end);
        // 24-hour mode keeps the picked hour in 0–23, matching the %02d text and the clamps below.
        start.setIs24HourView(true);
        end.setIs24HourView(true);
        start.setCurrentHour(startHour);
        start.setCurrentMinute(startMinute);
        end.setCurrentHour(endHour);
        end.setCurrentMinute(endMinute);
        dialog.findViewById(R.id.tv_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hour and minute are clamped separately: with maxHour 18 and maxMinute 0, a pick
                // of 17:30 becomes 17:00 and 19:45 becomes 18:00.
                a.startHour = Math.min(start.getCurrentHour(), maxHour);
                a.startMinute = Math.min(start.getCurrentMinute(), maxMinute);
                a.endHour = Math.min(end.getCurrentHour(), maxHour);
                a.endMinute = Math.min(end.getCurrentMinute(), maxMinute);
                // For example, 8:05 to 17:30 is shown as "08:05-17:30".
                view.setText(String.format("%02d:%02d-%02d:%02d", a.startHour, a.startMinute, a.endHour, a.endMinute));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static TextView getTimeTextView(MoreSelectActivity a) {
        return a.timeTextView;
    }

    public static int getStartHour(MoreSelectActivity a) {
        return a.startHour;
    }

    public static int getStartMinute(MoreSelectActivity a) {
        return a.startMinute;
    }

    public static int getEndHour(MoreSelectActivity a) {
        return a.endHour;
    }

    public static int getEndMinute(MoreSelectActivity a) {
        return a.endMinute;
    }
}
