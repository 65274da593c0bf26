/*
 * Binds the welcome-bonus screen, whose root is a ClosableLayout: inflate builds the tree and
 * passes it to bind, which looks up each child by id and returns them as public fields. Only some
 * children are required; bonusSale, bonusSaleTitle, bonusTitle, centerHorizontalGuideline,
 * promotionBarrier and promotionLayoutBackground are fetched without a check and may be null, so
 * callers must null-check them. The required ones are the progress button, the image, the
 * subtitle, the promotion label, the minutes, seconds and separator texts, and the vertical
 * guideline. The first absent required view ends bind with an exception naming it.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWelcomeBonusBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final ProgressButton bonusDepositButton;

  @NonNull
  public final ImageView bonusImage;

  public final TextView bonusSale;

  public final TextView bonusSaleTitle;

  @NonNull
  public final TextView bonusSubtitle;

  public final TextView bonusTitle;

  public final Guideline centerHorizontalGuideline;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  public final View promotionBarrier;

  @NonNull
  public final TextView promotionLabel;

  public final View promotionLayoutBackground;

  @NonNull
  public final TextView promotionMinutesValue;

  @NonNull
  public final TextView promotionSecondsValue;

  @NonNull
  public final TextView promotionValuesSeparator;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final ClosableLayout welcomeBonusRoot;

  /**
   * The nullable parameters line up with the fields that bind does not check.
   */
  private FragmentWelcomeBonusBinding(@NonNull ClosableLayout rootView,
      @NonNull ProgressButton bonusDepositButton, @NonNull ImageView bonusImage,
      TextView bonusSale, TextView bonusSaleTitle,
      @NonNull TextView bonusSubtitle, TextView bonusTitle,
      Guideline centerHorizontalGuideline, View promotionBarrier,
      @NonNull TextView promotionLabel, View promotionLayoutBackground,
      @NonNull TextView promotionMinutesValue, @NonNull TextView promotionSecondsValue,
      @NonNull TextView promotionValuesSeparator, @NonNull Guideline verticalGuideline,
      @NonNull ClosableLayout welcomeBonusRoot) {
    this.rootView = rootView;
    this.bonusDepositButton = bonusDepositButton;
    this.bonusImage = bonusImage;
    this.bonusSale = bonusSale;
    this.bonusSaleTitle = bonusSaleTitle;
    this.bonusSubtitle = bonusSubtitle;
    this.bonusTitle = bonusTitle;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.promotionBarrier = promotionBarrier;
    this.promotionLabel = promotionLabel;
    this.promotionLayoutBackground = promotionLayoutBackground;
    this.promotionMinutesValue = promotionMinutesValue;
    this.promotionSecondsValue = promotionSecondsValue;
    this.promotionValuesSeparator = promotionValuesSeparator;
    this.verticalGuideline = verticalGuideline;
    this.welcomeBonusRoot = welcomeBonusRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root as the layout's own root view; if the
    // inflater attached, it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_welcome_bonus, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBonusBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message;
    // optional views may stay null.
    int id;
    // Lookups run in a fixed order; a failure at bonusSubtitle means bonusDepositButton and
    // bonusImage were found and the later views were never searched.
    missingId: {
      id = R.id.bonusDepositButton;
      ProgressButton bonusDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusDepositButton == null) {
        break missingId;
      }

      id = R.id.bonusImage;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      // Optional lookup: id is updated but no break follows, so a null result is kept and passed
      // on.
      id = R.id.bonusSale;
      TextView bonusSale = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bonusSaleTitle;
      TextView bonusSaleTitle = ViewBindings.findChildViewById(rootView, id);

      // Optional lookups that overwrite id cause no wrong report, since each required lookup sets
      // id right before its own check; if bonusSubtitle is absent, id is R.id.bonusSubtitle, not
      // R.id.bonusSaleTitle.
      id = R.id.bonusSubtitle;
      TextView bonusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusSubtitle == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.centerHorizontalGuideline;
      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promotionBarrier;
      View promotionBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promotionLabel;
      TextView promotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.id.promotionLayoutBackground;
      View promotionLayoutBackground = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promotionMinutesValue;
      TextView promotionMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionMinutesValue == null) {
        break missingId;
      }

      id = R.id.promotionSecondsValue;
      TextView promotionSecondsValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionSecondsValue == null) {
        break missingId;
      }

      id = R.id.promotionValuesSeparator;
      TextView promotionValuesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (promotionValuesSeparator == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Together with the constructor argument, this gives the same root to both getRoot and
      // welcomeBonusRoot; a root of another type throws ClassCastException.
      ClosableLayout welcomeBonusRoot = (ClosableLayout) rootView;

      return new FragmentWelcomeBonusBinding((ClosableLayout) rootView, bonusDepositButton,
          bonusImage, bonusSale, bonusSaleTitle, bonusSubtitle, bonusTitle,
          centerHorizontalGuideline, promotionBarrier, promotionLabel, promotionLayoutBackground,
          promotionMinutesValue, promotionSecondsValue, promotionValuesSeparator, verticalGuideline,
          welcomeBonusRoot);
    }
    // Reached only through a break, so id holds the required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
