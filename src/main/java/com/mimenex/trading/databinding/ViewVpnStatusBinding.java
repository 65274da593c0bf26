/*
 * Wraps a status layout whose ConstraintLayout root holds a LottieAnimationView and two TextViews,
 * vpnTitle and vpnText. inflate builds the layout and passes its root to bind. bind finds the
 * three children by id in a fixed order and throws on the first that is absent. The root is
 * reachable both as vpnStatusRoot and through getRoot/getRootView.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVpnStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView vpnAnimation;

  @NonNull
  public final ConstraintLayout vpnStatusRoot;

  @NonNull
  public final TextView vpnText;

  @NonNull
  public final TextView vpnTitle;

  @NonNull
  public static ViewVpnStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewVpnStatusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root. When attachToParent is
    // true the root is then added to parent, which therefore may not be null.
    View root = inflater.inflate(R.layout.view_vpn_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private ViewVpnStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView vpnAnimation, @NonNull ConstraintLayout vpnStatusRoot,
      @NonNull TextView vpnText, @NonNull TextView vpnTitle) {
    this.rootView = rootView;
    this.vpnAnimation = vpnAnimation;
    this.vpnStatusRoot = vpnStatusRoot;
    this.vpnText = vpnText;
    this.vpnTitle = vpnTitle;
  }

  @NonNull
  public static ViewVpnStatusBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Checks run vpnAnimation, vpnText, vpnTitle. id is reassigned just before each lookup, so a
    // break reports exactly the first one missing. For example, with vpnText absent the message
    // names R.id.vpnText, and vpnTitle is not checked.
    missingId: {
      id = R.id.vpnAnimation;
      LottieAnimationView vpnAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (vpnAnimation == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout vpnStatusRoot = (ConstraintLayout) rootView;

      id = R.id.vpnText;
      TextView vpnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vpnText == null) {
        break missingId;
      }

      id = R.id.vpnTitle;
      TextView vpnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vpnTitle == null) {
        break missingId;
      }

      return new ViewVpnStatusBinding((ConstraintLayout) rootView, vpnAnimation, vpnStatusRoot,
          vpnText, vpnTitle);
    }
    // Converts the last tried id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
