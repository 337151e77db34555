/*
 * Binds organizer search results to rows that show a logo and a name line. With the highlight flag
 * on and a name highlight present, the first name fragment and, if present, the first English name
 * fragment are joined by a space. The joined text has its <em> matches recoloured and is parsed as
 * HTML. In every other case, the source name and English name are joined by a space.
 * setEnableHeightLight flips the flag and rebinds all rows.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.OrgHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.SearchOrgDto;

import java.util.List;

public class SearchOrganizerAdapter extends BaseQuickAdapter<BaseSearchIndexDocDto<SearchOrgDto,OrgHighLightDto>, BaseViewHolder> {



    /**
     * Decides whether convert uses the highlight fragments; it is changed only through
     * setEnableHeightLight.
     */
    private boolean enableHeightLight = false;

    @Override
    protected void convert(BaseViewHolder helper, BaseSearchIndexDocDto<SearchOrgDto,OrgHighLightDto> item) {
        // Rows are not reused; with highlighting on and no highlight data, the name is set as
        // plain text.
        helper.setIsRecyclable(false);
        if(enableHeightLight){
            // The logo is loaded the same way on both paths; only the name text differs.
            GlideApp.with(mContext)
                    .load(item.source.logoUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.logo));

            if(item.highlight!=null){
                if(item.highlight.name != null &&  !item.highlight.name.isEmpty()){

                    // Both fragments are joined before parsing, so the whole line goes through
                    // Html.fromHtml once: "<em>Art</em>" and "Art Co" give "<font
                    // color='#e14e2d'>Art</font> Art Co".
                    SpannableStringBuilder name = new SpannableStringBuilder();
                    String cnName = item.highlight.name.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>");
                    name.append(cnName);
                    if(item.highlight.englishName != null && !item.highlight.englishName.isEmpty()){
                        String enName = item.highlight.englishName.get(0).replace("<em>","<font color='#e14e2d'>").replace("</em>","</font>");
                        name.append(" ");
                        name.append(enName);
                    }
                    // The English fragment is added only when the name fragment exists; an English
                    // match alone falls through to the source-name text below.
                    helper.setText(ResourceIds.id.name,Html.fromHtml(name.toString()));
                }else
                    helper.setText(ResourceIds.id.name,Html.fromHtml(item.source.name + " " + item.source.englishName));
            }else
                helper.setText(ResourceIds.id.name,item.source.name + " " + item.source.englishName);
        }else{
            GlideApp.with(mContext)
                    .load(item.source.logoUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.logo));
            helper.setText(ResourceIds.id.name,item.source.name + " " + item.source.englishName);
        }
    }

    /**
     * Every row is inflated from search_organizer_item; the list may be null.
     */
    public SearchOrganizerAdapter(@Nullable List<BaseSearchIndexDocDto<SearchOrgDto,OrgHighLightDto>> data) {
        super(ResourceIds.layout.search_organizer_item, data);
    }

    /**
     * notifyDataSetChanged rebinds all rows so the name switches between highlighted and plain
     * text.
     */
    public void setEnableHeightLight(boolean enable){
        enableHeightLight = enable;
        notifyDataSetChanged();
    }

}
