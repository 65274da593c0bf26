/*
 * Binds the transaction detail header layout: an icon ImageView, its background view and a
 * DescriptionTextTiles field named type, under a ConstraintLayout root. inflate creates the layout
 * and hands it to bind, which looks up each required child and throws with the resource name of
 * the first one it cannot find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTransactionDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconBackground;

  /**
   * Same ConstraintLayout as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout transactionDetailHeaderRoot;

  @NonNull
  public final DescriptionTextTiles type;

  @NonNull
  public static ViewTransactionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_transaction_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewTransactionDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull View iconBackground,
      @NonNull ConstraintLayout transactionDetailHeaderRoot, @NonNull DescriptionTextTiles type) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.transactionDetailHeaderRoot = transactionDetailHeaderRoot;
    this.type = type;
  }

  @NonNull
  public static ViewTransactionDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // The root is cast before the type lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when type is also missing.
      ConstraintLayout transactionDetailHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.type;
      DescriptionTextTiles type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ViewTransactionDetailHeaderBinding((ConstraintLayout) rootView, icon, iconBackground, transactionDetailHeaderRoot, type);
    }
    // Reached only after a break; id then holds the first absent child, e.g. R.id.type when icon
    // and iconBackground were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
