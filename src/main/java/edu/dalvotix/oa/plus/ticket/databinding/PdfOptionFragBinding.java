/*
 * Declares the typed view references for the PDF option layout, plus static helpers that either
 * bind an existing view or inflate pdf_option_frag and return the binding. The shorter overloads
 * fill in DataBindingUtil's default component and delegate to the component-taking overloads,
 * which cast the base class's result to this type. A subclass supplies the view instances through
 * the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class PdfOptionFragBinding extends ViewDataBinding {
  /**
   * Two back-button views exist, backButton and backButtonInvisible; each is assigned once in the
   * constructor.
   */
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final OpentixImageView backButtonInvisible;

  /**
   * PDFView from the pdfviewer library, held as the screen's content view.
   */
  @NonNull
  public final PDFView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Calls the base constructor first, then stores each view. _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected PdfOptionFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, OpentixImageView backButtonInvisible, PDFView content,
      TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonInvisible = backButtonInvisible;
    this.content = content;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Binds a view already inflated from pdf_option_frag, using the default component.
   */
  public static PdfOptionFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates pdf_option_frag into the given root; attachToRoot decides whether the root view is
   * added to it.
   */
  @NonNull
  public static PdfOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfOptionFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdfOptionFragBinding)bind(component, view, ResourceIds.layout.pdf_option_frag);
  }

  @Deprecated
  @NonNull
  public static PdfOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PdfOptionFragBinding)inflateInternal(inflater, ResourceIds.layout.pdf_option_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view itself.
   */
  @NonNull
  public static PdfOptionFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PdfOptionFragBinding)inflateInternal(inflater, ResourceIds.layout.pdf_option_frag, null, false, component);
  }
}
