/*
 * Binds the views of the view_social_deal_label_down layout, whose LinearLayout root holds an
 * arrow image, a text label, two plain views and an inner LinearLayout. inflate creates that
 * layout and passes the root to bind. bind looks up the five children in a fixed order and returns
 * a binding with all fields final only when every child exists. The first absent child ends in a
 * NullPointerException naming its resource, and a child of the wrong type ends in a
 * ClassCastException.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSocialCytaZoDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView dealAmountLabel;

  /**
   * Typed only as View, so no cast can fail for this field or for smallView; any view type with
   * the id is accepted.
   */
  @NonNull
  public final View pointView;

  @NonNull
  public final LinearLayout scaleLayout;

  @NonNull
  public final View smallView;

  /**
   * The same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout socialCytaZoDownRoot;

  private ViewSocialCytaZoDownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView dealAmountLabel, @NonNull View pointView,
      @NonNull LinearLayout scaleLayout, @NonNull View smallView,
      @NonNull LinearLayout socialCytaZoDownRoot) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.dealAmountLabel = dealAmountLabel;
    this.pointView = pointView;
    this.scaleLayout = scaleLayout;
    this.smallView = smallView;
    this.socialCytaZoDownRoot = socialCytaZoDownRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialCytaZoDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no layout params made for a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build suitable layout params without
   * attaching. If attachToParent is true, parent must be non-null or addView throws before bind
   * runs.
   */
  @NonNull
  public static ViewSocialCytaZoDownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_social_deal_label_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialCytaZoDownBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order arrowView, dealAmountLabel, pointView, scaleLayout, smallView,
      // and stop at the first miss. If both dealAmountLabel and smallView are absent, only
      // dealAmountLabel is reported.
      id = R.id.arrowView;
      ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.dealAmountLabel;
      TextView dealAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealAmountLabel == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.scaleLayout;
      LinearLayout scaleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.smallView;
      View smallView = ViewBindings.findChildViewById(rootView, id);
      if (smallView == null) {
        break missingId;
      }

      // This is the root itself, so it has no null check. socialCytaZoDownRoot and getRoot()
      // return the same LinearLayout.
      LinearLayout socialCytaZoDownRoot = (LinearLayout) rootView;

      // Runs only when all five lookups succeeded. The root is passed as both rootView and
      // socialCytaZoDownRoot.
      return new ViewSocialCytaZoDownBinding((LinearLayout) rootView, arrowView, dealAmountLabel,
          pointView, scaleLayout, smallView, socialCytaZoDownRoot);
    }
    // id still holds the lookup that broke out, and getResourceName supplies its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
