/*
 * Wraps the deal timer layout, a frame holding a circular progress indicator and a text view. The
 * inflate methods load the layout and call bind, which finds both children by id before casting
 * the root. bind throws on the first child not found and otherwise returns the binding with fixed
 * references.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDealTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator dealProgressBar;

  @NonNull
  public final TextView dealProgressText;

  /**
   * Same object as rootView, from the same cast of the root.
   */
  @NonNull
  public final FrameLayout dealTimerRoot;

  private ViewDealTimerBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator dealProgressBar, @NonNull TextView dealProgressText,
      @NonNull FrameLayout dealTimerRoot) {
    this.rootView = rootView;
    this.dealProgressBar = dealProgressBar;
    this.dealProgressText = dealProgressText;
    this.dealTimerRoot = dealTimerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root while still using parent's layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_deal_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealTimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dealProgressBar;
      // Both lookups run before the root cast in this method. id is updated before each one so a
      // break names the absent view.
      CircularProgressIndicator dealProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dealProgressBar == null) {
        break missingId;
      }

      id = R.id.dealProgressText;
      TextView dealProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dealProgressText == null) {
        break missingId;
      }

      // This cast comes only after both children are found. A root of another type with both
      // children present therefore fails here with ClassCastException, not with the missing-id
      // error.
      FrameLayout dealTimerRoot = (FrameLayout) rootView;

      return new ViewDealTimerBinding((FrameLayout) rootView, dealProgressBar, dealProgressText,
          dealTimerRoot);
    }
    // If dealProgressText is absent, the message ends in id/dealProgressText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
