/*
 * Binds the paywall layout: a FrameLayout root containing a NestedScrollView, an ImageView, a
 * description text and two ScalableButtons, depositButton and goToMainAppButton. The inflate
 * overloads inflate the layout and defer to bind. bind finds the five children by id in the order
 * depositButton, description, goToMainAppButton, image, scrollView, and throws on the first one
 * missing. A returned binding holds final references into that one view tree.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGoToMainAppPaywallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScalableButton depositButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScalableButton goToMainAppButton;

  /**
   * Not a child: this is the root FrameLayout again, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout goToMainAppPaywallRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentGoToMainAppPaywallBinding(@NonNull FrameLayout rootView,
      @NonNull ScalableButton depositButton, @NonNull TextView description,
      @NonNull ScalableButton goToMainAppButton, @NonNull FrameLayout goToMainAppPaywallRoot,
      @NonNull ImageView image, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.description = description;
    this.goToMainAppButton = goToMainAppButton;
    this.goToMainAppPaywallRoot = goToMainAppPaywallRoot;
    this.image = image;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoToMainAppPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to apply, and attaching is off, so the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoToMainAppPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_go_to_main_app_paywall, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent even though the
      // parameter is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoToMainAppPaywallBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.depositButton;
      ScalableButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goToMainAppButton;
      ScalableButton goToMainAppButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMainAppButton == null) {
        break missingId;
      }

      // Set from the cast root between the goToMainAppButton and image lookups; as the root it
      // needs no search.
      FrameLayout goToMainAppPaywallRoot = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: if depositButton through image are found but scrollView is not, id is
      // R.id.scrollView at the break and the message names scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentGoToMainAppPaywallBinding((FrameLayout) rootView, depositButton,
          description, goToMainAppButton, goToMainAppPaywallRoot, image, scrollView);
    }
    // Thrown as NullPointerException, so a layout missing a required id fails when bind runs
    // rather than later when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
