/*
 * Gives typed access to the views of the adapter_item_account layout: a LinearLayout root holding
 * an ImageButton and a LabelTextTiles. inflate builds the tree and calls bind. bind looks up both
 * children by ID, reuses the root as accountItemRoot, and throws NullPointerException naming the
 * first child it cannot find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.LabelTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton accountAction;

  @NonNull
  public final LabelTextTiles accountBalance;

  @NonNull
  public final LinearLayout accountItemRoot;

  private AdapterItemAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton accountAction, @NonNull LabelTextTiles accountBalance,
      @NonNull LinearLayout accountItemRoot) {
    this.rootView = rootView;
    this.accountAction = accountAction;
    this.accountBalance = accountBalance;
    this.accountItemRoot = accountItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // accountAction is checked before accountBalance, so if both are absent the error names
    // accountAction.
    missingId: {
      id = R.id.accountAction;
      ImageButton accountAction = ViewBindings.findChildViewById(rootView, id);
      if (accountAction == null) {
        break missingId;
      }

      id = R.id.accountBalance;
      LabelTextTiles accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      // accountItemRoot is the root itself after a cast, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout accountItemRoot = (LinearLayout) rootView;

      return new AdapterItemAccountBinding((LinearLayout) rootView, accountAction, accountBalance,
          accountItemRoot);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
