/*
 * Binds the adapter_item_income_header layout, a ConstraintLayout root with label and value texts
 * for income and investment. inflate inflates without attaching, attaches on request and hands the
 * view to bind. bind casts the root, then finds the four text views in a fixed order. The first
 * absent one ends the labeled block and is reported by resource name in a NullPointerException, so
 * no partly filled instance is built.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemIncomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout incomeHeaderRoot;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView investmentLabel;

  @NonNull
  public final TextView investmentValue;

  /**
   * Only bind calls this, after every view has been found.
   */
  private AdapterItemIncomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout incomeHeaderRoot, @NonNull TextView incomeLabel,
      @NonNull TextView incomeValue, @NonNull TextView investmentLabel,
      @NonNull TextView investmentValue) {
    this.rootView = rootView;
    this.incomeHeaderRoot = incomeHeaderRoot;
    this.incomeLabel = incomeLabel;
    this.incomeValue = incomeValue;
    this.investmentLabel = investmentLabel;
    this.investmentValue = investmentValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_income_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemIncomeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when the text views exist.
      ConstraintLayout incomeHeaderRoot = (ConstraintLayout) rootView;

      // id is set before each lookup. If incomeLabel is found but incomeValue is not, id still
      // equals R.id.incomeValue at the break, and that name appears in the message.
      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.investmentLabel;
      TextView investmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (investmentLabel == null) {
        break missingId;
      }

      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }

      return new AdapterItemIncomeHeaderBinding((ConstraintLayout) rootView, incomeHeaderRoot,
          incomeLabel, incomeValue, investmentLabel, investmentValue);
    }
    // Reached only through a break; the message is the fixed prefix followed by the
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
