/*
 * Wraps the bottom sheet header layout: a ConstraintLayout root with back and close image buttons,
 * a divider view, a title text and a leading Space. Creation goes through inflate, which delegates
 * to bind, or through bind alone on an existing view. bind resolves the children in declaration
 * order and throws at the first one it does not find. The binding is built only when all five are
 * present. The root is exposed twice, as sheetHeaderRoot and through getRoot, and both refer to
 * the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;

public final class ViewBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backView;

  @NonNull
  public final ImageButton closeView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout sheetHeaderRoot;

  @NonNull
  public final Space startMargin;

  private ViewBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backView, @NonNull ImageButton closeView, @NonNull View headerDivider,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout sheetHeaderRoot,
      @NonNull Space startMargin) {
    this.rootView = rootView;
    this.backView = backView;
    this.closeView = closeView;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.sheetHeaderRoot = sheetHeaderRoot;
    this.startMargin = startMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The call inflates with attach false, so it returns the layout root rather than the parent.
    // Passing the parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.view_bottom_sheet_header, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id before searching, so on a break the throw below reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.backView;
      ImageButton backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageButton closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root cast sits after the first four lookups, so any of those four missing children is
      // reported before the root's type is checked.
      ConstraintLayout sheetHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.startMargin;
      Space startMargin = ViewBindings.findChildViewById(rootView, id);
      if (startMargin == null) {
        break missingId;
      }

      return new ViewBottomSheetHeaderBinding((ConstraintLayout) rootView, backView, closeView,
          headerDivider, headerTitle, sheetHeaderRoot, startMargin);
    }
    // The resource name gives a readable identifier for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
