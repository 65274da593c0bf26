/*
 * Binds the adapter_item_bonus_active_risk_free_trades layout, a CardView showing a bonus icon
 * container, image, name, progress text, deal count and an included progress bar block. Creation
 * goes either through inflate, which feeds the new root to bind, or through bind called directly
 * on an existing root. bind finds each child by id, stops at the first missing one with an
 * exception naming it, wraps the included block in a ViewRiskFreeTradesProgressBarBinding and
 * hands everything to the private constructor.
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
import androidx.cardview.widget.CardView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemBonusActiveRiskFreeTradesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout activeBonusIconContainer;

  @NonNull
  public final CardView activeFreeDealsItemRoot;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final TextView bonusName;

  @NonNull
  public final TextView bonusProgressText;

  @NonNull
  public final TextView dealsCount;

  /**
   * A binding object for the included block, built from the view found under R.id.progressBar, not
   * the view itself.
   */
  @NonNull
  public final ViewRiskFreeTradesProgressBarBinding progressBar;

  private AdapterItemBonusActiveRiskFreeTradesBinding(@NonNull CardView rootView,
      @NonNull FrameLayout activeBonusIconContainer, @NonNull CardView activeFreeDealsItemRoot,
      @NonNull ImageView bonusImage, @NonNull TextView bonusName,
      @NonNull TextView bonusProgressText, @NonNull TextView dealsCount,
      @NonNull ViewRiskFreeTradesProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.activeBonusIconContainer = activeBonusIconContainer;
    this.activeFreeDealsItemRoot = activeFreeDealsItemRoot;
    this.bonusImage = bonusImage;
    this.bonusName = bonusName;
    this.bonusProgressText = bonusProgressText;
    this.dealsCount = dealsCount;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBonusActiveRiskFreeTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBonusActiveRiskFreeTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; with true it would return
    // the parent and bind would search the wrong view. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_item_bonus_active_risk_free_trades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBonusActiveRiskFreeTradesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeBonusIconContainer;
      // A different widget class under this id throws ClassCastException, not the missing-view
      // exception.
      FrameLayout activeBonusIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (activeBonusIconContainer == null) {
        break missingId;
      }

      // The CardView root doubles as activeFreeDealsItemRoot; a root of any other class fails this
      // cast.
      CardView activeFreeDealsItemRoot = (CardView) rootView;

      id = R.id.bonusImage;
      ImageView bonusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonusName;
      TextView bonusName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusName == null) {
        break missingId;
      }

      id = R.id.bonusProgressText;
      TextView bonusProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusProgressText == null) {
        break missingId;
      }

      id = R.id.dealsCount;
      TextView dealsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealsCount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Built only after progressBar is known to be non-null, so the nested bind never receives
      // null from here.
      ViewRiskFreeTradesProgressBarBinding binding_progressBar = ViewRiskFreeTradesProgressBarBinding.bind(progressBar);

      return new AdapterItemBonusActiveRiskFreeTradesBinding((CardView) rootView,
          activeBonusIconContainer, activeFreeDealsItemRoot, bonusImage, bonusName,
          bonusProgressText, dealsCount, binding_progressBar);
    }
    // Lookups run in field order, so with both dealsCount and progressBar absent the message names
    // dealsCount, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
