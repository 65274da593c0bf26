/*
 * Binds the reaction button layout: a MaterialCardView root holding an icon and a text label.
 * inflate builds R.layout.view_reaction_button and calls bind, which finds icon and then label by
 * id, and casts the root only after both are found. A missing child raises a NullPointerException
 * naming its id. The card is available through getRoot and as reactionButtonRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewReactionButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView reactionButtonRoot;

  private ViewReactionButtonBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull MaterialCardView reactionButtonRoot) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.reactionButtonRoot = reactionButtonRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. addView then
    // attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_reaction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when both children exist. Throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView reactionButtonRoot = (MaterialCardView) rootView;

      return new ViewReactionButtonBinding((MaterialCardView) rootView, icon, label,
          reactionButtonRoot);
    }
    // If icon is missing, the message names icon, and label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
