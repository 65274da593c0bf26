/*
 * Binds component_try_again_view_small_outlined, a LinearLayout with an error title and a
 * ScalableButton, into typed non-null fields. Both inflate overloads end in bind, which resolves
 * the title, then the button, and only then treats the root as tryAgainViewSmallOutlinedRoot. The
 * first missing child aborts with a NullPointerException naming its resource.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentTryAgainViewSmallOutlinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ScalableButton tryAgainButton;

  @NonNull
  public final LinearLayout tryAgainViewSmallOutlinedRoot;

  private ComponentTryAgainViewSmallOutlinedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTitle, @NonNull ScalableButton tryAgainButton,
      @NonNull LinearLayout tryAgainViewSmallOutlinedRoot) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainViewSmallOutlinedRoot = tryAgainViewSmallOutlinedRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTryAgainViewSmallOutlinedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTryAgainViewSmallOutlinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in every case, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; attachment happens through addView.
    View root = inflater.inflate(R.layout.component_try_again_view_small_outlined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTryAgainViewSmallOutlinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      ScalableButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Casting after the lookups means a wrong root type surfaces as ClassCastException, not as
      // the missing-view error.
      LinearLayout tryAgainViewSmallOutlinedRoot = (LinearLayout) rootView;

      return new ComponentTryAgainViewSmallOutlinedBinding((LinearLayout) rootView, errorTitle, tryAgainButton,
          tryAgainViewSmallOutlinedRoot);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
