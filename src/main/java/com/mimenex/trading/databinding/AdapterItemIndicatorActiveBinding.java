/*
 * Binds the adapter_item_indicator_active layout into final fields: a LinearLayout row with an
 * icon, a DescriptionTextTiles name, and edit, remove and visibility image buttons. Callers get an
 * instance only from inflate or bind. inflate never lets the inflater attach and attaches itself
 * if asked; bind checks every child before calling the private constructor. A missing child stops
 * binding with a NullPointerException naming the first id not found, in the order edit, icon,
 * name, remove, visibility.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemIndicatorActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast in bind.
   */
  @NonNull
  public final LinearLayout activeIndicatorItemRoot;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageView indicatorIcon;

  /**
   * Typed as DescriptionTextTiles; bind casts the view found under this id to that type on
   * assignment.
   */
  @NonNull
  public final DescriptionTextTiles indicatorName;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ImageButton visibilityButton;

  private AdapterItemIndicatorActiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeIndicatorItemRoot, @NonNull ImageButton editButton,
      @NonNull ImageView indicatorIcon, @NonNull DescriptionTextTiles indicatorName,
      @NonNull ImageButton removeButton, @NonNull ImageButton visibilityButton) {
    this.rootView = rootView;
    this.activeIndicatorItemRoot = activeIndicatorItemRoot;
    this.editButton = editButton;
    this.indicatorIcon = indicatorIcon;
    this.indicatorName = indicatorName;
    this.removeButton = removeButton;
    this.visibilityButton = visibilityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemIndicatorActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemIndicatorActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent
    // throws on addView below.
    View root = inflater.inflate(R.layout.adapter_item_indicator_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemIndicatorActiveBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails before any child is
      // checked.
      LinearLayout activeIndicatorItemRoot = (LinearLayout) rootView;

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicatorName;
      // The generic lookup is cast to DescriptionTextTiles by the assignment, so a view of another
      // type under this id throws ClassCastException instead of breaking to the missing-view
      // report.
      DescriptionTextTiles indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.visibilityButton;
      ImageButton visibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (visibilityButton == null) {
        break missingId;
      }

      return new AdapterItemIndicatorActiveBinding((LinearLayout) rootView,
          activeIndicatorItemRoot, editButton, indicatorIcon, indicatorName, removeButton,
          visibilityButton);
    }
    // id holds the id of the last lookup run, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
