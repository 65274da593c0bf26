/*
 * Binds the transaction detail layout: a CoordinatorLayout root holding a NestedScrollView, a
 * LinearLayout and three included sections (card, header and sum), each wrapped in its own binding
 * class. Every inflate call funnels into bind, which finds each child by id in a fixed order and
 * hands each included view to the matching nested bind method before moving on. If any lookup
 * returns null, bind stops at that point and throws with that id's resource name, so a constructed
 * binding never holds a null field.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewTransactionDetailCardBinding cardLayout;

  @NonNull
  public final ViewTransactionDetailHeaderBinding headerLayout;

  @NonNull
  public final ViewTransactionDetailSumBinding sumLayout;

  @NonNull
  public final NestedScrollView transactionContainer;

  @NonNull
  public final CoordinatorLayout transactionDetailRoot;

  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }


  private FragmentTransactionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewTransactionDetailCardBinding cardLayout,
      @NonNull ViewTransactionDetailHeaderBinding headerLayout,
      @NonNull ViewTransactionDetailSumBinding sumLayout,
      @NonNull NestedScrollView transactionContainer,
      @NonNull CoordinatorLayout transactionDetailRoot, @NonNull LinearLayout transactionLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.headerLayout = headerLayout;
    this.sumLayout = sumLayout;
    this.transactionContainer = transactionContainer;
    this.transactionDetailRoot = transactionDetailRoot;
    this.transactionLayout = transactionLayout;
  }

  @NonNull
  public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardLayout;
      View cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      // The included view goes to ViewTransactionDetailCardBinding.bind as soon as it is found, so
      // that nested bind runs before the header and sum lookups are attempted.
      ViewTransactionDetailCardBinding cardLayoutBinding = ViewTransactionDetailCardBinding.bind(cardLayout);

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      ViewTransactionDetailHeaderBinding headerLayoutBinding = ViewTransactionDetailHeaderBinding.bind(headerLayout);

      id = R.id.sumLayout;
      View sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }
      ViewTransactionDetailSumBinding sumLayoutBinding = ViewTransactionDetailSumBinding.bind(sumLayout);

      id = R.id.transactionContainer;
      NestedScrollView transactionContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (transactionContainer == null) {
        break missingId;
      }

      // The root is cast here, between the container and transactionLayout lookups. A root that is
      // not a CoordinatorLayout throws a ClassCastException before transactionLayout is checked,
      // and the same object later fills both rootView and transactionDetailRoot.
      CoordinatorLayout transactionDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.transactionLayout;
      LinearLayout transactionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionLayout == null) {
        break missingId;
      }

      return new FragmentTransactionDetailBinding((CoordinatorLayout) rootView, cardLayoutBinding,
          headerLayoutBinding, sumLayoutBinding, transactionContainer, transactionDetailRoot,
          transactionLayout);
    }
    // Example: if cardLayout and headerLayout are present but sumLayout is not, id still equals
    // R.id.sumLayout when the break lands here. The message then ends with the full resource name
    // of sumLayout, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
