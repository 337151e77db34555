/*
 * Binds subscribed flagship entries into rows that show a logo, names, a pin toggle and a
 * subscribe button, with the button's look taken from SubScribeState. convert picks the button
 * state from isNotification. Null means not subscribed, and a tap calls listener.onSubscribe. Any
 * other value shows a closed dropdown, and a tap calls onOpenSubscribeOptions and then switches
 * the button to the matching open state. The enablePin flag set at construction decides whether
 * the pin shows, and pin taps go through the adapter's child-click listener.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.text.TextUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;

import java.util.List;

public class SubscribeFlagshipAdapter extends BaseQuickAdapter<SubscribedFlagshipDto, BaseViewHolder> {

    /**
     * Five button looks. The NOTIFICATION and NOT_NOTIFICATION variants choose the active or off
     * bell icon, and the OPEN and CLOSE variants choose an up or down dropdown arrow.
     */
    public enum SubScribeState {
       NOT_SUBSCRIBE,SUBSCRIBE_NOTIFICATION_CLOSE,SUBSCRIBE_NOTIFICATION_OPEN,SUBSCRIBE_NOT_NOTIFICATION_CLOSE,SUBSCRIBE_NOT_NOTIFICATION_OPEN
    }

    /**
     * Receives subscribe taps and options taps, together with the row's layout position and its
     * item.
     */
    private SubscribeFlagshipAdapterListener listener;
    /**
     * Passed directly as setGone's visibility flag, so true shows the pin on every row and false
     * hides it on every row.
     */
    private boolean enablePin;


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubscribedFlagshipDto subscribedFlagshipDto) {
        baseViewHolder.setGone(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pin,enablePin);
        // An empty logo URL skips loading and clears the image.
        if (!TextUtils.isEmpty(subscribedFlagshipDto.logoUrl)) {
            GlideApp.with(mContext).load(subscribedFlagshipDto.logoUrl).into((ImageView) baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipImage));
        }else{
            GlideApp.with(mContext).clear((ImageView) baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipImage));
            ((ImageView) baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipImage)).setImageDrawable(null);
        }
        // Empty names are written as "" so that a reused holder does not keep the previous item's
        // text.
        if (!TextUtils.isEmpty(subscribedFlagshipDto.name)) {
            baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipName, subscribedFlagshipDto.name);
        }else{
            baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipName, "");
        }
        if (!TextUtils.isEmpty(subscribedFlagshipDto.enName)) {
            baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipEnglishName, subscribedFlagshipDto.enName);
        }else{
            baseViewHolder.setText(edu.dalvotix.oa.plus.ticket.ResourceIds.id.flagshipEnglishName, "");
        }

        // isSticky is a Boolean; null shows the pin unselected.
        if (subscribedFlagshipDto.isSticky != null) {
            // Unboxes the Boolean into the pin's selected state.
            baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pin).setSelected(subscribedFlagshipDto.isSticky);
        }else{
            baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pin).setSelected(false);
        }

        // A non-null isNotification is treated as subscribed. Its value chooses between the
        // notification-on and notification-off looks.
        if (subscribedFlagshipDto.isNotification != null) {
            // Installing a new click listener on every bind replaces the one from the holder's
            // previous item. The position is read at tap time through getLayoutPosition, so it
            // reflects any moves made after binding.
            baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeButton).setOnClickListener(view -> {
                listener.onOpenSubscribeOptions(baseViewHolder.getLayoutPosition(),subscribedFlagshipDto);
                // The listener is notified first, and then the same button switches to its OPEN
                // variant. For example, isNotification true gives SUBSCRIBE_NOTIFICATION_OPEN,
                // with the active bell and an up arrow.
                setSubscribeButtonState(baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeButton),subscribedFlagshipDto.isNotification ? SubScribeState.SUBSCRIBE_NOTIFICATION_OPEN : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_OPEN );
            });
            // Starts subscribed rows in the CLOSE variant, with a down arrow, until the button is
            // tapped.
            setSubscribeButtonState(baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeButton),subscribedFlagshipDto.isNotification ? SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE );
        }else{
            // Unsubscribed rows show the follow icon with the dropdown arrow hidden.
            setSubscribeButtonState(baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeButton),SubScribeState.NOT_SUBSCRIBE);
            baseViewHolder.getView(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeButton).setOnClickListener(view -> {
                listener.onSubscribe(baseViewHolder.getLayoutPosition(),subscribedFlagshipDto);
            });
        }

        // Pin taps reach the adapter's item-child click listener, so toggling isSticky happens
        // outside this class.
        baseViewHolder.addOnClickListener(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pin);
    }

    /**
     * The listener and enablePin are stored for use in every later convert call.
     */
    public SubscribeFlagshipAdapter(@Nullable List<SubscribedFlagshipDto> data, SubscribeFlagshipAdapterListener listener,boolean enablePin) {
        super(edu.dalvotix.oa.plus.ticket.ResourceIds.layout.subscribe_flagship_item, data);
        this.listener = listener;
        this.enablePin = enablePin;
    }

    /**
     * Looks up the icon, label and dropdown arrow inside the given view and styles them for the
     * state. This method is public, so a caller can restyle a button outside of binding.
     */
    public void setSubscribeButtonState(View subscribeButton, SubScribeState state ){
        switch (state){
            // This is the only state that uses the primary text color and the not-subscribed
            // label, and the only one that hides the dropdown arrow.
            case NOT_SUBSCRIBE:
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeIcon).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_follow_default,null));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setText(mContext.getResources().getString(edu.dalvotix.oa.plus.ticket.ResourceIds.string.subscribe_state_not_subscribe));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setTextColor(mContext.getResources().getColor(edu.dalvotix.oa.plus.ticket.ResourceIds.color.common_text_primary, null));
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setVisibility(View.GONE);

                break;
            // Both OPEN states use the upward arrow, while both CLOSE states below use the
            // downward arrow. Every subscribed state shares the subscribed label and the active
            // color.
            case SUBSCRIBE_NOT_NOTIFICATION_OPEN:
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeIcon).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_notification_off_selected,null));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setText(mContext.getResources().getString(edu.dalvotix.oa.plus.ticket.ResourceIds.string.subscribe_state_subscribed));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setTextColor(mContext.getResources().getColor(edu.dalvotix.oa.plus.ticket.ResourceIds.color.common_active, null));
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setVisibility(View.VISIBLE);
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_dropdown_up_dark,null));
                break;
            case SUBSCRIBE_NOTIFICATION_OPEN:
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeIcon).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_notification_active_selected,null));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setText(mContext.getResources().getString(edu.dalvotix.oa.plus.ticket.ResourceIds.string.subscribe_state_subscribed));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setTextColor(mContext.getResources().getColor(edu.dalvotix.oa.plus.ticket.ResourceIds.color.common_active, null));
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setVisibility(View.VISIBLE);
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_dropdown_up_dark,null));
                break;
            case SUBSCRIBE_NOTIFICATION_CLOSE:
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeIcon).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_notification_active_selected,null));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setText(mContext.getResources().getString(edu.dalvotix.oa.plus.ticket.ResourceIds.string.subscribe_state_subscribed));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setTextColor(mContext.getResources().getColor(edu.dalvotix.oa.plus.ticket.ResourceIds.color.common_active, null));
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setVisibility(View.VISIBLE);
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_dropdown_dark,null));
                break;
            case SUBSCRIBE_NOT_NOTIFICATION_CLOSE:
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeIcon).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_notification_off_selected,null));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setText(mContext.getResources().getString(edu.dalvotix.oa.plus.ticket.ResourceIds.string.subscribe_state_subscribed));
                ((TextView)subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeState)).setTextColor(mContext.getResources().getColor(edu.dalvotix.oa.plus.ticket.ResourceIds.color.common_active, null));
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setVisibility(View.VISIBLE);
                subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.drop).setBackground(mContext.getResources().getDrawable(edu.dalvotix.oa.plus.ticket.ResourceIds.mipmap.icn_dropdown_dark,null));
                break;
        }
        // findViewById matches the view itself when the IDs are equal, so when it is passed the
        // subscribe button, as convert does, this makes the button visible.
        subscribeButton.findViewById(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subscribeButton).setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks from the subscribe button. Which one fires depends on whether isNotification was
     * null when the row was bound.
     */
    public interface SubscribeFlagshipAdapterListener{
        void onSubscribe(int index,SubscribedFlagshipDto subscribedFlagshipDto);
        void onOpenSubscribeOptions(int index,SubscribedFlagshipDto subscribedFlagshipDto);
    }
}
