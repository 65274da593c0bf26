/*
 * Binds the views of a profile menu row: a LinearLayout root holding an icon, a title, a
 * description and a notificationCount text. inflate builds the row from its layout and hands it to
 * bind. bind looks up the four children by id and throws a NullPointerException naming the first
 * one absent. menuItemRoot and getRoot return the same LinearLayout, because both are set from the
 * root view.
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

public final class AdapterItemProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout menuItemRoot;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final TextView title;

  private AdapterItemProfileMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull LinearLayout menuItemRoot,
      @NonNull TextView notificationCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.menuItemRoot = menuItemRoot;
    this.notificationCount = notificationCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row, so the addView call below is the only place
    // the row joins its parent.
    View root = inflater.inflate(R.layout.adapter_item_profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemProfileMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order description, icon, notificationCount, title. When several views are
    // missing, only the earliest in this order is reported. For example, with both icon and title
    // absent, the message names icon.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between lookups but sets no id, so it cannot reach the missing-id message.
      // A root that is not a LinearLayout throws a ClassCastException instead.
      LinearLayout menuItemRoot = (LinearLayout) rootView;

      id = R.id.notificationCount;
      TextView notificationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemProfileMenuItemBinding((LinearLayout) rootView, description, icon, menuItemRoot, notificationCount, title);
    }
    // id holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
