/*
 * Binds the fragment_cashier_blocked layout: a title, a description and an error icon under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind casts the root
 * first, then finds description, errorIcon and title in that order. It throws a
 * NullPointerException naming the first missing id, or otherwise builds the binding with all
 * fields set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCashierBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashierBlockedViewRoot;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView title;

  private FragmentCashierBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashierBlockedViewRoot, @NonNull TextView description,
      @NonNull ImageView errorIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.cashierBlockedViewRoot = cashierBlockedViewRoot;
    this.description = description;
    this.errorIcon = errorIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierBlockedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cashier_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierBlockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type fails with
      // ClassCastException before any lookup.
      LinearLayout cashierBlockedViewRoot = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCashierBlockedBinding((LinearLayout) rootView, cashierBlockedViewRoot,
          description, errorIcon, title);
    }
    // A break happens only after an id has been assigned, so id always names a looked-up view
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
