/*
 * Gives typed access to the active-investment layout: a LinearLayout root with two included rows,
 * amount and income. Each included row is exposed as its own ViewValueRowSmallBinding instead of a
 * plain view. bind finds each included root by id and wraps it with ViewValueRowSmallBinding.bind.
 * It returns an instance only when both rows exist. The inflate overloads funnel into bind in the
 * same way as the other layout wrappers.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActiveInvestmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeInvestmentRoot;

  /**
   * This field is a nested binding, not a view. Callers reach the row's widgets through its own
   * fields.
   */
  @NonNull
  public final ViewValueRowSmallBinding amount;

  @NonNull
  public final ViewValueRowSmallBinding income;

  private ViewActiveInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeInvestmentRoot, @NonNull ViewValueRowSmallBinding amount,
      @NonNull ViewValueRowSmallBinding income) {
    this.rootView = rootView;
    this.activeInvestmentRoot = activeInvestmentRoot;
    this.amount = amount;
    this.income = income;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_active_investment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveInvestmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout activeInvestmentRoot = (LinearLayout) rootView;

      id = R.id.amount;
      // The included row is found as a plain View. Only after the null check is it handed to the
      // row binding.
      View amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      // Wraps the amount row before the income lookup runs. Whatever ViewValueRowSmallBinding.bind
      // does on failure therefore happens before income is checked.
      ViewValueRowSmallBinding binding_amount = ViewValueRowSmallBinding.bind(amount);

      id = R.id.income;
      View income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }
      // The income row is wrapped the same way, and its binding is kept separate from the amount
      // row's.
      ViewValueRowSmallBinding binding_income = ViewValueRowSmallBinding.bind(income);

      // Both nested bindings are stored as they are. Their fields are not copied into this object.
      return new ViewActiveInvestmentBinding((LinearLayout) rootView, activeInvestmentRoot,
          binding_amount, binding_income);
    }
    // id holds either the amount id or the income id, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
