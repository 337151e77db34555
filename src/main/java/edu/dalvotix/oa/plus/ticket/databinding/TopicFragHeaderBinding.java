/*
 * Gives typed access to the two text views of the topic_frag_header layout. The bind and inflate
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding with the topic_frag_header layout id. The
 * concrete subclass passes the located views to the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class TopicFragHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView topicDescription;

  /**
   * Binds a tree that is already inflated from topic_frag_header, using the default component.
   */
  @NonNull
  public static TopicFragHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFragHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TopicFragHeaderBinding)bind(component, view, ResourceIds.layout.topic_frag_header);
  }

  @Deprecated
  @NonNull
  public static TopicFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TopicFragHeaderBinding)inflateInternal(inflater, ResourceIds.layout.topic_frag_header, root, attachToRoot, component);
  }

  /**
   * Inflates the header detached, with no parent and without attaching, so the caller must place
   * the root itself.
   */
  @NonNull
  public static TopicFragHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TopicFragHeaderBinding)inflateInternal(inflater, ResourceIds.layout.topic_frag_header, null, false, component);
  }

  /**
   * The first TextView argument becomes topic and the second becomes topicDescription, so their
   * order decides which text view each field refers to.
   */
  protected TopicFragHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView topic, TextView topicDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topic = topic;
    this.topicDescription = topicDescription;
  }
}
