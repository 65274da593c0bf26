/*
 * Binds the adapter_item_bonus_active_deposit layout, a CardView with an icon container, bonus
 * image and name, a DescriptionTextTiles profit view and an included progress block. bind resolves
 * each child by id in a fixed order and, for the included block, wraps the found view in a
 * ViewProgressbarCardBinding, so callers reach its parts through bonusProgress. An absent child
 * stops the lookups with an exception naming it; otherwise the private constructor receives every
 * reference. Both inflate overloads end in bind.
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
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemBonusActiveDepositBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout activeBonusIconContainer;

  @NonNull
  public final CardView activeBonusRoot;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final TextView bonusName;

  @NonNull
  public final DescriptionTextTiles bonusProfit;

  /**
   * Holds the nested binding object rather than a View; the included block's views are reached
   * through that binding's own members.
   */
  @NonNull
  public final ViewProgressbarCardBinding bonusProgress;

  private AdapterItemBonusActiveDepositBinding(@NonNull CardView rootView,
      @NonNull FrameLayout activeBonusIconContainer, @NonNull CardView activeBonusRoot,
      @NonNull ImageView bonusImage, @NonNull TextView bonusName,
      @NonNull DescriptionTextTiles bonusProfit, @NonNull ViewProgressbarCardBinding bonusProgress) {
    this.rootView = rootView;
    this.activeBonusIconContainer = activeBonusIconContainer;
    this.activeBonusRoot = activeBonusRoot;
    this.bonusImage = bonusImage;
    this.bonusName = bonusName;
    this.bonusProfit = bonusProfit;
    this.bonusProgress = bonusProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBonusActiveDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBonusActiveDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_bonus_active_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBonusActiveDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeBonusIconContainer;
      FrameLayout activeBonusIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (activeBonusIconContainer == null) {
        break missingId;
      }

      // activeBonusRoot and rootView end up as the same CardView; the root needs no lookup because
      // it is the view bind was given.
      CardView activeBonusRoot = (CardView) rootView;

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

      id = R.id.bonusProfit;
      DescriptionTextTiles bonusProfit = (DescriptionTextTiles) ViewBindings.findChildViewById(rootView, id);
      if (bonusProfit == null) {
        break missingId;
      }

      id = R.id.bonusProgress;
      // Only presence is checked here; the found view is then handed to
      // ViewProgressbarCardBinding.bind to build the nested binding.
      View bonusProgress = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgress == null) {
        break missingId;
      }
      ViewProgressbarCardBinding binding_bonusProgress = ViewProgressbarCardBinding.bind(bonusProgress);

      // rootView is passed twice, cast once for the private root field and once as
      // activeBonusRoot.
      return new AdapterItemBonusActiveDepositBinding((CardView) rootView,
          activeBonusIconContainer, activeBonusRoot, bonusImage, bonusName, bonusProfit,
          binding_bonusProgress);
    }
    // Reached only by a break, so id holds the id whose lookup returned null, for example
    // R.id.bonusProfit when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
