/*
 * Binds the in-app update card layout, whose root is a MaterialCardView holding four required
 * children: a description, an end icon, a circular progress indicator and a progress label. The
 * inflate overloads pass the new tree to bind. Bind finds each child by ID in order, casts the
 * root and builds the binding, or throws naming the first missing child.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInAppUpdateCardBinding implements ViewBinding {
  /**
   * Same object as inAppUpdateRoot, which bind fills from the same cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final MaterialCardView inAppUpdateRoot;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public static ViewInAppUpdateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootCard();
  }

  @NonNull
  public static ViewInAppUpdateCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under the flag while the parent still supplies layout
    // params; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.view_in_app_update_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public MaterialCardView getRootCard() {
    return rootView;
  }

  private ViewInAppUpdateCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView description, @NonNull ImageView endIcon,
      @NonNull MaterialCardView inAppUpdateRoot,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView progressLabel) {
    this.rootView = rootView;
    this.description = description;
    this.endIcon = endIcon;
    this.inAppUpdateRoot = inAppUpdateRoot;
    this.progressIndicator = progressIndicator;
    this.progressLabel = progressLabel;
  }

  @NonNull
  public static ViewInAppUpdateCardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id holding the ID just searched
    // for; for example, if endIcon and progressLabel are both missing, the message names endIcon.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type throws ClassCastException only once
      // description and endIcon were found.
      MaterialCardView inAppUpdateRoot = (MaterialCardView) rootView;

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      return new ViewInAppUpdateCardBinding((MaterialCardView) rootView, description, endIcon,
          inAppUpdateRoot, progressIndicator, progressLabel);
    }
    // Only reached via a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
