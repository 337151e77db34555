/*
 * Binds section entities to list rows: header entries set the section title, others draw an option
 * row from their wrapped option.
 */
package edu.dalvotix.oa.plus.ticket.member;

import android.text.TextUtils;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class MemberOptionAdapter extends BaseSectionQuickAdapter<MemberSectionEntity, BaseViewHolder> {

	public MemberOptionAdapter(List<MemberSectionEntity> data) {
		super(ResourceIds.layout.member_option_item, ResourceIds.layout.option_section_header, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MemberSectionEntity item) {
		GlideApp.with(mContext).load(item.t.resId).into((ImageView) helper.getView(ResourceIds.id.optionImage));
		helper.setText(ResourceIds.id.option, item.t.title);
		// A null or empty message hides that view as GONE; otherwise it is filled and shown.
		if (TextUtils.isEmpty(item.t.message)) {
			helper.setGone(ResourceIds.id.message, false);
		} else {
			helper.setText(ResourceIds.id.message, item.t.message);
			helper.setGone(ResourceIds.id.message, true);
		}
		// setGone shows a view when its flag is true, so the divider appears only on
		// section-ending rows and the notify marker only when notify is set.
		helper.setGone(ResourceIds.id.divider, item.t.lastOfSection);
		helper.setGone(ResourceIds.id.notify, item.t.notify);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, MemberSectionEntity item) {
		helper.setText(ResourceIds.id.section, item.header);
	}
}
