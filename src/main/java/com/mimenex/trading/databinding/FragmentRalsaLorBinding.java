/*
 * Gives typed access to the views of the layout fragment_repeat_deposit. Either inflate overload
 * creates that layout and passes its root to bind, which finds seven required views by id and
 * stores them, together with the root, through the private constructor. form is kept as a nested
 * ViewRalsaLorFormBinding built from the found view, and ralsaLorRoot is the root itself rather
 * than a lookup. bind throws when a required view is absent, naming the first one missing in
 * lookup order.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRalsaLorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScalableButton cashierButton;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * A nested binding over the view with id form, not the view itself.
   */
  @NonNull
  public final ViewRalsaLorFormBinding form;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final FrameLayout ralsaLorRoot;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentRalsaLorBinding(@NonNull FrameLayout rootView,
      @NonNull ScalableButton cashierButton, @NonNull TextView commissionLabel,
      @NonNull LinearLayout errorLayout, @NonNull ViewRalsaLorFormBinding form,
      @NonNull LinearLayout formLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout ralsaLorRoot, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cashierButton = cashierButton;
    this.commissionLabel = commissionLabel;
    this.errorLayout = errorLayout;
    this.form = form;
    this.formLayout = formLayout;
    this.progressBar = progressBar;
    this.ralsaLorRoot = ralsaLorRoot;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalsaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalsaLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class inflates fragment_repeat_deposit, so that is the layout whose ids bind must find.
    View root = inflater.inflate(R.layout.fragment_repeat_deposit, parent, false);
    // As in the other inflate methods, a true flag needs a non-null parent, and the root is added
    // before bind checks its views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalsaLorBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cashierButton;
      ScalableButton cashierButton = ViewBindings.findChildViewById(rootView, id);
      if (cashierButton == null) {
        break missingId;
      }

      id = R.id.commissionLabel;
      TextView commissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.form;
      // Typed only as View, since the null check is all that is needed before
      // ViewRalsaLorFormBinding.bind takes it.
      View form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }
      ViewRalsaLorFormBinding binding_form = ViewRalsaLorFormBinding.bind(form);

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast, not looked up. A root of another type fails with ClassCastException before
      // scrollView is checked.
      FrameLayout ralsaLorRoot = (FrameLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentRalsaLorBinding((FrameLayout) rootView, cashierButton,
          commissionLabel, errorLayout, binding_form, formLayout, progressBar, ralsaLorRoot,
          scrollView);
    }
    // id holds the last id tried. For example, it is R.id.progressBar when the five views before
    // it were found and the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
