/*
 * Binds the adapter_item_indicator_available layout, a LinearLayout row with a badge text, an icon
 * and a name text, into final fields. inflate inflates without attaching, optionally attaches to
 * the parent, then hands off to bind. bind casts the root and checks badgeView, indicatorIcon and
 * indicatorName in that order. The first missing one is named in a NullPointerException, so each
 * returned instance holds all three children.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemIndicatorAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableIndicatorItemRoot;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorName;

  private AdapterItemIndicatorAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableIndicatorItemRoot, @NonNull TextView badgeView,
      @NonNull ImageView indicatorIcon, @NonNull TextView indicatorName) {
    this.rootView = rootView;
    this.availableIndicatorItemRoot = availableIndicatorItemRoot;
    this.badgeView = badgeView;
    this.indicatorIcon = indicatorIcon;
    this.indicatorName = indicatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemIndicatorAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemIndicatorAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false keeps layout params built for that parent, while leaving
    // the add to the branch below.
    View root = inflater.inflate(R.layout.adapter_item_indicator_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemIndicatorAvailableBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // A break out of this block skips the constructor, and id then names the lookup that failed;
    // for example, it is R.id.indicatorIcon when the badge is present but the icon is not.
    missingId: {
      LinearLayout availableIndicatorItemRoot = (LinearLayout) rootView;

      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicatorName;
      TextView indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as availableIndicatorItemRoot, so both fields
      // refer to the same LinearLayout.
      return new AdapterItemIndicatorAvailableBinding((LinearLayout) rootView,
          availableIndicatorItemRoot, badgeView, indicatorIcon, indicatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
