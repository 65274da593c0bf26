/*
 * Binds the adapter_item_actual_trading_signal layout, a MaterialCardView card whose header and
 * footer are each bound by their own binding type. inflate builds the tree and calls bind. bind
 * casts the root, finds footer then header by ID, and wraps each one in its nested binding. The
 * first absent one ends the search with a NullPointerException naming it.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemActualTradingSignalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same MaterialCardView object as rootView, kept under the layout's own name.
   */
  @NonNull
  public final MaterialCardView actualTradingSignalRoot;

  @NonNull
  public final ViewActualTradingSignalFooterBinding footer;

  @NonNull
  public final ViewActualTradingSignalHeaderBinding header;

  private AdapterItemActualTradingSignalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView actualTradingSignalRoot,
      @NonNull ViewActualTradingSignalFooterBinding footer,
      @NonNull ViewActualTradingSignalHeaderBinding header) {
    this.rootView = rootView;
    this.actualTradingSignalRoot = actualTradingSignalRoot;
    this.footer = footer;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActualTradingSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemActualTradingSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.adapter_item_actual_trading_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActualTradingSignalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before id is first assigned. The error path still compiles and works,
      // because every break follows an assignment to id.
      MaterialCardView actualTradingSignalRoot = (MaterialCardView) rootView;

      // footer is looked up before header, so if both are absent the message names footer.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ViewActualTradingSignalFooterBinding footerBinding = ViewActualTradingSignalFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here.
      ViewActualTradingSignalHeaderBinding headerBinding = ViewActualTradingSignalHeaderBinding.bind(header);

      return new AdapterItemActualTradingSignalBinding((MaterialCardView) rootView,
          actualTradingSignalRoot, footerBinding, headerBinding);
    }
    // Converts the ID of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
