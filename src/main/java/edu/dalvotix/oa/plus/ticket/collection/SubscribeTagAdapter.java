/*
 * Binds subscribed-tag items to list rows and moves each row's subscribe button through five
 * visual states. convert fills a recycled row with the tag text. If the item's notification flag
 * is null, the row gets a not-subscribed button whose click reports onSubscribe. Otherwise it gets
 * a subscribed button whose click reports onOpenSubscribeOptions and switches the button to an
 * open state. setSubscribeButtonState sets the icon, label, label color and dropdown arrow inside
 * the button for one state.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;

import java.util.List;

public class SubscribeTagAdapter extends BaseQuickAdapter<SubscribedTagDto, BaseViewHolder> {
  /**
   * Set once in the constructor and used by every row's click handler.
   */
  private SubscribeTagAdapterListener listener;

  /**
   * Rows are recycled, so every branch sets both a fresh click listener and a state; otherwise a
   * reused row would keep the previous item's handler and look.
   */
  @Override protected void convert(BaseViewHolder helper, SubscribedTagDto item) {
    helper.setText(ResourceIds.id.tag, "# " + item.text);
    // A null flag means not subscribed; any non-null value means subscribed, with true meaning
    // notifications are on.
    if (item.isNotification != null) {
      helper.getView(ResourceIds.id.subscribeButton).setOnClickListener((e) -> {
        // The position is read when the click happens, not at bind time, so it matches the row's
        // current place even after items move.
        listener.onOpenSubscribeOptions(helper.getLayoutPosition(), item);
        // The listener is notified first, then the button switches to the open variant matching
        // the flag; for example, true gives SUBSCRIBE_NOTIFICATION_OPEN with the
        // icn_dropdown_up_dark arrow.
        if (item.isNotification) {
          setSubscribeButtonState(helper.getView(ResourceIds.id.subscribeButton),
              SubScribeState.SUBSCRIBE_NOTIFICATION_OPEN);
        } else {
          setSubscribeButtonState(helper.getView(ResourceIds.id.subscribeButton),
              SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_OPEN);
        }
      });
      // A freshly bound subscribed row always starts in a closed variant, showing the
      // icn_dropdown_dark arrow.
      if (item.isNotification) {
        setSubscribeButtonState(helper.getView(ResourceIds.id.subscribeButton),
            SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE);
      } else {
        setSubscribeButtonState(helper.getView(ResourceIds.id.subscribeButton),
            SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
      }
    } else {
      // NOT_SUBSCRIBE hides the dropdown arrow, so an unsubscribed row shows only its icon and
      // label.
      setSubscribeButtonState(helper.getView(ResourceIds.id.subscribeButton), SubScribeState.NOT_SUBSCRIBE);
      helper.getView(ResourceIds.id.subscribeButton).setOnClickListener((e) -> {
        listener.onSubscribe(helper.getLayoutPosition(),item);
      });
    }
  }

  /**
   * data may be null, as the annotation allows; the row layout is fixed to subscribe_tag_item.
   */
  public SubscribeTagAdapter(@Nullable List<SubscribedTagDto> data,
      SubscribeTagAdapterListener l) {
    super(ResourceIds.layout.subscribe_tag_item, data);
    listener = l;
  }

  /**
   * Expects the subscribe button view itself, because every lookup searches only that view and its
   * descendants; convert always passes the button.
   */
  public void setSubscribeButtonState(View view, SubScribeState state) {
    // All four subscribed states share the subscribed label and active color; they differ only in
    // the icon (notification active or off) and in the arrow (up-dark when open, plain dark when
    // closed).
    switch (state) {
      case NOT_SUBSCRIBE:
        view.findViewById(ResourceIds.id.subscribeIcon).setBackground(
            mContext.getResources().getDrawable(ResourceIds.mipmap.icn_follow_default, null));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(
            mContext.getResources().getString(ResourceIds.string.subscribe_state_not_subscribe));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(
            mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
        view.findViewById(ResourceIds.id.drop).setVisibility(View.GONE);
        break;
      case SUBSCRIBE_NOTIFICATION_OPEN:
        view.findViewById(ResourceIds.id.subscribeIcon).setBackground(mContext
            .getResources()
            .getDrawable(ResourceIds.mipmap.icn_notification_active_selected, null));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(
            mContext.getResources().getString(ResourceIds.string.subscribe_state_subscribed));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(
            mContext.getResources().getColor(ResourceIds.color.common_active, null));
        view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
        view.findViewById(ResourceIds.id.drop)
            .setBackground(mContext.getResources()
                .getDrawable(ResourceIds.mipmap.icn_dropdown_up_dark, null));
        break;
      case SUBSCRIBE_NOTIFICATION_CLOSE:
        view.findViewById(ResourceIds.id.subscribeIcon).setBackground(mContext
            .getResources()
            .getDrawable(ResourceIds.mipmap.icn_notification_active_selected, null));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(
            mContext.getResources().getString(ResourceIds.string.subscribe_state_subscribed));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(
            mContext.getResources().getColor(ResourceIds.color.common_active, null));
        view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
        view.findViewById(ResourceIds.id.drop)
            .setBackground(
                mContext.getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_dark, null));
        break;
      case SUBSCRIBE_NOT_NOTIFICATION_OPEN:
        view.findViewById(ResourceIds.id.subscribeIcon).setBackground(mContext
            .getResources()
            .getDrawable(ResourceIds.mipmap.icn_notification_off_selected, null));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(
            mContext.getResources().getString(ResourceIds.string.subscribe_state_subscribed));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(
            mContext.getResources().getColor(ResourceIds.color.common_active, null));
        view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
        view.findViewById(ResourceIds.id.drop)
            .setBackground(
                mContext.getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_up_dark, null));
        break;
      case SUBSCRIBE_NOT_NOTIFICATION_CLOSE:
        view.findViewById(ResourceIds.id.subscribeIcon).setBackground(mContext
            .getResources()
            .getDrawable(ResourceIds.mipmap.icn_notification_off_selected, null));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(
            mContext.getResources().getString(ResourceIds.string.subscribe_state_subscribed));
        ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(
            mContext.getResources().getColor(ResourceIds.color.common_active, null));
        view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
        view.findViewById(ResourceIds.id.drop)
            .setBackground(
                mContext.getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_dark, null));
        break;
    }
    // findViewById also matches the view it is called on, so this makes the passed button visible
    // whatever the state.
    view.findViewById(ResourceIds.id.subscribeButton).setVisibility(View.VISIBLE);
  }

  /**
   * One unsubscribed state plus four subscribed ones, split by notification flag and by whether a
   * click has opened the options.
   */
  public enum SubScribeState {
    NOT_SUBSCRIBE,
    SUBSCRIBE_NOTIFICATION_CLOSE,
    SUBSCRIBE_NOTIFICATION_OPEN,
    SUBSCRIBE_NOT_NOTIFICATION_CLOSE,
    SUBSCRIBE_NOT_NOTIFICATION_OPEN,
  }

  /**
   * Each click calls exactly one of these, chosen by whether the item is subscribed, and passes
   * the row position and item.
   */
  public interface SubscribeTagAdapterListener {
    void onOpenSubscribeOptions(int pos, SubscribedTagDto tagDto);

    void onSubscribe(int pos, SubscribedTagDto tagDto);
  }
}
