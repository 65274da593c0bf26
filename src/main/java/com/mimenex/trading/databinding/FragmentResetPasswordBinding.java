/*
 * Binds the reset-password layout. inflate creates it from R.layout.fragment_reset_password, and
 * bind finds the email TextInputLayout, its edit field, the ProgressButton and the Toolbar,
 * requiring all four. The root LinearLayout is stored twice, as rootView and as resetPasswordRoot.
 * A missing view stops bind with a NullPointerException naming its resource id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final ProgressButton emailMeButton;

  /**
   * Holds the root cast in bind, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout resetPasswordRoot;

  @NonNull
  public final Toolbar toolbar;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailField,
      @NonNull ProgressButton emailMeButton, @NonNull LinearLayout resetPasswordRoot,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.emailMeButton = emailMeButton;
    this.resetPasswordRoot = resetPasswordRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below by hand. A true
    // attachToParent with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run container, field, button, toolbar, and only the first missing one is reported,
      // so restoring it can expose the next.
      id = R.id.emailContainer;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailMeButton;
      ProgressButton emailMeButton = ViewBindings.findChildViewById(rootView, id);
      if (emailMeButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      LinearLayout resetPasswordRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((LinearLayout) rootView, emailContainer, emailField,
          emailMeButton, resetPasswordRoot, toolbar);
    }
    // For example, with the toolbar absent, id is R.id.toolbar and the message ends with
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
