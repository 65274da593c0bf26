/*
 * Binds the view_social_deal_label_up layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up five child views by id and stores them with the root. The
 * root LinearLayout is kept twice, privately for getRoot and publicly as socialCytaZoUpRoot, so
 * both refer to the same object. A binding is only built when every child is found; otherwise bind
 * throws.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSocialCytaZoUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView dealAmountLabel;

  @NonNull
  public final View pointView;

  @NonNull
  public final LinearLayout scaleLayout;

  @NonNull
  public final View smallView;

  @NonNull
  public final LinearLayout socialCytaZoUpRoot;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private ViewSocialCytaZoUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView dealAmountLabel, @NonNull View pointView,
      @NonNull LinearLayout scaleLayout, @NonNull View smallView,
      @NonNull LinearLayout socialCytaZoUpRoot) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.dealAmountLabel = dealAmountLabel;
    this.pointView = pointView;
    this.scaleLayout = scaleLayout;
    this.smallView = smallView;
    this.socialCytaZoUpRoot = socialCytaZoUpRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialCytaZoUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached and without parent layout params; the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialCytaZoUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and addView does
    // the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_social_deal_label_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialCytaZoUpBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.dealAmountLabel;
      TextView dealAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealAmountLabel == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.scaleLayout;
      LinearLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.smallView;
      View smallView = ViewBindings.findChildViewById(rootView, id);
      if (smallView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and here it runs
      // only after all five lookups have succeeded.
      LinearLayout socialCytaZoUpRoot = (LinearLayout) rootView;

      return new ViewSocialCytaZoUpBinding((LinearLayout) rootView, arrowView, dealAmountLabel,
          pointView, scaleLayout, smallView, socialCytaZoUpRoot);
    }
    // id still holds the last id tried: if arrowView and dealAmountLabel are found but pointView
    // is not, the message names the pointView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
