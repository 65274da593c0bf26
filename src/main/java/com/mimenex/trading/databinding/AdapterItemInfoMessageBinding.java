/*
 * Binds the adapter_item_info_message layout, a MaterialCardView holding one message TextView,
 * into final fields. inflate inflates without attaching, attaches on request and calls bind, which
 * casts the root and requires infoMessageText.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemInfoMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same card as rootView and the value getRoot returns.
   */
  @NonNull
  public final MaterialCardView infoMessageRoot;

  @NonNull
  public final TextView infoMessageText;

  private AdapterItemInfoMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView infoMessageRoot, @NonNull TextView infoMessageText) {
    this.rootView = rootView;
    this.infoMessageRoot = infoMessageRoot;
    this.infoMessageText = infoMessageText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The inflater never attaches, so addView below is the
    // single attach point and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInfoMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before the text view
      // is looked up.
      MaterialCardView infoMessageRoot = (MaterialCardView) rootView;

      id = R.id.infoMessageText;
      TextView infoMessageText = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageText == null) {
        break missingId;
      }

      return new AdapterItemInfoMessageBinding((MaterialCardView) rootView, infoMessageRoot,
          infoMessageText);
    }
    // Only a missing infoMessageText reaches this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
