/*
 * Lists agreement items, each with optional text sub-lines and, for some items, a check box to
 * tick. Ticked rows are tracked by layout position in checkedPositions. After every tick change,
 * the listener learns whether that set's size equals checkCount, the number of items that carry a
 * check box.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AgreementDetailItemDto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeleteAccountAgreementListAdapter extends BaseQuickAdapter<AgreementDetailItemDto, BaseViewHolder> {
    // 记录选中位置
    private Set<Integer> checkedPositions = new HashSet<>();
    // 协议条目下需要勾选条目的总数
    private int checkCount = 0;

    // 构造器
    public DeleteAccountAgreementListAdapter(@Nullable List<AgreementDetailItemDto> data, DeleteAccountAgreementListAdapterListener listener) {
        super(ResourceIds.layout.delete_account_agreement_item, data);
        this.listener = listener;
        // Fixed from the initial data. Example: three items with checkbox true give checkCount 3.
        checkCount = (int) data.stream().filter(it -> it.checkbox).count();
    }


    @Override
    protected void convert(BaseViewHolder helper, AgreementDetailItemDto item) {
        // 快捷设置勾选框
        helper.setGone(ResourceIds.id.check, item.checkbox);

        // 如果需要勾选，那么首先去配置勾选事件
        if (item.checkbox) {
            CheckBox view = helper.getView(ResourceIds.id.check);
            // Rows are recycled, so the old listener is detached before restoring the state.
            // Otherwise setChecked would fire the previous binding's listener and add or remove a
            // position.
            view.setOnCheckedChangeListener(null);
            view.setChecked(checkedPositions.contains(helper.getLayoutPosition()));
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Uses the holder's layout position at the moment of the change, not the
                        // position captured at bind time.
                        checkedPositions.add(helper.getLayoutPosition());
                    } else {
                        checkedPositions.remove(helper.getLayoutPosition());
                    }

                    checkAllItems();
                }
            });

            // Tapping the text toggles the box, which runs through the listener above just like a
            // direct tap.
            helper.getView(ResourceIds.id.content).setOnClickListener(v -> {
                view.setChecked(!view.isChecked());
            });
        } else {
            // Cleared so a recycled row without a check box keeps no toggle handler from its
            // earlier item.
            helper.getView(ResourceIds.id.content).setOnClickListener(null);
        }
        // 处理列表
        helper.setText(ResourceIds.id.content, item.text);
        if (item.listItem != null && !item.listItem.isEmpty()) {
            helper.setGone(ResourceIds.id.sublist, true);
            // A new sub-adapter and layout manager are created on each bind of a row with
            // sub-lines.
            DeleteAccountAgreementSublistAdapter sublistAdapter = new DeleteAccountAgreementSublistAdapter(item.listItem);
            RecyclerView subList = helper.getView(ResourceIds.id.sublist);
            subList.setLayoutManager(new LinearLayoutManager(mContext));
            subList.setAdapter(sublistAdapter);
        } else {
            helper.setGone(ResourceIds.id.sublist, false);
        }
    }

    private void checkAllItems() {
        // 通知监听
        if (listener != null) {
            // Example: with checkCount 3, ticking the third box makes the set size 3 and reports
            // true; unticking any one drops it to 2 and reports false.
            listener.onCheckChange(checkedPositions.size() == checkCount);
        }
    }

    // 勾选监听
    private DeleteAccountAgreementListAdapterListener listener;

    public interface DeleteAccountAgreementListAdapterListener {
        void onCheckChange(boolean allChecked);
    }
}
