/*
 * Binds the failed verification screen, whose root is a ClosableLayout holding a header, a
 * description and a ScalableButton named supportButton. Both inflate overloads end in bind, which
 * resolves the three children in order and builds the binding only when all are present. Otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFailedVerificationBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ScalableButton supportButton;

  /**
   * Refers to the same ClosableLayout as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ClosableLayout verificationFailedRoot;

  private FragmentFailedVerificationBinding(@NonNull ClosableLayout rootView,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull ScalableButton supportButton, @NonNull ClosableLayout verificationFailedRoot) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.supportButton = supportButton;
    this.verificationFailedRoot = verificationFailedRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // keeping it detached until the addView below, if requested.
    View root = inflater.inflate(R.layout.fragment_failed_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedVerificationBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // The lookups run in the order description, header, supportButton; a missing description stops
    // the search before header is tried.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.supportButton;
      ScalableButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // Cast of the root itself; it throws ClassCastException if the layout's root is not a
      // ClosableLayout.
      ClosableLayout verificationFailedRoot = (ClosableLayout) rootView;

      return new FragmentFailedVerificationBinding((ClosableLayout) rootView, description, header,
          supportButton, verificationFailedRoot);
    }
    // getResourceName gives the package:type/entry name, so the message shows the id's name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
