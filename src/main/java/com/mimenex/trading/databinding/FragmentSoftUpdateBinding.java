/*
 * Binds the soft-update layout, a ClosableLayout root holding an app name TextView, a
 * ScalableButton, a description TextView and an ImageView. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up the four children in a fixed order, casts the root
 * only after all of them are found, and builds the binding through the private constructor.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSoftUpdateBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final TextView updateAppName;

  @NonNull
  public final ScalableButton updateButton;

  @NonNull
  public final TextView updateDescription;

  @NonNull
  public final ImageView updateLogo;

  @NonNull
  public final ClosableLayout updateRoot;

  @NonNull
  public static FragmentSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentSoftUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout parameters; addView attaches afterwards, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_soft_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ClosableLayout getRootView() {
    return rootView;
  }

  private FragmentSoftUpdateBinding(@NonNull ClosableLayout rootView,
      @NonNull TextView updateAppName, @NonNull ScalableButton updateButton,
      @NonNull TextView updateDescription, @NonNull ImageView updateLogo,
      @NonNull ClosableLayout updateRoot) {
    this.rootView = rootView;
    this.updateAppName = updateAppName;
    this.updateButton = updateButton;
    this.updateDescription = updateDescription;
    this.updateLogo = updateLogo;
    this.updateRoot = updateRoot;
  }

  @NonNull
  public static FragmentSoftUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order updateAppName, updateButton, updateDescription, updateLogo. With
    // both updateButton and updateLogo absent, the break happens at updateButton and only that id
    // is reported.
    missingId: {
      id = R.id.updateAppName;
      TextView updateAppName = ViewBindings.findChildViewById(rootView, id);
      if (updateAppName == null) {
        break missingId;
      }

      id = R.id.updateButton;
      ScalableButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateDescription;
      TextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      id = R.id.updateLogo;
      ImageView updateLogo = ViewBindings.findChildViewById(rootView, id);
      if (updateLogo == null) {
        break missingId;
      }

      // All four children are found before this cast, so a root that is not a ClosableLayout fails
      // here with ClassCastException and not with the missing-view error.
      ClosableLayout updateRoot = (ClosableLayout) rootView;

      // rootView and updateRoot refer to the same ClosableLayout.
      return new FragmentSoftUpdateBinding((ClosableLayout) rootView, updateAppName, updateButton,
          updateDescription, updateLogo, updateRoot);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.mimenex.trading:id/updateLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
