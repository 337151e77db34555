/*
 * Binds each SearchProgramDto into a collected-program list row. It loads the image, fills the
 * title and category, and shows or hides the duration, age-advice, location and price rows based
 * on the item's type and which fields are set. The adapter is built with a row layout and an
 * optional list, and convert runs once for each row it binds. Each holder is marked
 * non-recyclable, so a row's views are not reused for another item. Taps on the collect button go
 * to the adapter's child-click listener, not to this class.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.text.TextUtils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SearchProgramDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class CollectProgramAdapter extends BaseQuickAdapter<SearchProgramDto, BaseViewHolder> {

    /**
     * Groups thousands with commas and shows no decimal places, so 1234567 prints as "1,234,567".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchProgramDto searchProgramDto) {
        // Stops RecyclerView from reusing this holder for another item, so fields this method
        // leaves untouched keep their layout defaults instead of another item's values.
        baseViewHolder.setIsRecyclable(false);

        GlideApp.with(mContext).load(searchProgramDto.imageUrl).into((ImageView) baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventImage));
        // In this holder, setGone takes a visibility flag: true makes the view VISIBLE and false
        // makes it GONE. The "商品" type hides both the duration row and the age row.
        if (searchProgramDto.type.equals("商品")){
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.duration, false);
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ageRestriction, false);
        }else{
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.duration, true);
            // Shows the duration only when both dates are set. getTime gives milliseconds and the
            // utility takes seconds, so 1,700,000,000,000 ms becomes 1,700,000,000.
            if (searchProgramDto.startDateTime != null && searchProgramDto.endDateTime != null) {
                String durationExpressionWithWeekDay = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(searchProgramDto.startDateTime.getTime() / 1000, searchProgramDto.endDateTime.getTime() / 1000, true, null);
                baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.duration, durationExpressionWithWeekDay);
                baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.duration, true);
            }else{
                baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.duration, false);
            }
            // The "電子禮券" type hides the age row, and every other non-"商品" type shows the advise
            // text there.
            if (searchProgramDto.type.equals("電子禮券")){
                baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ageRestriction, false);
            }else{
                baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ageRestriction, searchProgramDto.advise);
                baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ageRestriction, true);
            }
        }

        baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventTitle, searchProgramDto.title);


        // Joins the places with commas and then drops the trailing comma, so ["A","B"] becomes
        // "A,B," and then "A,B". The non-empty check guarantees there is at least one comma, so
        // the substring cannot go negative.
        if (searchProgramDto.places != null && !searchProgramDto.places.isEmpty()) {
            String place = "";
            for (String s : searchProgramDto.places) {
                place = place + s + ",";
            }
            place = place.substring(0, place.length() - 1);
            baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.location, place);
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.location, true);
        }else{
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.location, false);
        }
        if (searchProgramDto.minPrice != null && searchProgramDto.maxPrice != null) {
            // When both prices are zero after intValue truncation, the row shows the localized
            // free label instead of "$0".
            if (searchProgramDto.minPrice.intValue()==0 &&searchProgramDto.maxPrice.intValue()==0 ) {
                baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.priceRange,  mContext.getResources().getString(ResourceIds.string.common_free));
            } else {
                // Equal prices show a single value such as "$1,500". Different prices show a range
                // such as "$500 - $1,500".
                if (searchProgramDto.minPrice.equals(searchProgramDto.maxPrice)){
                    baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.priceRange, "$" + formatter.format(searchProgramDto.minPrice));
                }else{
                    baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.priceRange, "$" + formatter.format(searchProgramDto.minPrice) + " - $" + formatter.format(searchProgramDto.maxPrice));
                }
            }
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.priceRange, true);
        }else{
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.priceRange, false);
        }

        // An empty or null category leaves the type view with whatever text it already holds.
        if (!TextUtils.isEmpty(searchProgramDto.displayCategory)) {
            baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.type, searchProgramDto.displayCategory);
        }

        // Hides the location when joining the places produced empty text. For example, places [""]
        // joins to ",", which trims to "", so the row is hidden even though the list was not
        // empty.
        if (TextUtils.isEmpty(((TextView)baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.location)).getText().toString())) {
            baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.location, false);
        }

        // Collect taps are passed to the adapter's item-child click listener, so whoever owns the
        // adapter handles them.
        baseViewHolder.addOnClickListener(edu.dalvotix.oa.plus.ticket.ResourceIds.id.collect);

    }

    /**
     * Passes the row layout and the list, which may be null, to the base adapter.
     */
    public CollectProgramAdapter(@Nullable List<SearchProgramDto> data) {
        super(edu.dalvotix.oa.plus.ticket.ResourceIds.layout.collect_program_item, data);
    }
}
