/*
 * Binds the downward scalp pro label layout, a LinearLayout root with one required TextView child,
 * label. The inflate methods end in bind, which looks up the label, reuses the root as
 * scalpProLabelDownRoot and throws an exception naming the id when the label is absent.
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

public final class ViewScalpProLabelDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout scalpProLabelDownRoot;

  /**
   * Private, so instances come only from bind, after the label has been found.
   */
  private ViewScalpProLabelDownBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout scalpProLabelDownRoot) {
    this.rootView = rootView;
    this.label = label;
    this.scalpProLabelDownRoot = scalpProLabelDownRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScalpProLabelDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScalpProLabelDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the add happens only on request below; a true attachToParent
    // requires a parent.
    View root = inflater.inflate(R.layout.view_scalp_pro_label_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScalpProLabelDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is not looked up but cast, so both root fields refer to the same view.
      LinearLayout scalpProLabelDownRoot = (LinearLayout) rootView;

      return new ViewScalpProLabelDownBinding((LinearLayout) rootView, label, scalpProLabelDownRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
