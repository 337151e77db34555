/*
 * Binds performance sessions (EventDto) into list rows through BaseQuickAdapter. Which texts
 * appear depends on the department type fixed at construction, and the buttons and colours depend
 * on each session's sale state. convert sets the e-ticket button, then the name and description,
 * then builds a price line from the session's sections, striking through each price whose sections
 * have no remaining tickets, and finally passes control to setUIState, whose visibility settings
 * override earlier ones for the same views. The electronicProvided flag is shared by all rows, and
 * changing it through setElectronicProvided rebinds the whole list.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.text.TextUtils;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.QuantityDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil.SaleState;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 将查询到的所有演出场次展示
 */
public class EventAdapter extends BaseQuickAdapter<EventDto, BaseViewHolder> {
    /**
     * departmentType selects which name, description and price-prefix texts convert writes, and
     * electronicProvided decides whether the e-ticket button is shown; both apply to every row
     * until changed. Each row inflates the event_item layout.
     */
    public EventAdapter(@Nullable List<EventDto> data, int departmentType, boolean electronicProvided) {
        super(ResourceIds.layout.event_item, data);
        this.departmentType = departmentType;
        this.electronicProvided = electronicProvided;
        // Built once and reused for every bound price. The pattern groups digits with no decimal
        // part, so 12800 formats as 12,800 where the default locale uses a comma separator.
        formatter = new DecimalFormat("#,###");
    }

    /**
     * 判断某一价格的section是否还有可售卖的票
     */
    private boolean samePriceSectionHasRemain(List<SectionDto> sectionDtoList, int price) {
        // A null list counts as having nothing left, so the caller strikes that price through.
        if (sectionDtoList == null) {
            return false;
        }
        boolean hasRemain = false;

        for (SectionDto sectionDto : sectionDtoList) {
            if (sectionDto == null) {
                continue;
            }
            // Sections without a price or a quantity can never match, so they are skipped before
            // any comparison touches them.
            if (sectionDto.price == null || sectionDto.quantity == null) {
                continue;
            }
            // Integer.equals boxes the int argument, so a section priced 280 matches price 280 by
            // value, not by identity. The first match that still has stock ends the loop with
            // true.
            if (sectionDto.price.equals(price) && sectionDto.quantity.remainingQuantity > 0) {
                hasRemain = true;
                break;
            }
        }
        return hasRemain;
    }

    /**
     * Read by convert on every bind and changed only through setElectronicProvided, which rebinds
     * all rows.
     */
    private boolean electronicProvided;
    /**
     * Set once in the constructor and compared against the ProgramDto department constants in both
     * switches of convert.
     */
    private int departmentType;
    /**
     * Used both to render each price and to measure its rendered length for the strike-through
     * offsets, so both uses must go through this same instance.
     */
    private NumberFormat formatter;

    @Override
    protected void convert(BaseViewHolder helper, EventDto item) {
        // Rows of the empty department type and null items are left unbound. As a worked case, a
        // session with prices 80 (one section with stock) and 300 (no stock) gets the prefix
        // followed by 80、300, with only 300 struck through.
        if (departmentType == ProgramDto.DEPARTMENT_EMPTY || item == null) {
            return;
        }
        // In BaseViewHolder.setGone, true makes the view visible and false sets it GONE; every
        // setGone call in this adapter follows that convention.
        helper.setGone(ResourceIds.id.electronicProvided, electronicProvided);
        // The e-ticket button is dimmed to 40% and disabled for the five ended or blocked states.
        // AVAILABLE, PRESALE and a null state keep it opaque and enabled. Both branches set alpha
        // and enabled explicitly, so a recycled row never keeps a previous row's dimming.
        if (electronicProvided && item.getSaleState() != null && (item.getSaleState() == SaleState.SALE_OVER
                || item.getSaleState() == SaleState.DEPRECATE || item.getSaleState() == SaleState.PAUSE
                || item.getSaleState() == SaleState.CANCEL || item.getSaleState() == SaleState.SOLD_OUT)) {
            helper.getView(ResourceIds.id.electronicProvided).setAlpha(0.4f);
            helper.getView(ResourceIds.id.electronicProvided).setEnabled(false);
        } else {
            helper.getView(ResourceIds.id.electronicProvided).setAlpha(1.0f);
            helper.getView(ResourceIds.id.electronicProvided).setEnabled(true);
        }
        // Department types not listed here leave the name and description views as they were.
        switch (departmentType) {
            case ProgramDto.DEPARTMENT_PROGRAM:
            case ProgramDto.DEPARTMENT_COUPON:
            case ProgramDto.DEPARTMENT_VOUCHER:
                // The name shows the start-to-end span with weekdays; a missing start or end
                // writes an empty string instead of leaving a recycled row's text.
                if (item.startDateTime != null && item.endDateTime != null) {
                    helper.setText(ResourceIds.id.name,
                            OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(),
                                    item.endDateTime.getTime(), true, null));
                } else {
                    helper.setText(ResourceIds.id.name, "");
                }
                // The description view is hidden when the text is null or empty, and otherwise
                // shown with that text.
                if (TextUtils.isEmpty(item.description)) {
                    helper.setGone(ResourceIds.id.description, false);
                } else {
                    helper.setGone(ResourceIds.id.description, true);
                    helper.setText(ResourceIds.id.description, item.description);
                }
                break;
            // Products reuse the name view for the description and always hide the description
            // view.
            case ProgramDto.DEPARTMENT_PRODUCT:
                if (TextUtils.isEmpty(item.description)){
                    helper.setGone(ResourceIds.id.name, false);
                }else {
                    helper.setGone(ResourceIds.id.name, true);
                    helper.setText(ResourceIds.id.name, item.description);
                }
                helper.setGone(ResourceIds.id.description, false);
                break;
        }

        // Provisional: setUIState runs later and sets remainCount visibility again for each state
        // it handles, so this value stands only when getSaleState() is null.
        helper.setGone(ResourceIds.id.remainCount, item.showRemainingQuantity);
        StringBuilder sectionStateBuilder = new StringBuilder();
        // Program and coupon rows get one price prefix, and product and voucher rows get another.
        // Any other department type starts the price line empty.
        switch (departmentType) {
            case ProgramDto.DEPARTMENT_PROGRAM:
            case ProgramDto.DEPARTMENT_COUPON:
                sectionStateBuilder.append(mContext.getResources().getString(ResourceIds.string.program_sectin_state_prefix));
                break;
            case ProgramDto.DEPARTMENT_PRODUCT:
            case ProgramDto.DEPARTMENT_VOUCHER:
                sectionStateBuilder.append(mContext.getResources().getString(ResourceIds.string.product_sectin_state_prefix));
                break;
        }
        // Filled in the price loop below with the character ranges of sold-out prices inside
        // sectionStateBuilder.
        List<StrikeThroughTextPosition> soldOutPrices = Lists.newArrayList();
        if (item.isMultipleParentSeatingChart && item.groupSections != null) {
            Iterator<String> iterator = item.groupSections.keySet().iterator();
            while (iterator.hasNext()) {
                List<SectionDto> sectionDtoList = item.groupSections.get(iterator.next());
                if (sectionDtoList != null) {
                    for (SectionDto sectionDto : sectionDtoList) {
                        if (sectionDto != null) {
                            if (sectionDto.quantity != null) {
                                if (sectionDto.quantity.remainingQuantity > 0) {
                                }
                            }
                        }
                    }
                }
            }
        } else {
            List<SectionDto> sectionDtoList = item.getDefaultValidSections(false);
            if (sectionDtoList != null) {
                for (SectionDto sectionDto : sectionDtoList) {
                    if (sectionDto != null) {
                        if (sectionDto.quantity != null) {
                            if (sectionDto.quantity.remainingQuantity > 0) {
                            }
                        }
                    }
                }
            }
        }

        // Collects each distinct price once: across all groups for multi-chart sessions, otherwise
        // across the default valid sections. contains uses equals, so two sections priced 80 add
        // 80 only once, and a null price is also added at most once.
        List<Integer> prices = Lists.newArrayList();
        if (item.isMultipleParentSeatingChart && item.groupSections != null) {
            Iterator<String> iterator = item.groupSections.keySet().iterator();
            while (iterator.hasNext()) {
                List<SectionDto> sectionDtoList = item.groupSections.get(iterator.next());
                if (sectionDtoList != null) {
                    for (SectionDto sectionDto : sectionDtoList) {
                        if (sectionDto != null && !prices.contains(sectionDto.price)) {
                            prices.add(sectionDto.price);
                        }
                    }
                }
            }
        } else {
            List<SectionDto> sectionDtoList = item.getDefaultValidSections(false);
            if (sectionDtoList != null) {

                for (SectionDto sectionDto : sectionDtoList) {
                    if (sectionDto != null && !prices.contains(sectionDto.price)) {
                        prices.add(sectionDto.price);
                    }
                }
            }
        }
        // Sorts ascending with null prices last; for example, [300, null, 80] becomes [80, 300,
        // null].
        prices.sort(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                // Reached only when at least one side is null. Two nulls are equal, and a single
                // null sorts after any number.
                if (o1 == null || o2 == null) {
                    return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
                }
                if (o1 > o2) {
                    return 1;
                } else if (o1 < o2) {
                    return -1;
                }
                return 0;
            }
        });

        // Null prices are skipped, so they never appear in the text, although they still count in
        // prices.size() for hasFreeSection.
        for (Integer price : prices) {
            if (price == null) {
                continue;
            }
            if (formatter != null) {
                // Each price is followed by the separator 、. The trailing separator after the last
                // price is cut when the text is set below.
                sectionStateBuilder.append(formatter.format(price) + "、");
                // For multi-chart sessions the group is looked up under the price's decimal
                // string, so 280 looks up key "280". If no group has that key, the price is never
                // struck through.
                if (item.isMultipleParentSeatingChart && item.groupSections != null) {
                    List<SectionDto> sectionDtoList = item.groupSections.get(price.toString());
                    if (sectionDtoList != null) {
                        if (!samePriceSectionHasRemain(sectionDtoList, price)) {
                            // The offsets cover exactly the formatted price, not the separator. If
                            // the builder held 5 characters and 1280 formats as 1,280, the length
                            // becomes 11, so start is 11 - 5 - 1 = 5 and end is 10, the half-open
                            // range of 1,280.
                            soldOutPrices.add(new StrikeThroughTextPosition(sectionStateBuilder.length() - formatter.format(price).length() - 1, sectionStateBuilder.length() - 1));
                        }
                    }
                } else {
                    // Otherwise the price is checked against all default valid sections, so it is
                    // struck only when no section at that price has remaining stock.
                    List<SectionDto> sectionDtoList = item.getDefaultValidSections(false);
                    if (sectionDtoList != null) {
                        if (!samePriceSectionHasRemain(sectionDtoList, price)) {
                            soldOutPrices.add(new StrikeThroughTextPosition(sectionStateBuilder.length() - formatter.format(price).length() - 1, sectionStateBuilder.length() - 1));
                        }
                    }
                }
            }
        }
        // The remaining count is written only when it is enabled and a quantity exists. The string
        // resource serves as the format pattern, with the count as its argument.
        if (item.showRemainingQuantity) {
            if (item.quantity != null) {
                helper.setText(ResourceIds.id.remainCount, String.format(mContext.getResources().getString(ResourceIds.string.program_remain),
                        item.quantity.remainingQuantity));
            }
        }

        // subSequence drops the final character, which is the trailing separator once a price has
        // been appended. BufferType.SPANNABLE makes the TextView store a Spannable, which is why
        // getText can be cast and spans added afterwards.
        if (sectionStateBuilder.length() > 0) {
            ((TextView) helper.getView(ResourceIds.id.sectionState)).setText(sectionStateBuilder.subSequence(0, sectionStateBuilder.length() - 1), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) ((TextView) helper.getView(ResourceIds.id.sectionState)).getText();
            if (spannable != null) {
                // Each recorded range gets its own StrikethroughSpan, and EXCLUSIVE_EXCLUSIVE
                // keeps a span from growing if text is later inserted at its edges. The ranges
                // stay valid because cutting the separator only removes a character after the last
                // price.
                for (StrikeThroughTextPosition textPosition : soldOutPrices) {
                    if (textPosition != null) {
                        spannable.setSpan(new StrikethroughSpan(), textPosition.start, textPosition.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        // The price line is shown only when there are sections to list: any group for multi-chart
        // sessions, or a non-empty default valid section list otherwise.
        if (item.isMultipleParentSeatingChart) {
            helper.setGone(ResourceIds.id.sectionState, item.groupSections != null && !item.groupSections.isEmpty());
        } else {
            List<SectionDto> sectionDtoList = item.getDefaultValidSections(false);
            helper.setGone(ResourceIds.id.sectionState, sectionDtoList != null && !sectionDtoList.isEmpty());
        }

        // True only when there is exactly one distinct price and it is 0. [0] gives true, while
        // [0, 80] or [0, null] give false. It only affects the manual button label in setUIState.
        boolean hasFreeSection = prices.size() == 1 && prices.get(0) != null && prices.get(0) == 0;
        if (item.venue != null) {
            helper.setText(ResourceIds.id.venue, item.venue);
        } else {
            helper.setText(ResourceIds.id.venue, "");
        }
        // These child clicks are delivered through BaseQuickAdapter's item-child click listener.
        // The calendar view is registered only for presale rows, in setUIState.
        helper.addOnClickListener(ResourceIds.id.autoSelect);
        helper.addOnClickListener(ResourceIds.id.manualSelect);
        helper.addOnClickListener(ResourceIds.id.electronicProvided);
        // With a null sale state, the buttons and colours are not touched, so the row keeps what
        // its views held before.
        if (item.getSaleState() != null) {
            setUIState(helper, item.getSaleState(), item, hasFreeSection);
        }
    }

    /**
     * Sets, from the sale state and the session's seatingType, the background's selected flag, the
     * text colours, which select buttons show, their label, drawable and enabled state, and the
     * presale line. Every branch sets presaleInfo and addToCalendar visibility, and only AVAILABLE
     * clears the background selection. A seatingType that matches no inner case leaves the buttons
     * as they were last bound.
     */
    private void setUIState(BaseViewHolder helper, SaleState state, EventDto eventDto, boolean hasFreeSection) {
        switch (state) {
            case AVAILABLE:
                helper.getView(ResourceIds.id.background).setSelected(false);
                helper.setGone(ResourceIds.id.remainCount, true);
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                // Manual shows only the manual button and auto only the auto button;
                // manual-plus-auto shows both, with different drawables and text colours.
                switch (eventDto.seatingType) {
                    case EventDto.SELECT_TYPE_MANUAL:
                        helper.setGone(ResourceIds.id.autoSelect, false);
                        helper.setGone(ResourceIds.id.manualSelect, true);
                        // When seats are not shown, a session whose single distinct price is 0
                        // uses program_select_free instead of program_purchase.
                        if (eventDto.showSeatings) {
                            helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.program_select_seat));
                        } else {
                            helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(hasFreeSection ?
                                    ResourceIds.string.program_select_free : ResourceIds.string.program_purchase));
                        }
                        helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_background, null));
                        helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.white, null));
                        helper.getView(ResourceIds.id.manualSelect).setEnabled(true);
                        break;
                    case EventDto.SELECT_TYPE_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, true);
                        helper.setGone(ResourceIds.id.manualSelect, false);
                        helper.setText(ResourceIds.id.autoSelect, mContext.getResources().getString(ResourceIds.string.program_select_auto));
                        helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_background, null));
                        helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.white, null));
                        helper.getView(ResourceIds.id.autoSelect).setEnabled(true);
                        break;
                    case EventDto.SELECT_TYPE_MANUAL_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, true);
                        helper.setGone(ResourceIds.id.manualSelect, true);
                        helper.setText(ResourceIds.id.autoSelect, mContext.getResources().getString(ResourceIds.string.program_select_auto));
                        helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.holo_ripple_change_color, null));
                        helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.autoSelect).setEnabled(true);
                        helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.program_select_manual));
                        helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.solid_ripple_change_color, null));
                        helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.white, null));
                        helper.getView(ResourceIds.id.manualSelect).setEnabled(true);
                        break;
                }
                helper.setGone(ResourceIds.id.presaleInfo, false);
                break;
            // Sold-out keeps the remaining count and the button visible and enabled, using the
            // holo drawable. Manual-plus-auto rows collapse to the single manual button.
            case SOLD_OUT:
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.remainCount, true);
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                switch (eventDto.seatingType) {
                    case EventDto.SELECT_TYPE_MANUAL:
                    case EventDto.SELECT_TYPE_MANUAL_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, false);
                        helper.setGone(ResourceIds.id.manualSelect, true);
                        helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.program_sale_state_sold_out));
                        helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                        helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.manualSelect).setEnabled(true);
                        break;
                    case EventDto.SELECT_TYPE_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, true);
                        helper.setGone(ResourceIds.id.manualSelect, false);
                        helper.setText(ResourceIds.id.autoSelect, mContext.getResources().getString(ResourceIds.string.program_sale_state_sold_out));
                        helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                        helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.autoSelect).setEnabled(true);
                        break;
                }
                helper.setGone(ResourceIds.id.presaleInfo, false);
                break;
            // Presale is the only state that shows the add-to-calendar view and registers its
            // click, and the only one that shows presaleInfo.
            case PRESALE:
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.remainCount, true);
                helper.setGone(ResourceIds.id.addToCalendar, true);
                helper.addOnClickListener(ResourceIds.id.addToCalendar);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                // The buttons stay enabled and use the holo drawable. A manual-only row shows the
                // preview label instead of a select label.
                switch (eventDto.seatingType) {
                    case EventDto.SELECT_TYPE_MANUAL:
                        helper.setGone(ResourceIds.id.autoSelect, false);
                        helper.setGone(ResourceIds.id.manualSelect, true);
                        helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.program_sale_state_preview));
                        helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                        helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.manualSelect).setEnabled(true);
                        break;
                    case EventDto.SELECT_TYPE_MANUAL_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, true);
                        helper.setGone(ResourceIds.id.manualSelect, true);
                        helper.setText(ResourceIds.id.autoSelect, mContext.getResources().getString(ResourceIds.string.program_select_auto));
                        helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                        helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.autoSelect).setEnabled(true);
                        helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.program_select_manual));
                        helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                        helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.manualSelect).setEnabled(true);
                        break;
                    case EventDto.SELECT_TYPE_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, true);
                        helper.setGone(ResourceIds.id.manualSelect, false);
                        helper.setText(ResourceIds.id.autoSelect, mContext.getResources().getString(ResourceIds.string.program_select_auto));
                        helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                        helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        helper.getView(ResourceIds.id.autoSelect).setEnabled(true);
                        break;
                }
                helper.setGone(ResourceIds.id.presaleInfo, true);
                // The sale-start time is passed as both start and end of the duration, which
                // formats a single moment with its weekday into the presale template. Without a
                // time, the template string is shown unformatted.
                if (eventDto.onSaleStartDateTimeToShow != null) {
                    helper.setText(ResourceIds.id.presaleInfo, String.format(mContext.getResources().getString(ResourceIds.string.program_sale_state_presale),
                            OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(eventDto.onSaleStartDateTimeToShow.getTime(),
                                    eventDto.onSaleStartDateTimeToShow.getTime(), true, null
                            )));
                } else {
                    helper.setText(ResourceIds.id.presaleInfo, mContext.getResources().getString(ResourceIds.string.program_sale_state_presale));
                }
                break;
            // Pause, deprecate and cancel ignore seatingType: only the manual button is shown,
            // with a transparent background and primary text colour, and its clicks are disabled.
            case PAUSE:
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.remainCount, true);
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setGone(ResourceIds.id.autoSelect, false);
                helper.setGone(ResourceIds.id.manualSelect, true);
                helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.sale_state_sold_pause));
                helper.getView(ResourceIds.id.manualSelect).setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.transparent, null));
                helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.getView(ResourceIds.id.manualSelect).setEnabled(false);
                helper.setGone(ResourceIds.id.presaleInfo, false);
                break;
            // Sale-over is the only state that hides the remaining count. The visible button is
            // disabled and has a transparent background.
            case SALE_OVER:
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.remainCount, false);
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                switch (eventDto.seatingType) {
                    case EventDto.SELECT_TYPE_MANUAL:
                    case EventDto.SELECT_TYPE_MANUAL_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, false);
                        helper.setGone(ResourceIds.id.manualSelect, true);
                        helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.sale_state_sale_over));
                        helper.getView(ResourceIds.id.manualSelect).setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.transparent, null));
                        helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                        helper.getView(ResourceIds.id.manualSelect).setEnabled(false);
                        break;
                    case EventDto.SELECT_TYPE_AUTO:
                        helper.setGone(ResourceIds.id.autoSelect, true);
                        helper.setGone(ResourceIds.id.manualSelect, false);
                        helper.setText(ResourceIds.id.autoSelect, mContext.getResources().getString(ResourceIds.string.sale_state_sale_over));
                        helper.getView(ResourceIds.id.autoSelect).setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.transparent, null));
                        helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                        helper.getView(ResourceIds.id.autoSelect).setEnabled(false);
                        break;
                }
                helper.setGone(ResourceIds.id.presaleInfo, false);
                break;
            // Same layout as the pause state; only the label differs.
            case DEPRECATE:
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.remainCount, true);
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setGone(ResourceIds.id.autoSelect, false);
                helper.setGone(ResourceIds.id.manualSelect, true);
                helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.sale_state_sold_over));
                helper.getView(ResourceIds.id.manualSelect).setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.transparent, null));
                helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.getView(ResourceIds.id.manualSelect).setEnabled(false);
                helper.setGone(ResourceIds.id.presaleInfo, false);
                break;
            // Same layout as the pause state, with the cancel label.
            case CANCEL:
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.remainCount, true);
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.setTextColor(ResourceIds.id.description, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setTextColor(ResourceIds.id.sectionState, mContext.getResources().getColor(ResourceIds.color.program_event_unavailable_text_color, null));
                helper.setGone(ResourceIds.id.autoSelect, false);
                helper.setGone(ResourceIds.id.manualSelect, true);
                helper.setText(ResourceIds.id.manualSelect, mContext.getResources().getString(ResourceIds.string.program_sale_state_sold_cancel));
                helper.getView(ResourceIds.id.manualSelect).setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.transparent, null));
                helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.getView(ResourceIds.id.manualSelect).setEnabled(false);
                helper.setGone(ResourceIds.id.presaleInfo, false);
                break;
        }
    }

    /**
     * 记录字符串中需要加删除线的文字位置
     */
    private class StrikeThroughTextPosition {
        /**
         * start is inclusive and end exclusive, matching Spannable.setSpan. Both are offsets into
         * the text before the trailing separator is cut.
         */
        public int start;
        public int end;

        public StrikeThroughTextPosition(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * notifyDataSetChanged is needed because convert reads this flag for every row, so each
     * visible row rebinds with the new e-ticket button state.
     */
    public void setElectronicProvided(boolean electronicProvided) {
        this.electronicProvided = electronicProvided;
        notifyDataSetChanged();
    }
}
