/*
 * Fills one program card per ProgramBriefDto: cover image, a duration line, an age label, a
 * deduplicated city list, a price range and a category. Department ids 0, 2 and 3 get the date and
 * age rules, id 1 hides both lines, and a null or other id leaves them as the layout had them.
 * Every show or hide goes through setGone, where false hides the view and true shows it, so a
 * field with no data is hidden instead of showing empty text.
 */
package edu.dalvotix.oa.plus.ticket.explore;

import android.text.TextUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.EventTimeDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramBriefDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SuggestionAdapter extends BaseQuickAdapter<ProgramBriefDto, BaseViewHolder> {

    /**
     * Groups thousands, so 1200 formats as "1,200"; one instance per adapter is reused on every
     * bind.
     */
    NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder helper, ProgramBriefDto item) {
        // Holders are kept out of the recycle pool, so each bind starts from a freshly inflated
        // card.
        helper.setIsRecyclable(false);
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(ResourceIds.id.eventImage));
        if (item.departmentId != null) {
            switch (item.departmentId) {
                case 0:
                case 2:
                case 3:
                    if (item.startDateTime != null && item.endDateTime != null) {
                        // The start and end times are scaled by 1000 before building Shanghai-zone
                        // DateTimes, and only these two are compared for the same calendar date.
                        DateTime startDateOfEvent = new DateTime(item.startDateTime.getTime()*1000, DateTimeZone.forID("Asia/Shanghai"));
                        DateTime endDateOfEvent = new DateTime(item.endDateTime.getTime()*1000, DateTimeZone.forID("Asia/Shanghai"));
                        if (OpenArtsUtil.getInstance().isDateSame(startDateOfEvent.toCalendar(Locale.CHINESE), endDateOfEvent.toCalendar(Locale.CHINESE))) {
                            if (item.events != null) {
                                // With a single event, that event's own start and end times give
                                // the text.
                                if (item.events.size() == 1) {
                                    String eventDuration = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.events.get(0).startDateTime.getTime(),
                                            item.events.get(0).endDateTime.getTime(),
                                            true, null);
                                    helper.setText(ResourceIds.id.duration, eventDuration);
                                } else {
                                    // Several events on one day: start times are deduplicated by
                                    // value in first-seen order, e.g. starts 19:00, 19:00, 21:00
                                    // give two entries.
                                    List<Long> eventDates = Lists.newArrayList();
                                    for (EventTimeDto event: item.events) {
                                        if (!eventDates.contains(event.startDateTime.getTime()))
                                            eventDates.add(event.startDateTime.getTime());
                                    }
                                    if (eventDates.size() == 1) {
                                        String eventDuration = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(eventDates.get(0),
                                                eventDates.get(0),
                                                true, null);
                                        helper.setText(ResourceIds.id.duration, eventDuration);
                                    } else if (eventDates.size() > 1){
                                        // Only the first two distinct start times are formatted
                                        // and "..." is appended, even with three or more; with
                                        // null events no duration text is set.
                                        String eventDuration = OpenArtsUtil.getInstance().getDurationExpressionSameDateWithTwoEvents(eventDates.get(0),
                                                eventDates.get(1)) + "...";
                                        helper.setText(ResourceIds.id.duration, eventDuration);
                                    }
                                }
                            }
                        } else {
                            // Spanning several dates, the program's overall start and end are
                            // formatted directly.
                            String eventDuration = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(),
                                    item.endDateTime.getTime(),
                                    true, null);
                            helper.setText(ResourceIds.id.duration, eventDuration);
                        }
                    } else {
                        // Missing start or end hides the duration line.
                        helper.setGone(ResourceIds.id.duration, false);
                    }

                    // Departments 0 and 2 show filmRating when present, else the recommended-age
                    // string, a space and ageRestriction; department 3 hides the label.
                    if (item.departmentId != 3) {
                        helper.setText(ResourceIds.id.ageRestriction,
                                TextUtils.isEmpty(item.filmRating) ? mContext.getResources().getString(ResourceIds.string.program_recommend_age) + " " + item.ageRestriction : item.filmRating);
                        helper.setGone(ResourceIds.id.ageRestriction, true);
                    } else {
                        helper.setGone(ResourceIds.id.ageRestriction, false);
                    }
                    break;
                case 1:
                    helper.setGone(ResourceIds.id.duration, false);
                    helper.setGone(ResourceIds.id.ageRestriction, false);
                    break;
            }
        }


        helper.setText(ResourceIds.id.eventTitle, item.name);
        if (item.cities != null) {
            // Cities are deduplicated and joined with ". ", then the last two characters are cut:
            // [A, B, A] builds "A. B. " and shows "A. B".
            List<String> locations = Lists.newArrayList();
            for (String location: item.cities) {
                if (!locations.contains(location))
                    locations.add(location);
            }
            String location = "";
            for (String value: locations) {
                location += value + ". ";
            }
            // An empty cities list leaves the string empty and hides the line.
            if (location.length() == 0) {
                helper.setGone(ResourceIds.id.location, false);
            } else {
                helper.setGone(ResourceIds.id.location, true);
                helper.setText(ResourceIds.id.location, location.substring(0, location.length() - 2));
            }

            // The listener returns true, so the location view consumes every touch it receives.
            helper.getView(ResourceIds.id.location).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            helper.setGone(ResourceIds.id.location, false);
        }
        if (item.minPrice != null && item.maxPrice != null) {
            // Both prices truncating to 0 show the localized free label.
            if (item.minPrice.intValue() == 0 && item.maxPrice.intValue() == 0) {
                helper.setText(ResourceIds.id.priceRange, mContext.getResources().getString(ResourceIds.string.common_free));
            } else {
                // Equal prices show one value, e.g. "$1,200"; otherwise a range such as "$1,200 -
                // $3,500"; if either price is null the line is hidden.
                if (item.minPrice.equals(item.maxPrice)) {
                    helper.setText(ResourceIds.id.priceRange, "$" + formatter.format(item.minPrice));
                } else {
                    helper.setText(ResourceIds.id.priceRange, "$" + formatter.format(item.minPrice) +" - $" + formatter.format(item.maxPrice));
                }
            }
        } else {
            helper.setGone(ResourceIds.id.priceRange, false);
        }
        // The category text is only written when non-empty; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(item.displayCategory)) {
            helper.setText(ResourceIds.id.type, item.displayCategory);
        }
        // Runs last so any path above that left the location text empty ends with the line hidden.
        if (TextUtils.isEmpty(((TextView) helper.getView(ResourceIds.id.location)).getText().toString())) {
            helper.setGone(ResourceIds.id.location, false);
        }
    }

    public SuggestionAdapter(@Nullable List<ProgramBriefDto> data) {
        super(ResourceIds.layout.program_item, data);
    }
}
