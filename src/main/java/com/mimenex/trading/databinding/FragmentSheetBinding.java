/*
 * Gives typed access to the views of the inflated sheet layout: a nested header binding, a
 * fragment container and the LinearLayout root. Both inflate overloads inflate the layout and pass
 * it to bind, which looks up each required child in turn and builds the instance through the
 * private constructor. bind also works on a view inflated elsewhere.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final FragmentContainerView sheetContent;

  @NonNull
  public final LinearLayout sheetRoot;

  @NonNull
  public static FragmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout parameters and never attaches the view;
    // addView below does that, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private FragmentSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding header, @NonNull FragmentContainerView sheetContent,
      @NonNull LinearLayout sheetRoot) {
    this.rootView = rootView;
    this.header = header;
    this.sheetContent = sheetContent;
    this.sheetRoot = sheetRoot;
  }

  @NonNull
  public static FragmentSheetBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it names the view that was missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.sheetContent;
      FragmentContainerView sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here; sheetRoot and rootView
      // hold the same object.
      LinearLayout sheetRoot = (LinearLayout) rootView;
      return new FragmentSheetBinding((LinearLayout) rootView, binding_header, sheetContent,
          sheetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
