/*
 * Binds each CoinReturnDto to one art_coin_return_item row; BaseQuickAdapter calls convert for
 * every bound row.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Rows of the refund detail dialog: the name, the coins returned and their validity.
 */
public class ArtCoinReturnAdapter extends BaseQuickAdapter<CoinReturnDto, BaseViewHolder> {
    /**
     * Groups thousands and rounds to one decimal, so 1234.56 shows as "1,234.6" in a locale that
     * uses commas.
     */
    private NumberFormat formatter = new DecimalFormat("#,###.#");

    public ArtCoinReturnAdapter(@Nullable List<CoinReturnDto> data) {
        super(ResourceIds.layout.art_coin_return_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinReturnDto item) {
        helper.setText(ResourceIds.id.title, item.name);
        helper.setText(ResourceIds.id.point, item.amount == null ? "" : formatter.format(item.amount));
        // The range appears only when both ends exist, as start + "-" + end, each formatted by
        // OpenArtsUtil with a null second argument. If either end is null, the text is set to
        // empty so a recycled row does not keep an earlier range.
        if (item.availableStartTime != null && item.availableEndTime != null) {
            helper.setText(ResourceIds.id.duration,
                    OpenArtsUtil.getInstance().getDateExpressionWithTime(item.availableStartTime.getTime(), null) + "-"
                            + OpenArtsUtil.getInstance().getDateExpressionWithTime(item.availableEndTime.getTime(), null));
        } else {
            helper.setText(ResourceIds.id.duration, "");
        }
    }
}
