/*
 * Binds the fragment_auth_code_content layout: a TextInputLayout, its TextInputEditText and a
 * TextView with id useBackupCodeButton, under a LinearLayout root. inflate builds the view tree
 * and hands its root to bind. bind checks the three children by id and throws a
 * NullPointerException naming the first absent one.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAuthCodeContentBinding implements ViewBinding {
  /**
   * The same object as authCodeContentRoot; bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout authCodeContainer;

  @NonNull
  public final LinearLayout authCodeContentRoot;

  @NonNull
  public final TextInputEditText authCodeField;

  @NonNull
  public final TextView useBackupCodeButton;

  /**
   * Only bind calls this, after every child lookup has passed.
   */
  private FragmentAuthCodeContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout authCodeContainer, @NonNull LinearLayout authCodeContentRoot,
      @NonNull TextInputEditText authCodeField, @NonNull TextView useBackupCodeButton) {
    this.rootView = rootView;
    this.authCodeContainer = authCodeContainer;
    this.authCodeContentRoot = authCodeContentRoot;
    this.authCodeField = authCodeField;
    this.useBackupCodeButton = useBackupCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_code_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCodeContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in this order: authCodeContainer, authCodeField, useBackupCodeButton. If
    // authCodeField is absent, id stays at R.id.authCodeField for the message.
    missingId: {
      id = R.id.authCodeContainer;
      TextInputLayout authCodeContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (authCodeContainer == null) {
        break missingId;
      }

      // The root is reused without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout authCodeContentRoot = (LinearLayout) rootView;

      id = R.id.authCodeField;
      TextInputEditText authCodeField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (authCodeField == null) {
        break missingId;
      }

      id = R.id.useBackupCodeButton;
      TextView useBackupCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (useBackupCodeButton == null) {
        break missingId;
      }

      return new FragmentAuthCodeContentBinding((LinearLayout) rootView, authCodeContainer,
          authCodeContentRoot, authCodeField, useBackupCodeButton);
    }
    // Converts the id left by the break into its resource name, so the error names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
