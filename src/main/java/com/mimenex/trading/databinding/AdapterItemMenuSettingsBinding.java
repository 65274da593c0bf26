/*
 * Binds a settings menu row. bind finds the description and title text views and the badge and
 * icon image views under the root. It keeps them in a holder with final fields, together with the
 * root, which also fills menuSettingsItemRoot. inflate builds the row from its layout and
 * delegates to bind, so every holder passes the same checks. A missing child stops construction
 * with a NullPointerException naming its id.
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

public final class AdapterItemMenuSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView menuItemBadge;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final LinearLayout menuSettingsItemRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public static AdapterItemMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_menu_settings, parent, false);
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

  private AdapterItemMenuSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView menuItemBadge,
      @NonNull ImageView menuItemIcon, @NonNull LinearLayout menuSettingsItemRoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.menuItemBadge = menuItemBadge;
    this.menuItemIcon = menuItemIcon;
    this.menuSettingsItemRoot = menuSettingsItemRoot;
    this.title = title;
  }

  @NonNull
  public static AdapterItemMenuSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run description, menuItemBadge, menuItemIcon, title, and the first null ends the
    // search. With menuItemIcon and title both absent, for instance, the error names menuItemIcon.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      // This cast runs only after the first three lookups succeed. So a root that is not a
      // LinearLayout still reports a missing child first if one of those children is absent.
      LinearLayout menuSettingsItemRoot = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so none of the public fields is null.
      return new AdapterItemMenuSettingsBinding((LinearLayout) rootView, description,
          menuItemBadge, menuItemIcon, menuSettingsItemRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
