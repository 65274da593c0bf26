/*
 * Binds a menu row with a title and a description label. bind casts the root, then looks up the
 * badge and icon image views and the label and title text views by id, keeping them all in a
 * holder with final fields. inflate creates the row from its layout and passes the root to bind.
 * getRoot hands back that same root for adding to a list. A missing child makes bind throw a
 * NullPointerException naming the absent id.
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

public final class AdapterItemMenuWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuDescriptionItemRoot;

  @NonNull
  public final ImageView menuItemBadge;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public static AdapterItemMenuWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMenuWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_menu_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterItemMenuWithDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuDescriptionItemRoot, @NonNull ImageView menuItemBadge,
      @NonNull ImageView menuItemIcon, @NonNull TextView menuLabel,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuDescriptionItemRoot = menuDescriptionItemRoot;
    this.menuItemBadge = menuItemBadge;
    this.menuItemIcon = menuItemIcon;
    this.menuLabel = menuLabel;
    this.menuTitle = menuTitle;
  }

  @NonNull
  public static AdapterItemMenuWithDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every break below comes after id is set, so the error path always has the id of the lookup
    // that failed.
    missingId: {
      // Unlike the other bindings' order, this cast runs before any lookup. A root that is not a
      // LinearLayout therefore fails with ClassCastException before any child is checked.
      LinearLayout menuDescriptionItemRoot = (LinearLayout) rootView;

      id = R.id.menuItemBadge;
      ImageView menuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadge == null) {
        break missingId;
      }

      id = R.id.menuItemIcon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menuLabel;
      TextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new AdapterItemMenuWithDescriptionBinding((LinearLayout) rootView,
          menuDescriptionItemRoot, menuItemBadge, menuItemIcon, menuLabel, menuTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. With menuLabel
    // and menuTitle both missing, menuLabel is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
