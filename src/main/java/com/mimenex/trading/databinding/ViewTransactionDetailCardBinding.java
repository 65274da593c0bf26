/*
 * Holds typed references to every view of the transaction detail card layout, so callers reach
 * each child through a field instead of repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind resolves the thirteen child views in a fixed order and builds the
 * binding only when all of them are present; otherwise it throws, naming the first absent id.
 * Every field is final, so a binding keeps pointing at the views it was built from.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTransactionDetailCardBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot; bind stores the same object in
   * transactionDetailCardRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View buttonsMiddleDivider;

  @NonNull
  public final View buttonsTopDivider;

  @NonNull
  public final Group contactButtonGroup;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView copyId;

  @NonNull
  public final DescriptionTextTiles currentStatus;

  @NonNull
  public final ImageView currentStatusIcon;

  @NonNull
  public final View currentStatusView;

  @NonNull
  public final ImageView showStatusesIcon;

  @NonNull
  public final View statusesDivider;

  @NonNull
  public final Space statusesDividerSpace;

  /**
   * Also a ConstraintLayout Group, separate from contactButtonGroup, so the two sets of referenced
   * views can be shown or hidden independently.
   */
  @NonNull
  public final Group statusesGroup;

  @NonNull
  public final RecyclerView statusesRecycler;

  /**
   * Same CardView as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final CardView transactionDetailCardRoot;

  @NonNull
  public static ViewTransactionDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; a non-null
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_transaction_detail_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks any required id fails here at once.
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ViewTransactionDetailCardBinding(@NonNull CardView rootView,
      @NonNull View buttonsMiddleDivider, @NonNull View buttonsTopDivider,
      @NonNull Group contactButtonGroup, @NonNull TextView contactSupport,
      @NonNull TextView copyId, @NonNull DescriptionTextTiles currentStatus,
      @NonNull ImageView currentStatusIcon, @NonNull View currentStatusView,
      @NonNull ImageView showStatusesIcon, @NonNull View statusesDivider,
      @NonNull Space statusesDividerSpace, @NonNull Group statusesGroup,
      @NonNull RecyclerView statusesRecycler, @NonNull CardView transactionDetailCardRoot) {
    this.rootView = rootView;
    this.buttonsMiddleDivider = buttonsMiddleDivider;
    this.buttonsTopDivider = buttonsTopDivider;
    this.contactButtonGroup = contactButtonGroup;
    this.contactSupport = contactSupport;
    this.copyId = copyId;
    this.currentStatus = currentStatus;
    this.currentStatusIcon = currentStatusIcon;
    this.currentStatusView = currentStatusView;
    this.showStatusesIcon = showStatusesIcon;
    this.statusesDivider = statusesDivider;
    this.statusesDividerSpace = statusesDividerSpace;
    this.statusesGroup = statusesGroup;
    this.statusesRecycler = statusesRecycler;
    this.transactionDetailCardRoot = transactionDetailCardRoot;
  }

  @NonNull
  public static ViewTransactionDetailCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed.
    int id;
    // A break out of this labeled block means a lookup failed; the block otherwise ends in a
    // return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.buttonsMiddleDivider;
      // findChildViewById returns null when no matching view exists; each null check breaks on the
      // first absent view, so later lookups are skipped and only that first missing id is
      // reported.
      View buttonsMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsMiddleDivider == null) {
        break missingId;
      }

      id = R.id.buttonsTopDivider;
      View buttonsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopDivider == null) {
        break missingId;
      }

      id = R.id.contactButtonGroup;
      Group contactButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonGroup == null) {
        break missingId;
      }

      id = R.id.contactSupport;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.copyId;
      TextView copyId = ViewBindings.findChildViewById(rootView, id);
      if (copyId == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      DescriptionTextTiles currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.currentStatusIcon;
      ImageView currentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusIcon == null) {
        break missingId;
      }

      id = R.id.currentStatusView;
      View currentStatusView = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusView == null) {
        break missingId;
      }

      id = R.id.showStatusesIcon;
      ImageView showStatusesIcon = ViewBindings.findChildViewById(rootView, id);
      if (showStatusesIcon == null) {
        break missingId;
      }

      id = R.id.statusesDivider;
      View statusesDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusesDivider == null) {
        break missingId;
      }

      id = R.id.statusesDividerSpace;
      Space statusesDividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusesDividerSpace == null) {
        break missingId;
      }

      id = R.id.statusesGroup;
      Group statusesGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusesGroup == null) {
        break missingId;
      }

      id = R.id.statusesRecycler;
      RecyclerView statusesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusesRecycler == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, if the root is not a
      // CardView; it runs only after all thirteen lookups succeeded.
      CardView transactionDetailCardRoot = (CardView) rootView;

      return new ViewTransactionDetailCardBinding((CardView) rootView, buttonsMiddleDivider,
          buttonsTopDivider, contactButtonGroup, contactSupport, copyId, currentStatus,
          currentStatusIcon, currentStatusView, showStatusesIcon, statusesDivider,
          statusesDividerSpace, statusesGroup, statusesRecycler, transactionDetailCardRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, e.g. the copyId entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null binding, for a layout missing a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
