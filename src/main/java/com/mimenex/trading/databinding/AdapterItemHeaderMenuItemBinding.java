/*
 * Binds the header menu item. The root FrameLayout must contain a TextView with id header, and
 * menuItemRoot is the root itself. inflate builds adapter_item_header_menu_item and then delegates
 * to bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemHeaderMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout menuItemRoot;

  private AdapterItemHeaderMenuItemBinding(@NonNull FrameLayout rootView, @NonNull TextView header,
      @NonNull FrameLayout menuItemRoot) {
    this.rootView = rootView;
    this.header = header;
    this.menuItemRoot = menuItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the FrameLayout rather than the parent.
    // The FrameLayout is attached by hand only when asked.
    View root = inflater.inflate(R.layout.adapter_item_header_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHeaderMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is looked up before the root cast. A layout without it reports the missing id even
      // if its root is not a FrameLayout.
      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      FrameLayout menuItemRoot = (FrameLayout) rootView;

      // rootView and menuItemRoot are the same object, passed twice.
      return new AdapterItemHeaderMenuItemBinding((FrameLayout) rootView, header, menuItemRoot);
    }
    // id still holds R.id.header here, the only lookup, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
