/*
 * Binds the views of a selection list item: a card holding one label. inflate builds the card from
 * its layout and calls bind. bind finds the label or throws a NullPointerException naming its id.
 * selectionRoot and getRoot return the same card object.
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

public final class AdapterItemSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView selectionRoot;

  private AdapterItemSelectionBinding(@NonNull MaterialCardView rootView, @NonNull TextView label,
      @NonNull MaterialCardView selectionRoot) {
    this.rootView = rootView;
    this.label = label;
    this.selectionRoot = selectionRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.adapter_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label is the only lookup, so any exit from this block reports R.id.label.
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root itself is the card, so no lookup is needed. A root of another type throws a
      // ClassCastException.
      MaterialCardView selectionRoot = (MaterialCardView) rootView;

      return new AdapterItemSelectionBinding((MaterialCardView) rootView, label, selectionRoot);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
