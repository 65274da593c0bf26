/*
 * Binds a toolbar layout whose FrameLayout root holds a refresh-balance image. bind casts the
 * root, then looks up the one required child and either returns an instance or throws with that
 * child's resource name.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewToolbarRefreshBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout paymentButtonRoot;

  @NonNull
  public final ImageView refreshBalanceImage;

  private ViewToolbarRefreshBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paymentButtonRoot, @NonNull ImageView refreshBalanceImage) {
    this.rootView = rootView;
    this.paymentButtonRoot = paymentButtonRoot;
    this.refreshBalanceImage = refreshBalanceImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarRefreshBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarRefreshBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_toolbar_refresh_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarRefreshBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the image is present.
      FrameLayout paymentButtonRoot = (FrameLayout) rootView;

      // With only one break, the exception below always names refreshBalanceImage.
      id = R.id.refreshBalanceImage;
      ImageView refreshBalanceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshBalanceImage == null) {
        break missingId;
      }

      return new ViewToolbarRefreshBalanceBinding((FrameLayout) rootView, paymentButtonRoot,
          refreshBalanceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose here to report a layout that lacks the image, not
    // a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
