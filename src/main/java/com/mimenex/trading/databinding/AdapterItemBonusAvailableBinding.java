/*
 * Binds the adapter_item_bonus_available layout, a CardView that offers a bonus through an action
 * ProgressButton, an info button, description tiles, an image, a name, a progress bar with its
 * text and container, and a time-limited container. bind walks the children in a fixed order, one
 * id lookup per field, and throws naming the first absent view. Only when all ten lookups succeed
 * does it call the private constructor, passing the root as both rootView and
 * availableBonusItemRoot. The inflate overloads create the layout and end in bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemBonusAvailableBinding implements ViewBinding {
  /**
   * The same CardView as availableBonusItemRoot; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final CardView availableBonusItemRoot;

  @NonNull
  public final DescriptionTextTiles bonusDescription;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final ImageButton bonusInfoButton;

  /**
   * A ConstraintLayout found by id below the card, distinct from the card root itself.
   */
  @NonNull
  public final ConstraintLayout bonusLayout;

  @NonNull
  public final TextView bonusName;

  @NonNull
  public final ProgressBar bonusProgressBar;

  @NonNull
  public final FrameLayout bonusProgressContainer;

  @NonNull
  public final TextView bonusProgressText;

  @NonNull
  public final FrameLayout bonusTimeLimitedContainer;

  private AdapterItemBonusAvailableBinding(@NonNull CardView rootView,
      @NonNull ProgressButton actionButton, @NonNull CardView availableBonusItemRoot,
      @NonNull DescriptionTextTiles bonusDescription, @NonNull ImageView bonusImage,
      @NonNull ImageButton bonusInfoButton, @NonNull ConstraintLayout bonusLayout,
      @NonNull TextView bonusName, @NonNull ProgressBar bonusProgressBar,
      @NonNull FrameLayout bonusProgressContainer, @NonNull TextView bonusProgressText,
      @NonNull FrameLayout bonusTimeLimitedContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.availableBonusItemRoot = availableBonusItemRoot;
    this.bonusDescription = bonusDescription;
    this.bonusImage = bonusImage;
    this.bonusInfoButton = bonusInfoButton;
    this.bonusLayout = bonusLayout;
    this.bonusName = bonusName;
    this.bonusProgressBar = bonusProgressBar;
    this.bonusProgressContainer = bonusProgressContainer;
    this.bonusProgressText = bonusProgressText;
    this.bonusTimeLimitedContainer = bonusTimeLimitedContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBonusAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the new card has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBonusAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated card rather than the parent because attachToRoot is false, and parent
    // only supplies layout params. addView runs only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_item_bonus_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBonusAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, not after, which is what lets the code after the block
      // report the right view.
      id = R.id.actionButton;
      ProgressButton actionButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup; sitting between lookups, it leaves id unchanged,
      // still R.id.actionButton here.
      CardView availableBonusItemRoot = (CardView) rootView;

      id = R.id.bonusDescription;
      DescriptionTextTiles bonusDescription = (DescriptionTextTiles) ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      id = R.id.bonusImage;
      ImageView bonusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonusInfoButton;
      ImageButton bonusInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoButton == null) {
        break missingId;
      }

      id = R.id.bonusLayout;
      ConstraintLayout bonusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.bonusName;
      TextView bonusName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusName == null) {
        break missingId;
      }

      id = R.id.bonusProgressBar;
      // The progress bar, its container and its text are three separate lookups; any one of them
      // being absent stops binding.
      ProgressBar bonusProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bonusProgressBar == null) {
        break missingId;
      }

      id = R.id.bonusProgressContainer;
      FrameLayout bonusProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusProgressContainer == null) {
        break missingId;
      }

      id = R.id.bonusProgressText;
      TextView bonusProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusProgressText == null) {
        break missingId;
      }

      id = R.id.bonusTimeLimitedContainer;
      // Last lookup; getting past it means every local is non-null, matching the @NonNull marks on
      // the fields.
      FrameLayout bonusTimeLimitedContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusTimeLimitedContainer == null) {
        break missingId;
      }

      return new AdapterItemBonusAvailableBinding((CardView) rootView, actionButton,
          availableBonusItemRoot, bonusDescription, bonusImage, bonusInfoButton, bonusLayout,
          bonusName, bonusProgressBar, bonusProgressContainer, bonusProgressText,
          bonusTimeLimitedContainer);
    }
    // Example: if only bonusProgressText is absent, the lookups through bonusProgressContainer
    // succeed, the block is left with id set to R.id.bonusProgressText, and
    // bonusTimeLimitedContainer is never searched; getResourceName then gives the full name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
