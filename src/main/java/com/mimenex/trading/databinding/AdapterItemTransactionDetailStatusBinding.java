/*
 * Binds a transaction-detail status row. The inflate overloads load the layout and pass its root
 * to bind, which resolves eight child views by id in a fixed order and returns them in one object
 * with the root ConstraintLayout. Every path through bind either returns a binding with all ten
 * fields set or throws, so callers never see a partly filled instance. The status tile, check icon
 * and the header, footer, connector view and Group around the progress to the next status are all
 * exposed as public final fields.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.DescriptionTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTransactionDetailStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view is also stored in transactionDetailStatusItemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView info;

  @NonNull
  public final DescriptionTextTiles status;

  /**
   * Typed only as View, so bind needs no cast for it, and a view of any class under this id is
   * accepted.
   */
  @NonNull
  public final View toNextStatusProgress;

  @NonNull
  public final ImageView toNextStatusProgressFooter;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group toNextStatusProgressGroup;

  @NonNull
  public final ImageView toNextStatusProgressHeader;

  @NonNull
  public final ConstraintLayout transactionDetailStatusItemRoot;

  private AdapterItemTransactionDetailStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView check, @NonNull TextView info,
      @NonNull DescriptionTextTiles status, @NonNull View toNextStatusProgress,
      @NonNull ImageView toNextStatusProgressFooter, @NonNull Group toNextStatusProgressGroup,
      @NonNull ImageView toNextStatusProgressHeader,
      @NonNull ConstraintLayout transactionDetailStatusItemRoot) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.check = check;
    this.info = info;
    this.status = status;
    this.toNextStatusProgress = toNextStatusProgress;
    this.toNextStatusProgressFooter = toNextStatusProgressFooter;
    this.toNextStatusProgressGroup = toNextStatusProgressGroup;
    this.toNextStatusProgressHeader = toNextStatusProgressHeader;
    this.transactionDetailStatusItemRoot = transactionDetailStatusItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTransactionDetailStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTransactionDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself, not parent, for bind to use.
    // Parent still supplies layout params, and the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_transaction_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTransactionDetailStatusBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in declaration order, so when several ids are missing, the exception names the
    // first one checked, starting with bottomSpace.
    missingId: {
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, so a required id placed on the root would be reported missing.
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        id = R.id.bottomSpace;
        break missingId;
      }
      ImageView check = (ImageView) ViewBindings.findChildViewById(rootView, R.id.check);
      if (check == null) {
        id = R.id.check;
        break missingId;
      }
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }
      DescriptionTextTiles status = (DescriptionTextTiles) ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }
      View toNextStatusProgress = ViewBindings.findChildViewById(rootView, R.id.toNextStatusProgress);
      if (toNextStatusProgress == null) {
        id = R.id.toNextStatusProgress;
        break missingId;
      }
      ImageView toNextStatusProgressFooter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toNextStatusProgressFooter);
      if (toNextStatusProgressFooter == null) {
        id = R.id.toNextStatusProgressFooter;
        break missingId;
      }
      Group toNextStatusProgressGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.toNextStatusProgressGroup);
      if (toNextStatusProgressGroup == null) {
        id = R.id.toNextStatusProgressGroup;
        break missingId;
      }
      ImageView toNextStatusProgressHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toNextStatusProgressHeader);
      if (toNextStatusProgressHeader == null) {
        id = R.id.toNextStatusProgressHeader;
        break missingId;
      }

      // This cast runs only after all eight lookups succeed, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout transactionDetailStatusItemRoot = (ConstraintLayout) rootView;

      return new AdapterItemTransactionDetailStatusBinding((ConstraintLayout) rootView, bottomSpace,
          check, info, status, toNextStatusProgress, toNextStatusProgressFooter,
          toNextStatusProgressGroup, toNextStatusProgressHeader, transactionDetailStatusItemRoot);
    }
    // Reached only through a break, with id set to the first absent view. getResourceName yields a
    // package:id/name string, so a missing check view produces a message ending in id/check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
