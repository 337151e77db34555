/*
 * Binds a package row: the image loaded with Glide, the name, and a date range in Asia/Shanghai
 * time. The range uses a short form when start and end fall on the same day and an OpenArtsUtil
 * range with weekdays otherwise. The result is inserted into the package_duration format string.
 */
package edu.dalvotix.oa.plus.ticket.program;

import org.joda.time.DateTime;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

public class PackageAdapter extends BaseQuickAdapter<PackageDto, BaseViewHolder> {
    public PackageAdapter(@Nullable List<PackageDto> data) {
        super(ResourceIds.layout.package_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageDto item) {
        GlideApp.with(mContext).load(item.imageUrl).into((ImageView) helper.getView(ResourceIds.id.packageImage));
        helper.setText(ResourceIds.id.packageName, item.name);

        // Both times are scaled by 1000 into epoch milliseconds in the fixed Asia/Shanghai zone,
        // so the hours and minutes read below do not depend on the device's zone.
        DateTime start = new DateTime(item.startDateTime.getTime() *1000L, DateTimeZone.forID("Asia/Shanghai"));
        DateTime stop = new DateTime(item.endDateTime.getTime() *1000L, DateTimeZone.forID("Asia/Shanghai"));
        String duration;
        // isDateSame compares the two instants as Calendars, which keep the DateTime's zone.
        if (OpenArtsUtil.getInstance().isDateSame(start.toCalendar(Locale.CHINESE), stop.toCalendar(Locale.CHINESE))) {
            // On a single day, the start expression is followed by two fields of stop joined by "
            // : ", each padded to two digits: 9 and 5 print as "09 : 05". The
            // OpenArtsUtil helpers receive the raw getTime() value, while the DateTime objects
            // above scale it by 1000.
            duration = OpenArtsUtil.getInstance().getDateExpression(item.startDateTime.getTime(), true, true) +
                    " - " +
                    String.format(Locale.US, "%02d : %02d", stop.get(DateTimeFieldType.hourOfDay()),
                            stop.get(DateTimeFieldType.minuteOfHour()));
        } else {
            // For packages spanning more than one day, OpenArtsUtil builds the whole range,
            // including weekdays, from the two raw values.
            duration = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), false, null);
        }
        // duration fills the placeholder in the package_duration string.
        helper.setText(ResourceIds.id.duration, String.format(mContext.getResources().getString(ResourceIds.string.package_duration), duration));
    }
}
