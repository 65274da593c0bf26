/*
 * Gives typed access to a LinearLayout screen with two ScalableButtons, a ProgressButton, an
 * ImageView and three TextViews. Both inflate overloads create the view tree and route it through
 * bind. bind performs seven id lookups in a fixed order plus one cast of the root, and throws at
 * the first lookup that finds nothing.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_personal_callback. After bind every field is non-null, and
 * quaveVikRoot is the root itself.
 */
public final class FragmentQuaveVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addNumberButton and changeNumberButton share a type, so only their ids tell them apart. If the
   * layout swapped those ids, bind would still succeed.
   */
  @NonNull
  public final ScalableButton addNumberButton;

  @NonNull
  public final ScalableButton changeNumberButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout quaveVikRoot;

  /**
   * Typed as ProgressButton rather than ScalableButton, so the layout's view under this id must be
   * a ProgressButton.
   */
  @NonNull
  public final ProgressButton requestCallbackButton;

  private FragmentQuaveVikBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton addNumberButton, @NonNull ScalableButton changeNumberButton,
      @NonNull TextView description, @NonNull TextView error, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull LinearLayout quaveVikRoot,
      @NonNull ProgressButton requestCallbackButton) {
    this.rootView = rootView;
    this.addNumberButton = addNumberButton;
    this.changeNumberButton = changeNumberButton;
    this.description = description;
    this.error = error;
    this.header = header;
    this.icon = icon;
    this.quaveVikRoot = quaveVikRoot;
    this.requestCallbackButton = requestCallbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuaveVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuaveVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_personal_callback, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuaveVikBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The first null ends the search. If description and icon are both missing, only description
    // is reported.
    missingId: {
      id = R.id.addNumberButton;
      ScalableButton addNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addNumberButton == null) {
        break missingId;
      }

      id = R.id.changeNumberButton;
      ScalableButton changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting here means a non-LinearLayout root fails before requestCallbackButton is searched.
      LinearLayout quaveVikRoot = (LinearLayout) rootView;

      id = R.id.requestCallbackButton;
      // The generic lookup casts at this assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than reaching the missing-view exception.
      ProgressButton requestCallbackButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCallbackButton == null) {
        break missingId;
      }

      return new FragmentQuaveVikBinding((LinearLayout) rootView, addNumberButton,
          changeNumberButton, description, error, header, icon, quaveVikRoot,
          requestCallbackButton);
    }
    // id still holds the failed step's id, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
