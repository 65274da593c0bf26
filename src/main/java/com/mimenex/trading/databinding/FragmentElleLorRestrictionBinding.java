/*
 * Gives typed access to the views of the layout named in the class comment. inflate creates the
 * tree, and bind verifies that titleLabel exists before constructing the binding, throwing with
 * the resource name otherwise.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_asset_tabs_restriction: a LinearLayout root, also exposed as
 * elleLorRestrictionRoot, and its title TextView.
 */
public final class FragmentElleLorRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout elleLorRestrictionRoot;

  @NonNull
  public final TextView titleLabel;

  /**
   * Reachable only through bind, so titleLabel is never null here.
   */
  private FragmentElleLorRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout elleLorRestrictionRoot, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.elleLorRestrictionRoot = elleLorRestrictionRoot;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElleLorRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElleLorRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lends layout params, while attach false keeps the returned view as the
    // LinearLayout root. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset_tabs_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElleLorRestrictionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type fails with ClassCastException
      // before the title is checked.
      LinearLayout elleLorRestrictionRoot = (LinearLayout) rootView;

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FragmentElleLorRestrictionBinding((LinearLayout) rootView,
          elleLorRestrictionRoot, titleLabel);
    }
    // id still holds R.id.titleLabel here, since that is the only lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
