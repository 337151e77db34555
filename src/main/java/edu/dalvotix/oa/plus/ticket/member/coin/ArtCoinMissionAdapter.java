/*
 * Binds each CoinMissionDto to one row built from the art_fun_mission_item layout;
 * BaseQuickAdapter calls convert for every bound row with its view holder and that position's
 * item.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Rows of the art coin mission list: icon, name, subtitle and reward.
 */
public class ArtCoinMissionAdapter extends BaseQuickAdapter<CoinMissionDto, BaseViewHolder> {
    /**
     * Groups thousands and keeps at most one decimal, so 12345.67 shows as "12,345.7" and 1000 as
     * "1,000" in a locale that uses commas.
     */
    private NumberFormat formatter = new DecimalFormat("#,###.#");

    public ArtCoinMissionAdapter(@Nullable List<CoinMissionDto> data) {
        super(ResourceIds.layout.art_fun_mission_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinMissionDto item) {
        // Rows are recycled, so without a URL the icon's Glide request is cleared and its drawable
        // removed; otherwise an earlier item's image could stay visible.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            GlideApp.with(mContext).load(item.imageUrl).into((ImageView) helper.getView(ResourceIds.id.icon));
        } else {
            GlideApp.with(mContext).clear((ImageView) helper.getView(ResourceIds.id.icon));
            ((ImageView) helper.getView(ResourceIds.id.icon)).setImageDrawable(null);
        }
        helper.setText(ResourceIds.id.title, item.name);
        helper.setText(ResourceIds.id.subTitle, item.subtitle);
        // A null amount shows as empty text rather than being passed to the formatter.
        helper.setText(ResourceIds.id.reward, item.amount == null ? "" : formatter.format(item.amount));
    }
}
