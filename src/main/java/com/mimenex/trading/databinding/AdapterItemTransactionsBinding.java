/*
 * Binds a transaction list row. The inflate overloads load the row layout and pass its root to
 * bind, which resolves the guideline, the amount, bonus and type tiles, the bonus amount label,
 * the bonus Group and two icons, then returns them with the root. The lookups stop at the first
 * missing id and throw with its resource name, so a returned binding never has a null field. The
 * root ConstraintLayout is reachable both through getRoot and as transactionRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, so moving it shifts every
   * view constrained to it.
   */
  @NonNull
  public final Guideline bonusGuideline;

  @NonNull
  public final DescriptionTextTiles transactionAmount;

  @NonNull
  public final DescriptionTextTiles transactionBonus;

  @NonNull
  public final TextView transactionBonusAmount;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to each view it references in the
   * layout.
   */
  @NonNull
  public final Group transactionBonusGroup;

  /**
   * Same object as rootView; bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout transactionRoot;

  @NonNull
  public final ImageView transactionStatusIcon;

  @NonNull
  public final DescriptionTextTiles transactionType;

  @NonNull
  public final ImageView transactionTypeIcon;

  private AdapterItemTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bonusGuideline, @NonNull DescriptionTextTiles transactionAmount,
      @NonNull DescriptionTextTiles transactionBonus, @NonNull TextView transactionBonusAmount,
      @NonNull Group transactionBonusGroup, @NonNull ConstraintLayout transactionRoot,
      @NonNull ImageView transactionStatusIcon, @NonNull DescriptionTextTiles transactionType,
      @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.bonusGuideline = bonusGuideline;
    this.transactionAmount = transactionAmount;
    this.transactionBonus = transactionBonus;
    this.transactionBonusAmount = transactionBonusAmount;
    this.transactionBonusGroup = transactionBonusGroup;
    this.transactionRoot = transactionRoot;
    this.transactionStatusIcon = transactionStatusIcon;
    this.transactionType = transactionType;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row, not parent, for bind. Parent still
    // supplies layout params, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTransactionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Checks follow the field order. For example, if both transactionBonus and transactionTypeIcon
    // are absent, the exception names transactionBonus, because it is looked up first.
    missingId: {
      // findChildViewById searches only the descendants of rootView, not rootView itself, so an id
      // on the root would count as missing.
      Guideline bonusGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bonusGuideline);
      if (bonusGuideline == null) {
        id = R.id.bonusGuideline;
        break missingId;
      }
      DescriptionTextTiles transactionAmount = (DescriptionTextTiles) ViewBindings.findChildViewById(rootView, R.id.transactionAmount);
      if (transactionAmount == null) {
        id = R.id.transactionAmount;
        break missingId;
      }
      DescriptionTextTiles transactionBonus = (DescriptionTextTiles) ViewBindings.findChildViewById(rootView, R.id.transactionBonus);
      if (transactionBonus == null) {
        id = R.id.transactionBonus;
        break missingId;
      }
      TextView transactionBonusAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.transactionBonusAmount);
      if (transactionBonusAmount == null) {
        id = R.id.transactionBonusAmount;
        break missingId;
      }
      Group transactionBonusGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.transactionBonusGroup);
      if (transactionBonusGroup == null) {
        id = R.id.transactionBonusGroup;
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException before transactionStatusIcon, transactionType and transactionTypeIcon
      // are checked, even if one of them is missing.
      ConstraintLayout transactionRoot = (ConstraintLayout) rootView;

      ImageView transactionStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.transactionStatusIcon);
      if (transactionStatusIcon == null) {
        id = R.id.transactionStatusIcon;
        break missingId;
      }
      DescriptionTextTiles transactionType = (DescriptionTextTiles) ViewBindings.findChildViewById(rootView, R.id.transactionType);
      if (transactionType == null) {
        id = R.id.transactionType;
        break missingId;
      }
      ImageView transactionTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.transactionTypeIcon);
      if (transactionTypeIcon == null) {
        id = R.id.transactionTypeIcon;
        break missingId;
      }

      // The same root object is passed both as rootView and as transactionRoot, so getRoot() and
      // transactionRoot always agree.
      return new AdapterItemTransactionsBinding((ConstraintLayout) rootView, bonusGuideline,
          transactionAmount, transactionBonus, transactionBonusAmount, transactionBonusGroup,
          transactionRoot, transactionStatusIcon, transactionType, transactionTypeIcon);
    }
    // Reached only through a break. getResourceName returns a package:id/name string, so a missing
    // transactionTypeIcon yields a message ending in id/transactionTypeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
