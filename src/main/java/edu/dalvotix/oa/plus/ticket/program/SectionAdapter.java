/*
 * Binds each SectionDto to one row of a ticket section list: its name and price, an optional
 * remaining count, a description notice, a colour dot and a sale-state label. Every bind first
 * resets texts and colours to their defaults. A switch on the sale state then rewrites the
 * remaining-count text, overrides colours where needed, and enables or disables the row background
 * through enableOption. The showSectionColor flag is shared by all rows, and changing it rebinds
 * the whole list.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.text.TextUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class SectionAdapter extends BaseQuickAdapter<SectionDto, BaseViewHolder> {
    /**
     * Groups thousands with commas and drops the fraction, rounding half-even: 1234.6 becomes
     * "1,235" and 1500.5 becomes "1,500".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Read on every bind; false keeps the colour dot hidden until showSectionColor(true) is
     * called.
     */
    private boolean showSectionColor = false;

    public SectionAdapter(@Nullable List<SectionDto> data) {
        super(ResourceIds.layout.ticket_config_section_item, data);
    }

    /**
     * Runs for every bind, including rebinds of recycled rows. Every view that any sale-state
     * branch touches is therefore reset here before the switch; otherwise a row could keep the
     * grey text or the disabled background of the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder holder, SectionDto item) {
        // For example, name "A" with price 1200 shows "A $1,200".
        holder.setText(ResourceIds.id.sectionInfo, item.name + " $" + formatter.format(item.price));
        // The three text colours are reset on each bind because the SOLD_OUT and PRESALE branches
        // change them, and a reused row would otherwise keep the old colour.
        holder.setTextColor(ResourceIds.id.sectionInfo, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
        holder.setTextColor(ResourceIds.id.notice, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
        holder.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
        // In this adapter library, setGone takes a visibility flag, so true shows the view. The
        // count starts visible only when the item asks for it, and every branch except AVAILABLE
        // then shows it anyway.
        holder.setGone(ResourceIds.id.remainCount, item.isShowRemain());
        // Sets the default remaining text from the program_remain format and remainingQuantity;
        // the branches below either repeat it or replace it.
        holder.setText(ResourceIds.id.remainCount, String.format(mContext.getResources().getString(ResourceIds.string.program_remain), item.quantity.remainingQuantity));
        // The selected state comes from the model on each bind, so selection styling follows the
        // item rather than the reused view.
        holder.getView(ResourceIds.id.background).setSelected(item.selected);

        // Visibility depends only on whether description is null or empty; the text below is set
        // either way.
        holder.setGone(ResourceIds.id.notice, !TextUtils.isEmpty(item.description) ? false : true); 
        holder.setText(ResourceIds.id.notice, item.description);

        // The dot's visibility follows the shared flag, but the colour image is loaded into it
        // whether it is shown or not.
        holder.setGone(ResourceIds.id.sectionColor, this.showSectionColor);
        // item.color must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
        // any other value throws IllegalArgumentException during the bind. Glide crops the flat
        // colour into a circle.
        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(item.color)))
                .circleCrop()
                .into((ImageView) holder.getView(ResourceIds.id.sectionColor));

        // 依照場次狀況，調整文字內容和顏色
        switch (item.getSaleState()) {

            // The row stays selectable. The count is rewritten and shown only when
            // remainingQuantity is non-null; otherwise its visibility stays as set before the
            // switch.
            case AVAILABLE:
                if (item.isShowRemain() && item.quantity.remainingQuantity != null) {
                    holder.setText(ResourceIds.id.remainCount, String.format(mContext.getResources().getString(
                            ResourceIds.string.program_remain), item.quantity.remainingQuantity));
                    holder.setGone(ResourceIds.id.remainCount, true);
                }
                enableOption(holder, true);
                break;
            case SOLD_OUT:
                // When the count is requested, the text becomes "<remaining> / <sold out>", with
                // the count in the primary colour and the state in the active colour. Without it,
                // only the sold-out label is shown, in the active colour.
                if (item.isShowRemain()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString remainSpan = new SpannableString(String.format(mContext.getResources().getString(
                            ResourceIds.string.program_remain), item.quantity.remainingQuantity));
                    remainSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, remainSpan.length(), 0);
                    SpannableString stateSpan = new SpannableString(mContext.getString(ResourceIds.string.program_sale_state_sold_out));
                    stateSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active, null)), 0, stateSpan.length(), 0);
                    builder.append(remainSpan);
                    builder.append(" / ");
                    builder.append(stateSpan);
                    holder.setText(ResourceIds.id.remainCount, builder);
                } else {
                    holder.setText(ResourceIds.id.remainCount, mContext.getString(ResourceIds.string.program_sale_state_sold_out));
                    holder.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                }
                // The count view is shown in both cases, and the background is disabled with the
                // unavailable drawable.
                holder.setGone(ResourceIds.id.remainCount, true);
                enableOption(holder, false);
                break;
            // The state label embeds the on-sale start time, passed as both the start and the end
            // of the duration so it renders as a single moment with its weekday.
            // onSaleStartDateTime must be non-null in this branch.
            case PRESALE: // 預售
                if (item.isShowRemain()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString remainSpan = new SpannableString(String.format(mContext.getResources().getString(
                            ResourceIds.string.program_remain), item.quantity.remainingQuantity)); 
                    remainSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, remainSpan.length(), 0);
                    SpannableString stateSpan = new SpannableString(mContext.getString(ResourceIds.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                            item.onSaleStartDateTime.getTime(), item.onSaleStartDateTime.getTime(), true, null)) );
                    stateSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active, null)), 0, stateSpan.length(), 0);
                    builder.append(remainSpan);
                    builder.append(" / ");
                    builder.append(stateSpan);
                    holder.setText(ResourceIds.id.remainCount, builder);
                } else {
                    holder.setText(ResourceIds.id.remainCount, mContext.getString(ResourceIds.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                            item.onSaleStartDateTime.getTime(), item.onSaleStartDateTime.getTime(), true, null)
                    ));
                    // Only the plain label uses the secondary active colour; the spanned version
                    // above colours the state with common_active.
                    holder.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                }

                // override color
                holder.setTextColor(ResourceIds.id.sectionInfo, mContext.getResources().getColor(ResourceIds.color.common_text_gray, null));
                holder.setTextColor(ResourceIds.id.notice, mContext.getResources().getColor(ResourceIds.color.common_text_gray, null));

                holder.setGone(ResourceIds.id.remainCount, true);
                // Presale rows keep an enabled background even though their name and notice were
                // greyed out above, unlike the SOLD_OUT, DEPRECATE and PAUSE branches, which
                // disable it.
                enableOption(holder, true);
                break;

            case DEPRECATE: // 已廢票
                // Both spans use the primary colour, so the combined text looks uniform. The plain
                // branch sets no colour and relies on the primary-colour reset made before the
                // switch.
                if (item.isShowRemain()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString remainSpan = new SpannableString(String.format(mContext.getResources().getString(
                            ResourceIds.string.program_remain), item.quantity.remainingQuantity)); // 剩餘
                    remainSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, remainSpan.length(), 0);
                    SpannableString stateSpan = new SpannableString(mContext.getString(ResourceIds.string.sale_state_sold_over));
                    stateSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, stateSpan.length(), 0);
                    builder.append(remainSpan);
                    builder.append(" / ");
                    builder.append(stateSpan);
                    holder.setText(ResourceIds.id.remainCount, builder );
                } else {
                    holder.setText(ResourceIds.id.remainCount, mContext.getString(ResourceIds.string.sale_state_sold_over));
                }
                holder.setGone(ResourceIds.id.remainCount, true);
                enableOption(holder, false);
                break;
            // Same layout as DEPRECATE but with the paused label; the row background is disabled.
            case PAUSE: // 已暫停銷售
                if (item.isShowRemain()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString remainSpan = new SpannableString(String.format(mContext.getResources().getString(
                            ResourceIds.string.program_remain), item.quantity.remainingQuantity)); 
                    remainSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, remainSpan.length(), 0);
                    SpannableString stateSpan = new SpannableString(mContext.getString(ResourceIds.string.sale_state_sold_pause)); 
                    stateSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, stateSpan.length(), 0);
                    builder.append(remainSpan);
                    builder.append(" / ");
                    builder.append(stateSpan);
                    holder.setText(ResourceIds.id.remainCount, builder );
                } else {
                    holder.setText(ResourceIds.id.remainCount, mContext.getString(ResourceIds.string.sale_state_sold_pause));
                }
                holder.setGone(ResourceIds.id.remainCount, true);
                enableOption(holder, false);
                break;

        }
    }

    /**
     * Sets the enabled flag and the matching drawable together, so the background's look and state
     * always agree: ticket_config_dialog_option_background when enabled,
     * event_item_background_unavailable when not.
     */
    private void enableOption(BaseViewHolder holder, boolean enable) {
        if (enable) {
            holder.getView(ResourceIds.id.background).setEnabled(true);
            holder.getView(ResourceIds.id.background)
                    .setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.ticket_config_dialog_option_background, null));
        } else {
            holder.getView(ResourceIds.id.background).setEnabled(false);
            holder.getView(ResourceIds.id.background)
                    .setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.event_item_background_unavailable, null));
        }
    }

    /**
     * The flag is only read inside convert, so every row must be rebound for the change to appear.
     * SectionListAdapter calls this with true on each nested adapter it creates.
     */
    public void showSectionColor(boolean b) {
        showSectionColor = b;
        this.notifyDataSetChanged();
    }
}
