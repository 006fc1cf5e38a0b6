package dy.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * 给 MonthView / MonthTitleView 提供格子。日期格 month 从 1 开始；星期标题格 year、month 为 0，
 * day 为列号 0（周日）到 6
 */
public abstract class MonthAdapter {
    public abstract View getView(ViewGroup parent, int year, int month, int day);
}
