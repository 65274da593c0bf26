/*
 * Binds the hall-of-fame date layout, a LinearLayout root with two required TextViews found by ID.
 * Both inflate overloads hand the inflated view to bind. Bind checks the labels in order, casts
 * the root and builds the binding, or throws naming the first label it could not find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Hall of Fame Date element.
 */
public final class ViewHallOfFameDateBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as hallOfFameDateRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final LinearLayout hallOfFameDateRoot;

  @NonNull
  public static ViewHallOfFameDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ViewHallOfFameDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows the flag.
    View root = inflater.inflate(R.layout.view_hall_of_fame_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ViewHallOfFameDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView descriptionLabel,
      @NonNull LinearLayout hallOfFameDateRoot) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.descriptionLabel = descriptionLabel;
    this.hallOfFameDateRoot = hallOfFameDateRoot;
  }

  @NonNull
  public static ViewHallOfFameDateBinding bind(@NonNull View rootView) {
    int id;
    // A missing label breaks out of this block to the throw below, with id left at that label's
    // ID; if both are absent, dateLabel is reported because it is checked first.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // Cast, not looked up; a root of another type throws ClassCastException after both labels
      // were found.
      LinearLayout hallOfFameDateRoot = (LinearLayout) rootView;

      return new ViewHallOfFameDateBinding((LinearLayout) rootView, dateLabel, descriptionLabel,
          hallOfFameDateRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
