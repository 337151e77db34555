/*
 * Shows each string of an agreement item's sub-list as one row by setting it as the row's content
 * text. The agreement list adapter creates one per item that has sub-lines.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class DeleteAccountAgreementSublistAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DeleteAccountAgreementSublistAdapter(@Nullable List<String> data) {
        super(ResourceIds.layout.agreement_sublist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(ResourceIds.id.content, item);
    }
}
