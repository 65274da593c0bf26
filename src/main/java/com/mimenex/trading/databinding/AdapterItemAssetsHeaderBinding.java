/*
 * Binds the adapter_item_assets_header layout, a ConstraintLayout holding a header text, an icon
 * and a separator, to typed fields. The inflate overloads create the layout and pass its root to
 * bind, which checks each required child by id and throws naming the first one absent before the
 * private constructor stores them.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemAssetsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout assetsHeaderRoot;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  private AdapterItemAssetsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetsHeaderRoot, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull View separator) {
    this.rootView = rootView;
    this.assetsHeaderRoot = assetsHeaderRoot;
    this.header = header;
    this.icon = icon;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAssetsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAssetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent is
    // still used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_assets_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAssetsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup because the root needs no search; the cast throws if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout assetsHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View with no cast, so any widget class under this id binds.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new AdapterItemAssetsHeaderBinding((ConstraintLayout) rootView, assetsHeaderRoot,
          header, icon, separator);
    }
    // If header and icon are found but separator is not, id equals R.id.separator here and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
