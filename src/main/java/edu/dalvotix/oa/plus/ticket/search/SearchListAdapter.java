/*
 * Binds search results to rows of one layout that holds two alternative sections, a highlight
 * section and a plain section, and shows only one of them depending on a flag. With the flag on,
 * convert fills the highlight views from the item's highlight lists. It turns each <em>…</em>
 * match into coloured font markup for Html.fromHtml and shows at most two secondary match rows.
 * With the flag off, it fills title, places, price, category and age advice from the source
 * fields. Both paths load the image with Glide and build a date range from the item's type and its
 * venues' event times.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.text.TextUtils;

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

public class SearchListAdapter extends BaseQuickAdapter<SearchResultDataDto, BaseViewHolder> {

    /**
     * Groups thousands with commas and has no fraction digits, so 12500 formats as "12,500".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    /**
     * Chooses which half of the row layout convert fills; it is changed only through
     * setEnableHeightLight, which also rebinds every row.
     */
    private boolean enableHeightLight = false;

    @Override
    protected void convert(BaseViewHolder helper, SearchResultDataDto item) {
        // A non-recyclable holder is kept out of the RecyclerView pool, so views hidden or filled
        // for this item are not handed on to another item.
        helper.setIsRecyclable(false);
        if(enableHeightLight){
            // setGone with true makes a view visible and with false sets it to GONE, so these two
            // calls show the highlight section and hide the plain one.
            helper.setGone(ResourceIds.id.highLightEnableLayout,true);
            helper.setGone(ResourceIds.id.highLightDisableLayout,false);
            GlideApp.with(mContext)
                    .load(item.source.imageUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.eventImageHighLight));


            // Flattens every event time of every venue into one list of start times in epoch
            // milliseconds, which goes with the range into the duration text. Both lists are read
            // directly, so each item needs non-null venues and times.
            List<Long> eventStartTimes = Lists.newArrayList();
            for(SearchVenueDto venue : item.source.venues) {
                for(SearchEventTimesDto eventTime : venue.times) {
                    eventStartTimes.add(eventTime.start.getTime());
                }
            }
            // The type is compared with localized string resources, so it must equal their text in
            // the current locale; a type matching none of the four leaves the duration view
            // untouched.
            if(item.source.type!=null){
                if((item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_program))
                   ||(item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_exchange))
                   ||(item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_voucher)) )
                {
                    // A range needs both ends; start and end are divided by 1000 and passed in
                    // seconds, e.g. 1700000000000 ms becomes 1700000000.
                    if(item.source.startDateTime!=null && item.source.endDateTime!=null)
                        helper.setText(ResourceIds.id.durationHighLight,OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.source.startDateTime.getTime()/1000,item.source.endDateTime.getTime()/1000,true, eventStartTimes));
                    else
                        helper.setGone(ResourceIds.id.durationHighLight,false);
                }else if((item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_product))){
                    // Product results never show a date range.
                    helper.setGone(ResourceIds.id.durationHighLight,false);
                }
            }

            // When highlight is null, none of the highlight views below, the title included, are
            // set for this item.
            if(item.highlight!=null){
                if(item.highlight.title != null &&  !item.highlight.title.isEmpty()){
                    // Only the first title fragment is used; <em>X</em> becomes <font
                    // color='#e14e2d'>X</font>, so Html.fromHtml renders the match in that colour.
                    // Without a title highlight, the source title is still parsed as HTML.
                    helper.setText(ResourceIds.id.eventTitleHighLight, Html.fromHtml(item.highlight.title.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                }else{
                    helper.setText(ResourceIds.id.eventTitleHighLight, Html.fromHtml(item.source.title));
                }
                // Counts the secondary rows shown so far. Venue, city, organizer and description
                // appear only while the count is below two, so at most two secondary rows are
                // visible. For example, with an English title and a venue match but no tags, the
                // venue brings the count to 2 and city, organizer and description are hidden.
                int notNullFiledCount = 0;
                if(item.highlight.englishTitle != null &&  !item.highlight.englishTitle.isEmpty()){
                    helper.setText(ResourceIds.id.eventEnglishTitleHighLight, Html.fromHtml(item.highlight.englishTitle.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                    helper.setGone(ResourceIds.id.eventEnglishTitleHighLight,true);
                    notNullFiledCount++;
                }
                else
                    helper.setGone(ResourceIds.id.eventEnglishTitleHighLight,false);

                // Visible tags come first and hidden tags follow, all on one line.
                List<String> showTag = Lists.newArrayList();
                if(item.highlight.tags!=null)
                    showTag.addAll(item.highlight.tags);
                if(item.highlight.hiddenTags!=null)
                    showTag.addAll(item.highlight.hiddenTags);
                if(!showTag.isEmpty()){
                    notNullFiledCount++;
                    StringBuilder tags = new StringBuilder();
                    for(String tag : showTag){
                        tags.append(tag + "、");
                    }
                    // The list is non-empty, so a trailing separator exists and only it is
                    // removed: ["A","B"] builds "A、B、" and ends as "A、B".
                    tags.deleteCharAt(tags.length()-1);
                    // The joined text is placed into the prefix resource with String.format, then
                    // the em markers are recoloured and the whole string is parsed as HTML.
                    helper.setText(ResourceIds.id.tag,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_tag_prefix), tags.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.tag,true);
                }else
                    helper.setGone(ResourceIds.id.tag,false);

                // Shown only when it has matches and fewer than two rows are already visible; when
                // shown, it counts itself, like the city and organizer rows after it.
                if(item.highlight.venues!=null && !item.highlight.venues.isEmpty() && notNullFiledCount < 2){
                    notNullFiledCount++;
                    StringBuilder venues = new StringBuilder();
                    for(String tag : item.highlight.venues){
                        venues.append(tag + "、");
                    }
                    venues.deleteCharAt(venues.length()-1);
                    helper.setText(ResourceIds.id.venue,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_venue_prefix), venues.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.venue,true);
                }else
                    helper.setGone(ResourceIds.id.venue,false);

                // With two rows already shown above, this row stays hidden even when it has
                // matches.
                if(item.highlight.cities!=null && !item.highlight.cities.isEmpty() && notNullFiledCount < 2){
                    notNullFiledCount++;
                    StringBuilder cites = new StringBuilder();
                    for(String tag : item.highlight.cities){
                        cites.append(tag + "、");
                    }
                    cites.deleteCharAt(cites.length()-1);
                    helper.setText(ResourceIds.id.city,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_city_prefix), cites.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.city,true);
                }else
                    helper.setGone(ResourceIds.id.city,false);

                // Follows the same rule, so it can show only if at most one earlier row is
                // visible.
                if(item.highlight.organizers!=null && !item.highlight.organizers.isEmpty() && notNullFiledCount < 2){
                    notNullFiledCount++;
                    StringBuilder organizers = new StringBuilder();
                    for(String tag : item.highlight.organizers){
                        organizers.append(tag + "、");
                    }
                    organizers.deleteCharAt(organizers.length()-1);
                    helper.setText(ResourceIds.id.organizer,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_organizer_prefix), organizers.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.organizer,true);
                }else
                    helper.setGone(ResourceIds.id.organizer,false);

                // Only the first description fragment is used, and it is not counted because no
                // capped row follows it.
                if(item.highlight.description!=null && !item.highlight.description.isEmpty() && notNullFiledCount < 2){
                    helper.setText(ResourceIds.id.description,Html.fromHtml(item.highlight.description.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                    helper.setGone(ResourceIds.id.description,true);
                }else
                    helper.setGone(ResourceIds.id.description,false);
            }
        }
        else
        {
            // The plain path shows the plain section and hides the highlight one.
            helper.setGone(ResourceIds.id.highLightEnableLayout,false);
            helper.setGone(ResourceIds.id.highLightDisableLayout,true);
            GlideApp.with(mContext)
                    .load(item.source.imageUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.eventImage));


            // Builds the same list of start times in milliseconds as the highlight path does.
            List<Long> eventStartTimes = Lists.newArrayList();
            for(SearchVenueDto venue : item.source.venues) {
                for(SearchEventTimesDto eventTime : venue.times) {
                    eventStartTimes.add(eventTime.start.getTime());
                }
            }


            // Uses the same type dispatch as the highlight path, and here it also decides the age
            // advice row.
            if(item.source.type!=null){
                if((item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_program))
                        ||(item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_exchange))
                        ||(item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_voucher)))
                {
                    if(item.source.startDateTime!=null && item.source.endDateTime!=null)
                        helper.setText(ResourceIds.id.duration,OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.source.startDateTime.getTime()/1000,item.source.endDateTime.getTime()/1000,true,eventStartTimes));
                    else
                        helper.setGone(ResourceIds.id.duration,false);
                    // Program and exchange results show non-empty advise text; vouchers always
                    // hide it.
                    if(!TextUtils.isEmpty(item.source.advise) && !item.source.type.equals(mContext.getResources().getString(ResourceIds.string.common_voucher))){
                        helper.setText(ResourceIds.id.ageRestriction,item.source.advise);
                        helper.setGone(ResourceIds.id.ageRestriction,true);
                    }else
                        helper.setGone(ResourceIds.id.ageRestriction,false);
                }else if((item.source.type).equals(mContext.getResources().getString(ResourceIds.string.common_product))){
                    // Product results hide both the date range and the advice.
                    helper.setGone(ResourceIds.id.duration,false);
                    helper.setGone(ResourceIds.id.ageRestriction,false);
                }
            }

            helper.setText(ResourceIds.id.eventTitle,item.source.title);

            // Places are joined with commas and the last comma is cut off: ["Hall A","Hall B"]
            // gives "Hall A,Hall B".
            if(item.source.places != null && !item.source.places.isEmpty()){
                String places = "";
                for (String place : item.source.places) {
                    places += place + ",";
                }
                helper.setText(ResourceIds.id.location,places.substring(0,places.length() - 1));
                helper.setGone(ResourceIds.id.location,true);
            }
            else{
                helper.setGone(ResourceIds.id.location,false);
            }

            // The listener returns true for every event, so all touches on the location view count
            // as handled and its own onTouchEvent is not called.
            helper.getView(ResourceIds.id.location).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

            // Hidden when either bound is null. Equal bounds show one price (1200 and 1200 give
            // "$1,200"). Different bounds show a range (100 and 2500 give "$100 - $2,500"). Both
            // zero show the free text.
            if(item.source.minPrice!=null && item.source.maxPrice!=null){
                if(item.source.minPrice != 0 || item.source.maxPrice != 0)
                {
                    if(item.source.minPrice.equals(item.source.maxPrice))
                        helper.setText(ResourceIds.id.priceRange,"$" + formatter.format(item.source.minPrice));
                    else
                        helper.setText(ResourceIds.id.priceRange,"$"+formatter.format(item.source.minPrice) + " - $"+ formatter.format(item.source.maxPrice));
                }else{
                    helper.setText(ResourceIds.id.priceRange,mContext.getResources().getString(ResourceIds.string.common_free));
                }
            }else
                helper.setGone(ResourceIds.id.priceRange,false);

            // Set only when the category is non-empty; otherwise the view keeps the text the
            // layout gives it.
            if(!TextUtils.isEmpty(item.source.displayCategory)){
                helper.setText(ResourceIds.id.type,item.source.displayCategory );
            }

            // Reads back the bound location text so an empty result is hidden too: places [""]
            // builds "," and substring cuts it to "".
            TextView locationTextView = helper.getView(ResourceIds.id.location);

            String locationString = locationTextView.getText().toString();
            if(TextUtils.isEmpty(locationString))
                helper.setGone(ResourceIds.id.location,false);
        }
    }

    /**
     * Every row is inflated from search_program_item; the list may be null.
     */
    public SearchListAdapter(@Nullable List<SearchResultDataDto> data) {
        super(ResourceIds.layout.search_program_item, data);
    }

    /**
     * notifyDataSetChanged rebinds all rows so each switches to the chosen section.
     */
    public void setEnableHeightLight(boolean enable){
        enableHeightLight = enable;
        notifyDataSetChanged();
    }
}
