package edu.dalvotix.oa.plus.ticket.search;

import util.StringUtils;

import android.text.Html;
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
import edu.dalvotix.oa.plus.ticket.model.SearchEventTimesDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDataDto;
import edu.dalvotix.oa.plus.ticket.model.SearchVenueDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Lists search result rows, each bound in one of two layouts depending on whether search-term
 * highlighting is on.
 */
public class SearchListAdapter extends BaseQuickAdapter<SearchResultDataDto, BaseViewHolder> {

    /**
     * Groups thousands with no decimals, e.g. 1200 -> "1,200", 35000 -> "35,000".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    private boolean enableHeightLight = false;

    /**
     * In the library used here, setGone(id, true) shows a view and setGone(id, false) hides it.
     * Views this method never sets keep their inflated state.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchResultDataDto item) {
        // Rows are never reused. Some views are only set on certain paths (type, or duration for
        // unknown types), so a reused row could show another item's values.
        helper.setIsRecyclable(false);
        // Both layouts live in one row view; one is shown and the other hidden.
        if(enableHeightLight){
            helper.setGone(ResourceIds.id.highLightEnableLayout,true);
            helper.setGone(ResourceIds.id.highLightDisableLayout,false);
            GlideApp.with(mContext)
                    .load(item.getSource().getImageUrl())
                    .into((ImageView)helper.getView(ResourceIds.id.eventImageHighLight));


            // Start times of every performance across all venues, in milliseconds.
            List<Long> eventStartTimes = Lists.g();
            for(SearchVenueDto venue : item.getSource().getVenues()) {
                for(SearchEventTimesDto eventTime : venue.getTimes()) {
                    eventStartTimes.add(eventTime.getStart().getTime());
                }
            }
            // Only program, exchange and voucher types get a duration, and product types hide it.
            // For any other type, or a null type, the duration view is left untouched. Types are
            // matched against localized string resources, so the strings must equal what the
            // search returns.
            if(item.getSource().getType()!=null){
                if((item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_program))
                   ||(item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_exchange))
                   ||(item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_voucher)) )
                {
                    // Start and end are passed in seconds (getTime()/1000), but the event start
                    // times stay in milliseconds.
                    if(item.getSource().getStartDateTime()!=null && item.getSource().getEndDateTime()!=null)
                        helper.setText(ResourceIds.id.durationHighLight,OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.getSource().getStartDateTime().getTime()/1000,item.getSource().getEndDateTime().getTime()/1000,true, eventStartTimes));
                    else
                        helper.setGone(ResourceIds.id.durationHighLight,false);
                }else if((item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_product))){
                    helper.setGone(ResourceIds.id.durationHighLight,false);
                }
            }

            // Search marks matches with <em>. Each one is turned into a colored font tag so
            // Html.fromHtml renders it highlighted.
            if(item.getHighlight()!=null){
                if(item.getHighlight().getTitle() != null &&  !item.getHighlight().getTitle().isEmpty()){
                    helper.setText(ResourceIds.id.eventTitleHighLight, Html.fromHtml(item.getHighlight().getTitle().get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                }else{
                    helper.setText(ResourceIds.id.eventTitleHighLight, Html.fromHtml(item.getSource().getTitle()));
                }
                // Caps the extra highlight lines at two, in priority order: English title, tags,
                // venues, cities, organizers, description. With an English title and tags, count
                // reaches 2 and the rest are hidden.
                int notNullFiledCount = 0;
                if(item.getHighlight().getEnglishTitle() != null &&  !item.getHighlight().getEnglishTitle().isEmpty()){
                    helper.setText(ResourceIds.id.eventEnglishTitleHighLight, Html.fromHtml(item.getHighlight().getEnglishTitle().get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                    helper.setGone(ResourceIds.id.eventEnglishTitleHighLight,true);
                    notNullFiledCount++;
                }
                else
                    helper.setGone(ResourceIds.id.eventEnglishTitleHighLight,false);

                // Visible and hidden tags are merged into one line.
                List<String> showTag = Lists.g();
                if(item.getHighlight().getTags()!=null)
                    showTag.addAll(item.getHighlight().getTags());
                if(item.getHighlight().getHiddenTags()!=null)
                    showTag.addAll(item.getHighlight().getHiddenTags());
                if(!showTag.isEmpty()){
                    notNullFiledCount++;
                    StringBuilder tags = new StringBuilder();
                    for(String tag : showTag){
                        tags.append(tag + "、");
                    }
                    // Drops the trailing "、". The list is non-empty here, so at least one
                    // separator exists, e.g. "a、b、" -> "a、b".
                    tags.deleteCharAt(tags.length()-1);
                    helper.setText(ResourceIds.id.tag,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_tag_prefix), tags.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.tag,true);
                }else
                    helper.setGone(ResourceIds.id.tag,false);

                // Shown only while fewer than two extra lines are visible.
                if(item.getHighlight().getVenues()!=null && !item.getHighlight().getVenues().isEmpty() && notNullFiledCount < 2){
                    notNullFiledCount++;
                    StringBuilder venues = new StringBuilder();
                    for(String tag : item.getHighlight().getVenues()){
                        venues.append(tag + "、");
                    }
                    venues.deleteCharAt(venues.length()-1);
                    helper.setText(ResourceIds.id.venue,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_venue_prefix), venues.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.venue,true);
                }else
                    helper.setGone(ResourceIds.id.venue,false);

                if(item.getHighlight().getCities()!=null && !item.getHighlight().getCities().isEmpty() && notNullFiledCount < 2){
                    notNullFiledCount++;
                    StringBuilder cites = new StringBuilder();
                    for(String tag : item.getHighlight().getCities()){
                        cites.append(tag + "、");
                    }
                    cites.deleteCharAt(cites.length()-1);
                    helper.setText(ResourceIds.id.city,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_city_prefix), cites.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.city,true);
                }else
                    helper.setGone(ResourceIds.id.city,false);

                if(item.getHighlight().getOrganizers()!=null && !item.getHighlight().getOrganizers().isEmpty() && notNullFiledCount < 2){
                    notNullFiledCount++;
                    StringBuilder organizers = new StringBuilder();
                    for(String tag : item.getHighlight().getOrganizers()){
                        organizers.append(tag + "、");
                    }
                    organizers.deleteCharAt(organizers.length()-1);
                    helper.setText(ResourceIds.id.organizer,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_organizer_prefix), organizers.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.organizer,true);
                }else
                    helper.setGone(ResourceIds.id.organizer,false);

                // Description is last and never counted, so it shows only when at most one line
                // came before it.
                if(item.getHighlight().getDescription()!=null && !item.getHighlight().getDescription().isEmpty() && notNullFiledCount < 2){
                    helper.setText(ResourceIds.id.description,Html.fromHtml(item.getHighlight().getDescription().get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                    helper.setGone(ResourceIds.id.description,true);
                }else
                    helper.setGone(ResourceIds.id.description,false);
            }
        }
        else
        {
            // Plain mode: text is set without HTML, apart from the type check below.
            helper.setGone(ResourceIds.id.highLightEnableLayout,false);
            helper.setGone(ResourceIds.id.highLightDisableLayout,true);
            GlideApp.with(mContext)
                    .load(item.getSource().getImageUrl())
                    .into((ImageView)helper.getView(ResourceIds.id.eventImage));


            List<Long> eventStartTimes = Lists.g();
            for(SearchVenueDto venue : item.getSource().getVenues()) {
                for(SearchEventTimesDto eventTime : venue.getTimes()) {
                    eventStartTimes.add(eventTime.getStart().getTime());
                }
            }


            if(item.getSource().getType()!=null){
                if((item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_program))
                        ||(item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_exchange))
                        ||(item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_voucher)))
                {
                    if(item.getSource().getStartDateTime()!=null && item.getSource().getEndDateTime()!=null)
                        helper.setText(ResourceIds.id.duration,OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.getSource().getStartDateTime().getTime()/1000,item.getSource().getEndDateTime().getTime()/1000,true,eventStartTimes));
                    else
                        helper.setGone(ResourceIds.id.duration,false);
                    // Age advice is never shown for vouchers.
                    if(!StringUtils.isEmpty(item.getSource().getAdvise()) && !item.getSource().getType().equals(mContext.getResources().getString(ResourceIds.string.common_voucher))){
                        helper.setText(ResourceIds.id.ageRestriction,item.getSource().getAdvise());
                        helper.setGone(ResourceIds.id.ageRestriction,true);
                    }else
                        helper.setGone(ResourceIds.id.ageRestriction,false);
                }else if((item.getSource().getType()).equals(mContext.getResources().getString(ResourceIds.string.common_product))){
                    helper.setGone(ResourceIds.id.duration,false);
                    helper.setGone(ResourceIds.id.ageRestriction,false);
                }
            }

            helper.setText(ResourceIds.id.eventTitle,item.getSource().getTitle());

            // Places are joined with "," and the trailing comma is cut. A single empty place
            // yields "", which the check at the end then hides.
            if(item.getSource().getPlaces() != null && !item.getSource().getPlaces().isEmpty()){
                String places = "";
                for (String place : item.getSource().getPlaces()) {
                    places += place + ",";
                }
                helper.setText(ResourceIds.id.location,places.substring(0,places.length() - 1));
                helper.setGone(ResourceIds.id.location,true);
            }
            else{
                helper.setGone(ResourceIds.id.location,false);
            }

            // Returning true consumes every touch on the location view, so it reaches neither the
            // view's own handling nor the row.
            helper.getView(ResourceIds.id.location).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

            // If either price is null the price is hidden. If both are 0 the "free" text is shown.
            // Equal prices show one value, e.g. 500 -> "$500". Otherwise a range, e.g. 1200/3500
            // -> "$1,200 - $3,500".
            if(item.getSource().getMinPrice()!=null && item.getSource().getMaxPrice()!=null){
                if(item.getSource().getMinPrice() != 0 || item.getSource().getMaxPrice() != 0)
                {
                    if(item.getSource().getMinPrice().equals(item.getSource().getMaxPrice()))
                        helper.setText(ResourceIds.id.priceRange,"$" + formatter.format(item.getSource().getMinPrice()));
                    else
                        helper.setText(ResourceIds.id.priceRange,"$"+formatter.format(item.getSource().getMinPrice()) + " - $"+ formatter.format(item.getSource().getMaxPrice()));
                }else{
                    helper.setText(ResourceIds.id.priceRange,mContext.getResources().getString(ResourceIds.string.common_free));
                }
            }else
                helper.setGone(ResourceIds.id.priceRange,false);

            // When the category is empty the type view keeps whatever text it was inflated with.
            if(!StringUtils.isEmpty(item.getSource().getDisplayCategory())){
                helper.setText(ResourceIds.id.type,item.getSource().getDisplayCategory() );
            }

            TextView locationTextView = helper.getView(ResourceIds.id.location);

            // Reads back the bound text so an empty joined location ends up hidden.
            String locationString = locationTextView.getText().toString();
            if(StringUtils.isEmpty(locationString))
                helper.setGone(ResourceIds.id.location,false);
        }
    }

    public SearchListAdapter(@Nullable List<SearchResultDataDto> data) {
        // One layout holds both the highlight and the plain variants.
        super(ResourceIds.layout.search_program_item, data);
    }

    /**
     * Rebinds every row, since each row picks its layout at bind time.
     */
    public void setEnableHeightLight(boolean enable){
        enableHeightLight = enable;
        notifyDataSetChanged();
    }
}
