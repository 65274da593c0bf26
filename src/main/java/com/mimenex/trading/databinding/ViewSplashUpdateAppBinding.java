/*
 * Binds the view_splash_update_app layout: inflate builds the view tree and passes its root to
 * bind, which takes the root as a LinearLayout and finds an update button and a message text by
 * id. The root is stored both as the private field behind getRoot and as splashUpdateAppRoot.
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

public final class ViewSplashUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashUpdateAppRoot;

  @NonNull
  public final ScalableButton updateAppButton;

  @NonNull
  public final TextView updateAppMessage;

  private ViewSplashUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashUpdateAppRoot, @NonNull ScalableButton updateAppButton,
      @NonNull TextView updateAppMessage) {
    this.rootView = rootView;
    this.splashUpdateAppRoot = splashUpdateAppRoot;
    this.updateAppButton = updateAppButton;
    this.updateAppMessage = updateAppMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller adds the returned root where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply only layout params; addView then
    // attaches, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_splash_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashUpdateAppBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout splashUpdateAppRoot = (LinearLayout) rootView;

      id = R.id.updateAppButton;
      ScalableButton updateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppButton == null) {
        break missingId;
      }

      id = R.id.updateAppMessage;
      TextView updateAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateAppMessage == null) {
        break missingId;
      }

      return new ViewSplashUpdateAppBinding((LinearLayout) rootView, splashUpdateAppRoot,
          updateAppButton, updateAppMessage);
    }
    // id holds whichever lookup failed; if the button is present but the message is not, the
    // message id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
