/*
 * Binds the hall of fame reached layout, whose NestedScrollView root holds a header, a
 * description, an image and a ScalableButton. Both inflate overloads end in bind, which finds the
 * four required children in a fixed order, stops at the first one absent and throws with that
 * view's resource name. On success the root is stored twice, as getRoot's result and as
 * hallOfFameReachedRoot, and both refer to the same NestedScrollView.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHallOfFameReachedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScalableButton detailsButton;

  @NonNull
  public final NestedScrollView hallOfFameReachedRoot;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  private FragmentHallOfFameReachedBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull ScalableButton detailsButton,
      @NonNull NestedScrollView hallOfFameReachedRoot, @NonNull TextView header,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.detailsButton = detailsButton;
    this.hallOfFameReachedRoot = hallOfFameReachedRoot;
    this.header = header;
    this.image = image;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallOfFameReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallOfFameReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it; the attach follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hall_of_fame_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallOfFameReachedBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Order matters only for the error: with description and detailsButton present but header
    // absent, id holds R.id.header at the break and the message names header.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      ScalableButton detailsButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException here, before
      // header and image are looked up.
      NestedScrollView hallOfFameReachedRoot = (NestedScrollView) rootView;

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentHallOfFameReachedBinding((NestedScrollView) rootView, description,
          detailsButton, hallOfFameReachedRoot, header, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException carrying the id's resource name, so no partly
    // bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
