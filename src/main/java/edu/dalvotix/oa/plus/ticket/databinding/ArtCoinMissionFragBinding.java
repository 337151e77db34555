/*
 * Exposes fifteen named views of the art_coin_mission_frag layout as typed, final fields. Among
 * them are a toolbar with back and share buttons and a title, a ShapedImageView icon, several
 * TextViews for titles, note, reward, duration and state, an ImageView next to the reward, and a
 * WebView for the description. Each static factory either inflates art_coin_mission_frag or
 * attaches to an existing tree of it. All of them pass that layout id to ViewDataBinding, which
 * returns the concrete subclass.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ArtCoinMissionFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapedImageView icon;

  @NonNull
  public final TextView missionContentTitle;

  @NonNull
  public final TextView missionSubTitle;

  @NonNull
  public final TextView missionTitle;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView reward;

  @NonNull
  public final OpentixImageView share;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The parameters follow the declaration order of the fields, so a subclass must pass its views
   * in exactly this sequence. Two arguments of the same type in swapped positions would still
   * compile but bind the wrong views; this matters here because nine parameters are TextViews.
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ArtCoinMissionFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ConstraintLayout contentLayout, WebView description,
      TextView duration, ShapedImageView icon, TextView missionContentTitle,
      TextView missionSubTitle, TextView missionTitle, TextView note, ImageView pointIcon,
      TextView reward, OpentixImageView share, TextView state, TextView title,
      ConstraintLayout toolbarLayout) {
    // The superclass must be initialized before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.description = description;
    this.duration = duration;
    this.icon = icon;
    this.missionContentTitle = missionContentTitle;
    this.missionSubTitle = missionSubTitle;
    this.missionTitle = missionTitle;
    this.note = note;
    this.pointIcon = pointIcon;
    this.reward = reward;
    this.share = share;
    this.state = state;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ArtCoinMissionFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent, which is null unless the app has registered
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArtCoinMissionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the new tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtCoinMissionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or in the two-argument variant below it, always
    // with the art_coin_mission_frag id.
    return ViewDataBinding.<ArtCoinMissionFragBinding>inflateInternal(inflater, ResourceIds.layout.art_coin_mission_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArtCoinMissionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached tree whose root has no parent layout parameters.
    return ViewDataBinding.<ArtCoinMissionFragBinding>inflateInternal(inflater, ResourceIds.layout.art_coin_mission_frag, null, false, component);
  }

  public static ArtCoinMissionFragBinding bind(@NonNull View view) {
    // Binds with the same default component used by the inflate factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtCoinMissionFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an art_coin_mission_frag tree; a tree from any other layout
    // would not match the class this cast expects.
    return (ArtCoinMissionFragBinding)bind(component, view, ResourceIds.layout.art_coin_mission_frag);
  }
}
