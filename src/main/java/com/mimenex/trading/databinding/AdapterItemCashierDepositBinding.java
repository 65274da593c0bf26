/*
 * Gives typed access to the views of a cashier deposit item: bonus radio buttons with their value
 * labels, the deposit amount field, credited and status labels, a warning label and an included
 * lottery info section. inflate inflates the layout and passes its root to bind. bind looks up
 * each required child in a fixed order, stops at the first one missing and throws with that id's
 * resource name. The included lottery section is wrapped in its own ViewCashierLotteryInfoBinding,
 * so its inner views are reached through lotteryInfoView rather than as fields here. All fields
 * are final and set once by the private constructor.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.brironia.deposit.field.DepositAmountField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemCashierDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCouponBonusButton;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references. It is found
   * by id like any other child.
   */
  @NonNull
  public final Group bonusesInfoGroup;

  @NonNull
  public final TextView bonusesOffersCouponsLabel;

  @NonNull
  public final RadioGroup bonusesRadioGroup;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it from a cast of the root, not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout cashierDepositRoot;

  @NonNull
  public final RadioButton couponBonusRadioButton;

  @NonNull
  public final TextView couponBonusValueLabel;

  @NonNull
  public final TextView creditedAmountLabel;

  @NonNull
  public final TextView creditedLabel;

  /**
   * A custom view type from the deposit module. bind checks only that a view with this id exists,
   * and the generic assignment casts it to this type, so a different view class at this id throws
   * ClassCastException.
   */
  @NonNull
  public final DepositAmountField depositAmountField;

  @NonNull
  public final RadioButton depositBonusRadioButton;

  @NonNull
  public final TextView depositBonusValueLabel;

  @NonNull
  public final ImageView infoImageView;

  /**
   * Holds a nested binding, not a view. The included layout's root is found by id and then bound,
   * so its child views come from that binding's own lookups.
   */
  @NonNull
  public final ViewCashierLotteryInfoBinding lotteryInfoView;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValueLabel;

  @NonNull
  public final TextView warningLabel;

  @NonNull
  public final RadioButton withoutBonusRadioButton;

  @NonNull
  public final TextView withoutBonusValueLabel;

  private AdapterItemCashierDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCouponBonusButton, @NonNull Group bonusesInfoGroup,
      @NonNull TextView bonusesOffersCouponsLabel, @NonNull RadioGroup bonusesRadioGroup,
      @NonNull ConstraintLayout cashierDepositRoot,
      @NonNull RadioButton couponBonusRadioButton, @NonNull TextView couponBonusValueLabel,
      @NonNull TextView creditedAmountLabel, @NonNull TextView creditedLabel,
      @NonNull DepositAmountField depositAmountField,
      @NonNull RadioButton depositBonusRadioButton, @NonNull TextView depositBonusValueLabel,
      @NonNull ImageView infoImageView, @NonNull ViewCashierLotteryInfoBinding lotteryInfoView,
      @NonNull View separator, @NonNull TextView statusLabel,
      @NonNull TextView statusValueLabel, @NonNull TextView warningLabel,
      @NonNull RadioButton withoutBonusRadioButton, @NonNull TextView withoutBonusValueLabel) {
    this.rootView = rootView;
    this.addCouponBonusButton = addCouponBonusButton;
    this.bonusesInfoGroup = bonusesInfoGroup;
    this.bonusesOffersCouponsLabel = bonusesOffersCouponsLabel;
    this.bonusesRadioGroup = bonusesRadioGroup;
    this.cashierDepositRoot = cashierDepositRoot;
    this.couponBonusRadioButton = couponBonusRadioButton;
    this.couponBonusValueLabel = couponBonusValueLabel;
    this.creditedAmountLabel = creditedAmountLabel;
    this.creditedLabel = creditedLabel;
    this.depositAmountField = depositAmountField;
    this.depositBonusRadioButton = depositBonusRadioButton;
    this.depositBonusValueLabel = depositBonusValueLabel;
    this.infoImageView = infoImageView;
    this.lotteryInfoView = lotteryInfoView;
    this.separator = separator;
    this.statusLabel = statusLabel;
    this.statusValueLabel = statusValueLabel;
    this.warningLabel = warningLabel;
    this.withoutBonusRadioButton = withoutBonusRadioButton;
    this.withoutBonusValueLabel = withoutBonusValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCashierDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no layout params from the root's XML layout
    // attributes, so the caller must place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCashierDepositBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params. Attaching is
    // always left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_cashier_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already in the parent when bind checks its
    // children.
    return bind(root);
  }

  @NonNull
  public static AdapterItemCashierDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out with id still set, so the code after the block
    // reports the first missing view in lookup order. Only a complete set of views reaches the
    // return inside the block.
    missingId: {
      id = R.id.addCouponBonusButton;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when no child carries the id.
      TextView addCouponBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (addCouponBonusButton == null) {
        break missingId;
      }

      id = R.id.bonusesInfoGroup;
      Group bonusesInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusesInfoGroup == null) {
        break missingId;
      }

      id = R.id.bonusesOffersCouponsLabel;
      TextView bonusesOffersCouponsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesOffersCouponsLabel == null) {
        break missingId;
      }

      id = R.id.bonusesRadioGroup;
      RadioGroup bonusesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRadioGroup == null) {
        break missingId;
      }

      // Cast, not lookup: the root itself is this view, so a root of another type throws
      // ClassCastException instead of the missing-id exception.
      ConstraintLayout cashierDepositRoot = (ConstraintLayout) rootView;

      id = R.id.couponBonusRadioButton;
      RadioButton couponBonusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (couponBonusRadioButton == null) {
        break missingId;
      }

      id = R.id.couponBonusValueLabel;
      TextView couponBonusValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponBonusValueLabel == null) {
        break missingId;
      }

      id = R.id.creditedAmountLabel;
      TextView creditedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditedAmountLabel == null) {
        break missingId;
      }

      id = R.id.creditedLabel;
      TextView creditedLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditedLabel == null) {
        break missingId;
      }

      id = R.id.depositAmountField;
      DepositAmountField depositAmountField = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountField == null) {
        break missingId;
      }

      id = R.id.depositBonusRadioButton;
      RadioButton depositBonusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (depositBonusRadioButton == null) {
        break missingId;
      }

      id = R.id.depositBonusValueLabel;
      TextView depositBonusValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositBonusValueLabel == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.lotteryInfoView;
      View lotteryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfoView == null) {
        break missingId;
      }
      // Binding the include here means any checks on the included layout's own views happen inside
      // ViewCashierLotteryInfoBinding.bind.
      ViewCashierLotteryInfoBinding binding_lotteryInfoView = ViewCashierLotteryInfoBinding.bind(lotteryInfoView);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusValueLabel;
      TextView statusValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusValueLabel == null) {
        break missingId;
      }

      id = R.id.warningLabel;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      id = R.id.withoutBonusRadioButton;
      RadioButton withoutBonusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutBonusRadioButton == null) {
        break missingId;
      }

      id = R.id.withoutBonusValueLabel;
      TextView withoutBonusValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (withoutBonusValueLabel == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for cashierDepositRoot, so both
      // fields hold the same object.
      return new AdapterItemCashierDepositBinding((ConstraintLayout) rootView, addCouponBonusButton,
          bonusesInfoGroup, bonusesOffersCouponsLabel, bonusesRadioGroup, cashierDepositRoot,
          couponBonusRadioButton, couponBonusValueLabel, creditedAmountLabel, creditedLabel,
          depositAmountField, depositBonusRadioButton, depositBonusValueLabel, infoImageView,
          binding_lotteryInfoView, separator, statusLabel, statusValueLabel, warningLabel,
          withoutBonusRadioButton, withoutBonusValueLabel);
    }
    // Runs only after a break. getResourceName turns the recorded id into its full resource name
    // for the message; for example, a missing warning label is reported by the name of
    // R.id.warningLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
