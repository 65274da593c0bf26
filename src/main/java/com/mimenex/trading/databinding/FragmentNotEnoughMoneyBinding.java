/*
 * Binds the not-enough-money layout. Its root is a ClosableLayout, exposed both by getRoot and as
 * notEnoughMoneyRoot, and it has one required ProgressButton under the depositButton id. Both
 * inflate overloads finish in bind, which looks up that button. If the button is absent, bind
 * throws a NullPointerException naming the id; otherwise it builds the binding.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotEnoughMoneyBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final ProgressButton depositButton;

  @NonNull
  public final ClosableLayout notEnoughMoneyRoot;

  private FragmentNotEnoughMoneyBinding(@NonNull ClosableLayout rootView,
      @NonNull ProgressButton depositButton, @NonNull ClosableLayout notEnoughMoneyRoot) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.notEnoughMoneyRoot = notEnoughMoneyRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotEnoughMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotEnoughMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_not_enough_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotEnoughMoneyBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.depositButton;
      ProgressButton depositButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      // Unlike the button, the root needs no lookup. A layout with another top-level type fails
      // this cast with ClassCastException rather than the missing-view error.
      ClosableLayout notEnoughMoneyRoot = (ClosableLayout) rootView;

      return new FragmentNotEnoughMoneyBinding((ClosableLayout) rootView, depositButton,
          notEnoughMoneyRoot);
    }
    // Only R.id.depositButton can be held in id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
