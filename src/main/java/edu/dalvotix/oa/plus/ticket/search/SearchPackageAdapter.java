/*
 * Binds package search results into a layout with a highlight section and a plain section, showing
 * one at a time according to a flag. Each bind first styles the type badge as a package label in
 * white text on a green rounded background. Highlight mode fills the title, tag line, program
 * title line and description from highlight lists, with <em> matches recoloured and parsed as
 * HTML. Plain mode fills the title from the source. Both load the logo with Glide and show the
 * sale period from getDateExpression over sale start and end times in milliseconds.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.PackageHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.SearchPackageDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

public class SearchPackageAdapter extends BaseQuickAdapter<BaseSearchIndexDocDto<SearchPackageDto,PackageHighLightDto>, BaseViewHolder> {

    /**
     * Chooses which section convert fills; it is changed only through setEnableHeightLight.
     */
    private boolean enableHeightLight = false;

    @Override
    protected void convert(BaseViewHolder helper, BaseSearchIndexDocDto<SearchPackageDto,PackageHighLightDto> item) {
        // A non-recyclable holder is not reused for another item, so rows hidden here stay tied to
        // this item.
        helper.setIsRecyclable(false);
        // The badge text, colour and background are set on every bind, whatever the mode.
        helper.setText(ResourceIds.id.type, mContext.getResources().getString(ResourceIds.string.common_package));
        // The two-argument Resources.getColor needs API level 23 or above; a null theme resolves
        // the colour without a theme.
        helper.setTextColor(ResourceIds.id.type, mContext.getResources().getColor(ResourceIds.color.white, null));
        helper.setBackgroundRes(ResourceIds.id.type, ResourceIds.drawable.common_green_round_backaground);
        if(enableHeightLight){
            // true shows the highlight section and false hides the plain one.
            helper.setGone(ResourceIds.id.highLightEnableLayout,true);
            helper.setGone(ResourceIds.id.highLightDisableLayout,false);

            GlideApp.with(mContext)
                    .load(item.source.logoUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.packageImageHighLight));

            if(item.highlight!=null){
                if(item.highlight.title != null &&  !item.highlight.title.isEmpty()){
                    helper.setText(ResourceIds.id.packageTitleHighLight, Html.fromHtml(item.highlight.title.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                }else{
                    helper.setText(ResourceIds.id.packageTitleHighLight, Html.fromHtml(item.source.title));
                }
                // Counts the tag and program title rows shown; the description appears only when
                // fewer than two are visible, so with both present it is hidden.
                int notNullFiledCount = 0;

                if(item.highlight.tags!=null  && !item.highlight.tags.isEmpty()){
                    notNullFiledCount++;
                    StringBuilder tags = new StringBuilder();
                    for(String tag : item.highlight.tags){
                        tags.append(tag + "、");
                    }
                    // The list is non-empty, so only the trailing separator is cut: ["A","B"]
                    // becomes "A、B".
                    tags.deleteCharAt(tags.length()-1);
                    helper.setText(ResourceIds.id.tag,Html.fromHtml(String.format(mContext.getResources().getString(ResourceIds.string.search_highlight_tag_prefix), tags.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>"))));
                    helper.setGone(ResourceIds.id.tag,true);
                }else
                    helper.setGone(ResourceIds.id.tag,false);

                // Program titles are joined like tags, but without a prefix string.
                if(item.highlight.programTitle!=null && !item.highlight.programTitle.isEmpty()){
                    notNullFiledCount++;
                    StringBuilder programNames = new StringBuilder();
                    for(String tag : item.highlight.programTitle){
                        programNames.append(tag + "、");
                    }
                    programNames.deleteCharAt(programNames.length()-1);
                    helper.setText(ResourceIds.id.programNames,Html.fromHtml(programNames.toString().replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                    helper.setGone(ResourceIds.id.programNames,true);
                }else
                    helper.setGone(ResourceIds.id.programNames,false);

                // Only the first description fragment is used.
                if(item.highlight.description!=null && !item.highlight.description.isEmpty() && notNullFiledCount < 2){
                    helper.setText(ResourceIds.id.description,Html.fromHtml(item.highlight.description.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>")));
                    helper.setGone(ResourceIds.id.description,true);
                }else
                    helper.setGone(ResourceIds.id.description,false);

            }else{
                // Without highlight data, only the title is set, from the source and still parsed
                // as HTML; the tag, program and description rows are left as they are.
                helper.setText(ResourceIds.id.packageTitleHighLight, Html.fromHtml(item.source.title));
            }

            // Sale start and end are passed in milliseconds and must both be non-null; the same
            // expression fills the plain section's duration.
            helper.setText(ResourceIds.id.durationHighLight,OpenArtsUtil.getInstance().getDateExpression(item.source.saleStartTime.getTime(),item.source.saleEndTime.getTime(),true,false,true));

        }
        else
        {
            // The plain path hides the highlight section and shows the plain one.
            helper.setGone(ResourceIds.id.highLightEnableLayout,false);
            helper.setGone(ResourceIds.id.highLightDisableLayout,true);

            GlideApp.with(mContext)
                    .load(item.source.logoUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.packageImage));

            helper.setText(ResourceIds.id.packageTitle,item.source.title);

            // Uses the same sale period text as the highlight path, written into the plain
            // duration view.
            helper.setText(ResourceIds.id.duration,OpenArtsUtil.getInstance().getDateExpression(item.source.saleStartTime.getTime(),item.source.saleEndTime.getTime(),true,false,true));

        }
    }

    /**
     * Every row is inflated from search_package_item; the list may be null.
     */
    public SearchPackageAdapter(@Nullable List<BaseSearchIndexDocDto<SearchPackageDto,PackageHighLightDto>> data) {
        super(ResourceIds.layout.search_package_item, data);
    }

    /**
     * notifyDataSetChanged rebinds all rows so each switches to the chosen section.
     */
    public void setEnableHeightLight(boolean enable){
        enableHeightLight = enable;
        notifyDataSetChanged();
    }
}
