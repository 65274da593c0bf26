/*
 * Wraps the inflated legal-documents layout in an object whose fields point at its views, so
 * callers reach the error view, text view, scroll view and progress indicator without repeated
 * lookups. Either inflate overload ends in bind, which resolves each child by id, casts it to its
 * widget type and passes the set to the private constructor. An absent child aborts with an
 * exception naming its id. The FrameLayout root is exposed twice, through getRoot and as
 * legalDocumentRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLegalDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TryAgainView legalDocumentErrorView;

  @NonNull
  public final FrameLayout legalDocumentRoot;

  @NonNull
  public final TextView legalDocumentTextView;

  /**
   * This is a nested binding rather than a plain view. bind wraps the progress child with
   * ViewProgressbarBinding.bind, which handles that child's own views.
   */
  @NonNull
  public final ViewProgressbarBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentLegalDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull TryAgainView legalDocumentErrorView, @NonNull FrameLayout legalDocumentRoot,
      @NonNull TextView legalDocumentTextView, @NonNull ViewProgressbarBinding progress,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.legalDocumentErrorView = legalDocumentErrorView;
    this.legalDocumentRoot = legalDocumentRoot;
    this.legalDocumentTextView = legalDocumentTextView;
    this.progress = progress;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater takes layout params from it
    // without attaching the view. Attachment is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalDocumentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.legalDocumentErrorView;
      TryAgainView legalDocumentErrorView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (legalDocumentErrorView == null) {
        break missingId;
      }

      // The root itself serves as legalDocumentRoot, so no lookup is needed. A top view that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout legalDocumentRoot = (FrameLayout) rootView;

      id = R.id.legalDocumentTextView;
      TextView legalDocumentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legalDocumentTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ViewProgressbarBinding binding_progress = ViewProgressbarBinding.bind(progress);

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentLegalDocumentsBinding((FrameLayout) rootView, legalDocumentErrorView,
          legalDocumentRoot, legalDocumentTextView, binding_progress, scrollView);
    }
    // This line is reached only via break. id still holds the last id tried, for example
    // R.id.progress when that child was absent, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
