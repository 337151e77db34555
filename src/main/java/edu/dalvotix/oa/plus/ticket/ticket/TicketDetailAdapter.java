/*
 * Shows a list of detail strings, one per row. A row that begins with the common_package string
 * has its text from the fourth character onward turned into an underlined link in the secondary
 * active colour. Tapping that link calls the listener's onPackageClicked, and every other row is
 * set as plain text.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class TicketDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private TicketDetailAdapterListener listener;


    public interface TicketDetailAdapterListener {
        void onPackageClicked();
    }
    public TicketDetailAdapter(
            @Nullable List<String> data,
            TicketDetailAdapterListener listener) {
        super(ResourceIds.layout.ticket_detail_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The prefix is read from resources, so the check follows the current locale's string.
        if (item.startsWith(mContext.getResources().getString(ResourceIds.string.common_package))) {
            SpannableString spannableString = new SpannableString(item);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onPackageClicked();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                    ds.setUnderlineText(true);
                }
            };
            // The link always starts at character 3 whatever the prefix length; for a 10-character
            // row it covers characters 3 through 9, and a row shorter than 3 characters would make
            // setSpan throw.
            spannableString.setSpan(clickableSpan, 3, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = helper.getView(ResourceIds.id.content);
            // Without LinkMovementMethod the ClickableSpan would get no taps; the method stays on
            // the recycled text view even when it later shows a plain row.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(ResourceIds.id.content, spannableString);
        } else {
            helper.setText(ResourceIds.id.content, item);
        }
    }
}
