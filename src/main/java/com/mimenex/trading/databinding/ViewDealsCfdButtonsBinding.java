/*
 * Wraps the deal button row: a linear root holding a card button with its text, a trend layout and
 * up and down image buttons. Either inflate method loads the layout and passes the root to bind.
 * bind casts the root, then looks up five children by id in declaration order, stopping with an
 * error at the first absent one. The resulting binding keeps those references unchanged for
 * callers, for example to attach click listeners.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDealsCfdButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the one root view for both fields.
   */
  @NonNull
  public final LinearLayout cfdDealButtonRoot;

  @NonNull
  public final MaterialCardView createCfdDealButton;

  @NonNull
  public final TextView createCfdCytaZo;

  @NonNull
  public final ImageButton trendDownButton;

  @NonNull
  public final LinearLayout trendLayout;

  @NonNull
  public final ImageButton trendUpButton;

  private ViewDealsCfdButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cfdDealButtonRoot, @NonNull MaterialCardView createCfdDealButton,
      @NonNull TextView createCfdCytaZo, @NonNull ImageButton trendDownButton,
      @NonNull LinearLayout trendLayout, @NonNull ImageButton trendUpButton) {
    this.rootView = rootView;
    this.cfdDealButtonRoot = cfdDealButtonRoot;
    this.createCfdDealButton = createCfdDealButton;
    this.createCfdCytaZo = createCfdCytaZo;
    this.trendDownButton = trendDownButton;
    this.trendLayout = trendLayout;
    this.trendUpButton = trendUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealsCfdButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealsCfdButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, while still generating
    // layout params from parent. Attachment is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_deals_cfd_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealsCfdButtonsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException for a root that is not a LinearLayout, before the id checks
      // begin.
      LinearLayout cfdDealButtonRoot = (LinearLayout) rootView;

      // Lookups follow this order, so when several children are absent the error names the first
      // one here. A view with the right id but the wrong type throws ClassCastException on
      // assignment instead.
      id = R.id.createCfdDealButton;
      MaterialCardView createCfdDealButton = ViewBindings.findChildViewById(rootView, id);
      if (createCfdDealButton == null) {
        break missingId;
      }

      id = R.id.createCfdCytaZo;
      TextView createCfdCytaZo = ViewBindings.findChildViewById(rootView, id);
      if (createCfdCytaZo == null) {
        break missingId;
      }

      id = R.id.trendDownButton;
      ImageButton trendDownButton = ViewBindings.findChildViewById(rootView, id);
      if (trendDownButton == null) {
        break missingId;
      }

      id = R.id.trendLayout;
      LinearLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendLayout == null) {
        break missingId;
      }

      id = R.id.trendUpButton;
      // findChildViewById searches every descendant of the root, so how deeply a view is nested in
      // the layout does not matter.
      ImageButton trendUpButton = ViewBindings.findChildViewById(rootView, id);
      if (trendUpButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root is cast again for the rootView
      // field.
      return new ViewDealsCfdButtonsBinding((LinearLayout) rootView, cfdDealButtonRoot,
          createCfdDealButton, createCfdCytaZo, trendDownButton, trendLayout, trendUpButton);
    }
    // id holds the last id tried, which is the absent one. For example, a missing trendLayout
    // gives a message ending in id/trendLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
