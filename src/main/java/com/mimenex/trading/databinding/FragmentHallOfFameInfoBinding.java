/*
 * Binds the hall of fame info layout, which needs a single TextView under a FrameLayout root. Both
 * inflate overloads end in bind, which looks up the description view and throws, naming its id,
 * when it is absent. The root is cast and kept both as getRoot's result and as hallOfFameInfoRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHallOfFameInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout hallOfFameInfoRoot;

  private FragmentHallOfFameInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout hallOfFameInfoRoot) {
    this.rootView = rootView;
    this.description = description;
    this.hallOfFameInfoRoot = hallOfFameInfoRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallOfFameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallOfFameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hall_of_fame_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallOfFameInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception after the block can name it; with one lookup
    // it can only be R.id.description.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast, not looked up: a root of another type throws ClassCastException here.
      FrameLayout hallOfFameInfoRoot = (FrameLayout) rootView;

      return new FragmentHallOfFameInfoBinding((FrameLayout) rootView, description,
          hallOfFameInfoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
