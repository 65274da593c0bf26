/*
 * Binds the social-auth currency input layout, a LinearLayout root holding a ProgressButton, a
 * RecyclerView and a Toolbar. Both inflate overloads inflate the layout and delegate to bind,
 * which looks the children up one at a time. bind casts the root partway through, between the
 * recyclerView and toolbar lookups, and passes everything to the private constructor once all
 * lookups succeed.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialAuthCurrencyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout socialAuthCurrencyInputRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static FragmentSocialAuthCurrencyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentSocialAuthCurrencyInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_social_auth_currency_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private FragmentSocialAuthCurrencyInputBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton continueButton, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout socialAuthCurrencyInputRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.recyclerView = recyclerView;
    this.socialAuthCurrencyInputRoot = socialAuthCurrencyInputRoot;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSocialAuthCurrencyInputBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being looked up, so a null result leaves the block with the right id for
    // the message. For example, with recyclerView and toolbar both absent, the break happens at
    // recyclerView and that id is reported.
    missingId: {
      id = R.id.continueButton;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the toolbar is also missing.
      LinearLayout socialAuthCurrencyInputRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and socialAuthCurrencyInputRoot are the same object.
      return new FragmentSocialAuthCurrencyInputBinding((LinearLayout) rootView, continueButton,
          recyclerView, socialAuthCurrencyInputRoot, toolbar);
    }
    // getResourceName yields "package:type/entry", for example "com.mimenex.trading:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
