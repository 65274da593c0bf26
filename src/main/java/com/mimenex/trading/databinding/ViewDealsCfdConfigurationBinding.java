/*
 * Wraps the deal options layout: two rows, each a linear layout holding a label and a value text,
 * one row for the asset and one for the investment. The inflate methods load the layout and call
 * bind. bind finds six children by id and casts the root partway through the sequence. The first
 * absent child ends bind with an error naming it. Otherwise bind returns fixed typed references
 * for callers to fill with the chosen asset and amount.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDealsCfdConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetsLabel;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final TextView assetsName;

  /**
   * Same object as rootView, from the cast of the root inside bind.
   */
  @NonNull
  public final LinearLayout cfdDealOptionsRoot;

  @NonNull
  public final TextView investmentLabel;

  @NonNull
  public final LinearLayout investmentLayout;

  @NonNull
  public final TextView investmentValue;

  private ViewDealsCfdConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assetsLabel, @NonNull LinearLayout assetsLayout,
      @NonNull TextView assetsName, @NonNull LinearLayout cfdDealOptionsRoot,
      @NonNull TextView investmentLabel, @NonNull LinearLayout investmentLayout,
      @NonNull TextView investmentValue) {
    this.rootView = rootView;
    this.assetsLabel = assetsLabel;
    this.assetsLayout = assetsLayout;
    this.assetsName = assetsName;
    this.cfdDealOptionsRoot = cfdDealOptionsRoot;
    this.investmentLabel = investmentLabel;
    this.investmentLayout = investmentLayout;
    this.investmentValue = investmentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealsCfdConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view. The caller adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealsCfdConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root and not parent, with parent used only for
    // layout params. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_deals_cfd_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealsCfdConfigurationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The asset lookups run before the root cast. Each assigns id first so a break reports the
      // right view.
      id = R.id.assetsLabel;
      TextView assetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (assetsLabel == null) {
        break missingId;
      }

      id = R.id.assetsLayout;
      LinearLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.assetsName;
      TextView assetsName = ViewBindings.findChildViewById(rootView, id);
      if (assetsName == null) {
        break missingId;
      }

      // The root is cast only after the three asset views are found. A root of another type with
      // those three present therefore throws ClassCastException here, and the investment lookups
      // never run.
      LinearLayout cfdDealOptionsRoot = (LinearLayout) rootView;

      id = R.id.investmentLabel;
      TextView investmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (investmentLabel == null) {
        break missingId;
      }

      // The generic result is cast on assignment. A view with this id but not a LinearLayout
      // throws ClassCastException rather than the missing-id error.
      id = R.id.investmentLayout;
      LinearLayout investmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (investmentLayout == null) {
        break missingId;
      }

      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root is cast again for the rootView
      // field.
      return new ViewDealsCfdConfigurationBinding((LinearLayout) rootView, assetsLabel,
          assetsLayout, assetsName, cfdDealOptionsRoot, investmentLabel, investmentLayout,
          investmentValue);
    }
    // For example, if investmentLabel is absent, id still holds R.id.investmentLabel and the
    // message ends in id/investmentLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
