/*
 * Wraps the bin deal layout: a LinearLayout root holding a text view and three plain views named
 * corner, point and triangle. The two inflate methods both end in bind. bind casts the root to
 * LinearLayout, finds the four children in order and throws on the first one that is missing. The
 * returned binding holds these references permanently, and getRoot hands back the same
 * LinearLayout that binDealRoot exposes.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;

public final class ViewBinDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout binDealRoot;

  @NonNull
  public final View cornerView;

  @NonNull
  public final View pointView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View triangleView;

  private ViewBinDealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout binDealRoot,
      @NonNull View cornerView, @NonNull View pointView, @NonNull TextView textView,
      @NonNull View triangleView) {
    this.rootView = rootView;
    this.binDealRoot = binDealRoot;
    this.cornerView = cornerView;
    this.pointView = pointView;
    this.textView = textView;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBinDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBinDealBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the new root, which bind needs. The parent only
    // supplies layout params, and attaching is handled by the addView below.
    View root = inflater.inflate(R.layout.view_bin_deal, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBinDealBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    LinearLayout binDealRoot = (LinearLayout) rootView;

    int id;
    // A break anywhere inside this block skips the constructor and reaches the throw, with id
    // naming the child that was not found.
    missingId: {
      id = R.id.cornerView;
      View cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.triangleView;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      return new ViewBinDealBinding((LinearLayout) rootView, binDealRoot, cornerView, pointView,
          textView, triangleView);
    }
    // The missing id is reported by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
