/*
 * Wraps one inflated fragment_cashier_coupon view tree and gives typed references to its activate
 * button, coupon field and container, two labels and information card. inflate builds the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and constructs the
 * object only after all of them are found, so a caller gets either every reference filled or an
 * exception. The root must be a LinearLayout.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class FragmentCashierCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton activateButton;

  @NonNull
  public final LinearLayout cashierCouponRoot;

  @NonNull
  public final TextInputEditText coupon;

  @NonNull
  public final TextInputLayout couponContainer;

  @NonNull
  public final TextView couponDescriptionLabel;

  @NonNull
  public final MaterialCardView couponInformationLayout;

  @NonNull
  public final TextView couponPercentLabel;

  private FragmentCashierCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton activateButton, @NonNull LinearLayout cashierCouponRoot,
      @NonNull TextInputEditText coupon, @NonNull TextInputLayout couponContainer,
      @NonNull TextView couponDescriptionLabel, @NonNull MaterialCardView couponInformationLayout,
      @NonNull TextView couponPercentLabel) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.cashierCouponRoot = cashierCouponRoot;
    this.coupon = coupon;
    this.couponContainer = couponContainer;
    this.couponDescriptionLabel = couponDescriptionLabel;
    this.couponInformationLayout = couponInformationLayout;
    this.couponPercentLabel = couponPercentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: parent, if given, only supplies layout
    // params, and attaching happens through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cashier_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws when the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCashierCouponBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.activateButton;
      ProgressButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      // The root itself stands for cashierCouponRoot, so it is cast instead of looked up. A root
      // of another type throws ClassCastException here, after activateButton was already found.
      LinearLayout cashierCouponRoot = (LinearLayout) rootView;

      id = R.id.coupon;
      TextInputEditText coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      TextInputLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponDescriptionLabel;
      TextView couponDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.couponInformationLayout;
      MaterialCardView couponInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInformationLayout == null) {
        break missingId;
      }

      id = R.id.couponPercentLabel;
      TextView couponPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponPercentLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentCashierCouponBinding((LinearLayout) rootView, activateButton,
          cashierCouponRoot, coupon, couponContainer, couponDescriptionLabel,
          couponInformationLayout, couponPercentLabel);
    }
    // Reached only through a break, with id still holding the failed lookup. If coupon is absent,
    // id equals R.id.coupon and the message ends with its name in package:id/coupon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
