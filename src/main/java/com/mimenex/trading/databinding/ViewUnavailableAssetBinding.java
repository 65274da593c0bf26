/*
 * Binds the unavailable asset layout, a LinearLayout root holding one required ScalableButton,
 * chooseButton. inflate creates the layout and calls bind, which looks up chooseButton and either
 * returns the binding or throws NullPointerException naming its id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUnavailableAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalableButton chooseButton;

  /**
   * Same LinearLayout as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout unavailableAssetRoot;

  @NonNull
  public static ViewUnavailableAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnavailableAssetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; attaching below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_unavailable_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewUnavailableAssetBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton chooseButton, @NonNull LinearLayout unavailableAssetRoot) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.unavailableAssetRoot = unavailableAssetRoot;
  }

  @NonNull
  public static ViewUnavailableAssetBinding bind(@NonNull View rootView) {
    // With only one lookup, a break can only leave id holding R.id.chooseButton.
    int id;
    missingId: {
      id = R.id.chooseButton;
      ScalableButton chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      // Runs only once chooseButton is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout unavailableAssetRoot = (LinearLayout) rootView;

      return new ViewUnavailableAssetBinding((LinearLayout) rootView, chooseButton, unavailableAssetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
