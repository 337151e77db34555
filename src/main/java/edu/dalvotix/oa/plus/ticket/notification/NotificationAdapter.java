/*
 * Binds each NotificationCenterItem to one row of the notification_center_item layout;
 * BaseQuickAdapter calls convert for each item it shows. Title, message and push time are copied
 * into their text views. For message items only, the message text is bold while the linked
 * MessageDto is unread, and normal once it is read.
 */
package edu.dalvotix.oa.plus.ticket.notification;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<NotificationCenterItem, BaseViewHolder> {


    public NotificationAdapter(@Nullable List<NotificationCenterItem> list) {
        super(ResourceIds.layout.notification_center_item, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, NotificationCenterItem item) {
        helper.setText(ResourceIds.id.title, item.title)
                .setText(ResourceIds.id.message, item.message);
        helper.setText(ResourceIds.id.pushTime, item.pushTime);
        Typeface txtBold = Typeface.defaultFromStyle(Typeface.BOLD);
        Typeface txtNormal = Typeface.defaultFromStyle(Typeface.NORMAL);
        // Only message items carry a MessageDto, since the other two constructors leave messageDto
        // null. The type check must therefore come before isRead is called.
        if(item.getType() == NotificationCenterItem.TYPE_MESSAGE){
            ((TextView)helper.getView(ResourceIds.id.message)).setTypeface(item.messageDto.isRead() ? txtNormal : txtBold);
        }
    }
}
