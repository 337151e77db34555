/*
 * Renders a fixed five-row checklist in which the row's position, not the item's type, picks the
 * title and message resources and how the item is cast. Each title has one value formatted into
 * it. For rows 0 to 3 the formatted number is then found in the title and coloured. Every row also
 * gets a copy button that puts the service mail constant on the clipboard.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class DeleteAccountCheckListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Both formatters use the default locale's separators: intFormatter turns 12345 into "12,345",
     * and floatFormatter keeps at most one decimal, so 1234.56f becomes "1,234.6" and 3.0f becomes
     * "3".
     */
    private NumberFormat floatFormatter = new DecimalFormat("#,###.#"), intFormatter = new DecimalFormat("#,###");
    private static final String SERVICE_MAIL = "service@tickets.example";

    /**
     * Each list item must line up with a row position: positions 0, 1, 2 and 4 need an Integer or
     * null, and position 3 needs a Float or null, or the casts in convert fail.
     */
    public DeleteAccountCheckListAdapter(@Nullable List<Object> data) {
        super(R.layout.delete_account_check_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Switching on getLayoutPosition ties each row to its slot in the list. A position above 4
        // matches no case, so it gets only the copy listener.
        switch (helper.getLayoutPosition()) {
            case 0: {
                // A null count is treated as 0, so the title still formats and the row renders.
                Integer value = (item == null) ? 0 : ((Integer) item);
                SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.delete_account_check_list_valid_ticket_product_title), intFormatter.format(value)));
                // indexOf finds the first place the formatted number appears in the title, and
                // indexEnd adds its length. For "12,345" the span covers six characters from that
                // index. If the number is not found, the guard below leaves the title uncoloured.
                int indexStart = spannableString.toString().indexOf(String.valueOf(intFormatter.format(value))),
                        indexEnd = indexStart + String.valueOf(intFormatter.format(value)).length();
                if (indexStart != -1)
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.title, spannableString);
                helper.setText(R.id.message, mContext.getResources().getString(R.string.delete_account_check_list_valid_ticket_product_message));
                // This is the only row whose notice layout depends on its value. setGone hides it
                // when the count is non-zero, so the notice appears only for a count of 0.
                helper.setGone(R.id.noticeLayout, value != 0);
            }
            break;
            case 1: {
                Integer value = (item == null) ? 0 : ((Integer) item);
                SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.delete_account_check_list_binding_member_title), intFormatter.format(value)));
                int indexStart = spannableString.toString().indexOf(String.valueOf(intFormatter.format(value))),
                        indexEnd = indexStart + String.valueOf(intFormatter.format(value)).length();
                if (indexStart != -1)
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.title, spannableString);
                helper.setText(R.id.message, mContext.getResources().getString(R.string.delete_account_check_list_binding_member_message));
                helper.setGone(R.id.noticeLayout, false);
            }
            break;
            case 2: {
                Integer value = (item == null) ? 0 : ((Integer) item);
                SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.delete_account_check_list_order_wait_for_pay_title), intFormatter.format(value)));
                int indexStart = spannableString.toString().indexOf(String.valueOf(intFormatter.format(value))),
                        indexEnd = indexStart + String.valueOf(intFormatter.format(value)).length();
                if (indexStart != -1)
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.title, spannableString);
                helper.setText(R.id.message, mContext.getResources().getString(R.string.delete_account_check_list_order_wait_for_pay_message));
                helper.setGone(R.id.noticeLayout, false);
            }
            break;
            case 3: {
                // The int 0 in the ternary is promoted to float before boxing, so a null item
                // becomes 0.0f and is formatted as "0".
                Float value = (item == null) ? 0 : ((Float) item);
                SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.delete_account_check_list_opentix_point_title), floatFormatter.format(value)));
                int indexStart = spannableString.toString().indexOf(String.valueOf(floatFormatter.format(value))),
                        indexEnd = indexStart + String.valueOf(floatFormatter.format(value)).length();
                if (indexStart != -1)
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.title, spannableString);
                helper.setText(R.id.message, mContext.getResources().getString(R.string.delete_account_check_list_opentix_point_message));
                helper.setGone(R.id.noticeLayout, false);
            }
            break;
            case 4: {
                Integer value = (item == null) ? 0 : ((Integer) item);
                // Unlike the other rows, the count itself is not shown here. A value of 0 chooses
                // the empty wording and any other value chooses the not-empty wording.
                SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.delete_account_check_list_cart_item_title), (value == 0) ? mContext.getResources().getString(R.string.delete_account_check_list_cart_item_empty) : mContext.getResources().getString(R.string.delete_account_check_list_cart_item_not_empty)));
                // highlights a fixed range counted from the end of the title
                int indexStart = spannableString.toString().length() - 7,
                        indexEnd = spannableString.toString().length() - 5;
                // Unlike rows 0 to 3, this span is applied with no -1 check, because its bounds
                // come from the title's length rather than a search.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.title, spannableString);
                helper.setText(R.id.message, mContext.getResources().getString(R.string.delete_account_check_list_cart_item_message));
                helper.setGone(R.id.noticeLayout, false);
            }
            break;
        }

        // The listener is set again on every bind, replacing any earlier one on that view. A click
        // shows a short toast and sets a plain-text clip labelled "Service mail" that holds
        // SERVICE_MAIL.
        helper.getView(R.id.copy).setOnClickListener(view -> {
            Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
            ((ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Service mail", SERVICE_MAIL));
        });
    }
}
