// Stand-in for rangedatepicker's CalendarPickerView (com.savvi.rangedatepicker, not served by the registry): only the members this app calls.
// A scrolling list of months between the two init dates; taps select one date or, in RANGE mode, a range.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ListView {
    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    public interface DateSelectableFilter {
        boolean isDateSelectable(Date date);
    }

    private final MonthAdapter adapter = new MonthAdapter();
    private final List<Calendar> months = new ArrayList<>();
    private final List<Calendar> selectedCals = new ArrayList<>();
    private Calendar minCal;
    private Calendar maxCal;
    private DateFormat monthNameFormat;
    private String[] shortWeekdays;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnDateSelectedListener dateListener;
    /**
     * The library starts with a default listener that shows a toast for an unselectable day; in
     * this stub the field starts null, so such a tap does nothing until a listener is set.
     */
    private OnInvalidDateSelectedListener invalidDateListener;
    private DateSelectableFilter dateConfiguredListener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /** Shows the months from minDate up to (not including) maxDate; the month titles use monthNameFormat. */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        if (minDate == null || maxDate == null) {
            throw new IllegalArgumentException("minDate and maxDate must be non-null.");
        }
        if (!minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate.");
        }
        this.monthNameFormat = monthNameFormat;
        this.selectionMode = SelectionMode.SINGLE;
        selectedCals.clear();
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        months.clear();
        Calendar month = dayOf(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = dayOf(maxDate);
        last.add(Calendar.MINUTE, -1);
        while (!month.after(last)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer setShortWeekdays(String[] newShortWeekdays) {
            shortWeekdays = newShortWeekdays;
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDates(Collection<Date> selectedDates) {
            // The library also throws IllegalArgumentException for more than two dates in RANGE
            // mode and for any date outside minDate to maxDate; this stub checks only the SINGLE
            // case and selects whatever dates it gets.
            if (selectionMode == SelectionMode.SINGLE && selectedDates.size() > 1) {
                throw new IllegalArgumentException("SINGLE mode can't be used with multiple selectedDates");
            }
            if (selectedDates != null) {
                for (Date date : selectedDates) {
                    selectDate(date);
                }
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    public boolean scrollToDate(Date date) {
        Calendar cal = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && month.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                setSelection(i);
                return true;
            }
        }
        return false;
    }

    public void clearSelectedDates() {
        for (Calendar cal : new ArrayList<>(selectedCals)) {
            if (dateListener != null) dateListener.onDateUnselected(cal.getTime());
        }
        selectedCals.clear();
        adapter.notifyDataSetChanged();
    }

    /** The selected dates in order; in RANGE mode every day from the first to the last selected one. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (selectionMode == SelectionMode.RANGE && selectedCals.size() == 2) {
            Calendar day = (Calendar) selectedCals.get(0).clone();
            Calendar end = selectedCals.get(1);
            while (!day.after(end)) {
                dates.add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return dates;
        }
        for (Calendar cal : selectedCals) {
            dates.add(cal.getTime());
        }
        Collections.sort(dates);
        return dates;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        invalidDateListener = listener;
    }

    public void setDateSelectableFilter(DateSelectableFilter listener) {
        dateConfiguredListener = listener;
    }

    private boolean isSelectable(Calendar cal) {
        return !cal.before(minCal) && cal.before(maxCal)
                && (dateConfiguredListener == null || dateConfiguredListener.isDateSelectable(cal.getTime()));
    }

    private void onDayClicked(Calendar day) {
        if (!isSelectable(day)) {
            if (invalidDateListener != null) invalidDateListener.onInvalidDateSelected(day.getTime());
            return;
        }
        boolean selected = selectDate(day.getTime());
        if (dateListener != null) {
            if (selected) dateListener.onDateSelected(day.getTime());
            else dateListener.onDateUnselected(day.getTime());
        }
        adapter.notifyDataSetChanged();
    }

    private boolean selectDate(Date date) {
        Calendar day = dayOf(date);
        switch (selectionMode) {
            case RANGE:
                if (selectedCals.size() == 1 && day.after(selectedCals.get(0))) {
                    selectedCals.add(day);
                } else {
                    selectedCals.clear();
                    selectedCals.add(day);
                }
                return true;
            case MULTIPLE:
                for (Calendar cal : selectedCals) {
                    if (cal.equals(day)) {
                        selectedCals.remove(cal);
                        return false;
                    }
                }
                selectedCals.add(day);
                return true;
            default:
                selectedCals.clear();
                selectedCals.add(day);
                return true;
        }
    }

    private boolean isSelected(Calendar day) {
        if (selectionMode == SelectionMode.RANGE && selectedCals.size() == 2) {
            return !day.before(selectedCals.get(0)) && !day.after(selectedCals.get(1));
        }
        return selectedCals.contains(day);
    }

    private static Calendar dayOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Calendar month = months.get(position);
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(monthNameFormat != null ? monthNameFormat.format(month.getTime()) : month.getTime().toString());
            view.addView(title);
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(7);
            if (shortWeekdays != null) {
                for (int i = 0; i < 7 && i < shortWeekdays.length; i++) {
                    grid.addView(cell(context, shortWeekdays[i]));
                }
            }
            int firstWeekday = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < firstWeekday; i++) {
                grid.addView(cell(context, ""));
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                final Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                TextView cell = cell(context, String.valueOf(d));
                cell.setTextColor(isSelectable(day) ? Color.BLACK : Color.LTGRAY);
                if (isSelected(day)) {
                    cell.setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(day);
                    }
                });
                grid.addView(cell);
            }
            view.addView(grid);
            return view;
        }

        private TextView cell(Context context, String text) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            cell.setMinWidth(size);
            cell.setMinHeight(size);
            cell.setText(text);
            return cell;
        }
    }
}
