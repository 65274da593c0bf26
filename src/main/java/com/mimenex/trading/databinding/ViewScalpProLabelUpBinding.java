/*
 * Binds the upward scalp pro label layout, a LinearLayout root holding one TextView with the label
 * id. Both inflate paths finish in bind, which requires that label and uses the root object for
 * both rootView and scalpProLabelUpRoot. It raises a NullPointerException naming the id when the
 * label cannot be found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewScalpProLabelUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout scalpProLabelUpRoot;

  private ViewScalpProLabelUpBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout scalpProLabelUpRoot) {
    this.rootView = rootView;
    this.label = label;
    this.scalpProLabelUpRoot = scalpProLabelUpRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the view is created detached and without container
   * layout params.
   */
  @NonNull
  public static ViewScalpProLabelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScalpProLabelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scalp_pro_label_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScalpProLabelUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one lookup can fail here, so whenever the break is taken, id equals R.id.label.
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws a
      // ClassCastException rather than the missing-view error.
      LinearLayout scalpProLabelUpRoot = (LinearLayout) rootView;

      return new ViewScalpProLabelUpBinding((LinearLayout) rootView, label, scalpProLabelUpRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
