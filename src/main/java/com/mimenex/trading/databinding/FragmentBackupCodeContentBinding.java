/*
 * Binds the fragment_backup_code_content layout: a TextInputLayout, its TextInputEditText and a
 * TextView with id useAuthCodeButton, all under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up the three children by id and either returns a fully set instance or throws a
 * NullPointerException carrying the name of the first id it failed to find.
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

public final class FragmentBackupCodeContentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; backupCodeContentRoot points at this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout backupCodeContainer;

  @NonNull
  public final LinearLayout backupCodeContentRoot;

  @NonNull
  public final TextInputEditText backupCodeField;

  @NonNull
  public final TextView useAuthCodeButton;

  /**
   * Private, so the only way in is bind, after all three lookups succeed.
   */
  private FragmentBackupCodeContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout backupCodeContainer, @NonNull LinearLayout backupCodeContentRoot,
      @NonNull TextInputEditText backupCodeField, @NonNull TextView useAuthCodeButton) {
    this.rootView = rootView;
    this.backupCodeContainer = backupCodeContainer;
    this.backupCodeContentRoot = backupCodeContentRoot;
    this.backupCodeField = backupCodeField;
    this.useAuthCodeButton = useAuthCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupCodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so bind always sees the layout root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_backup_code_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupCodeContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The id is assigned before each search, so when useAuthCodeButton alone is missing, the break
    // leaves R.id.useAuthCodeButton in id.
    missingId: {
      id = R.id.backupCodeContainer;
      TextInputLayout backupCodeContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (backupCodeContainer == null) {
        break missingId;
      }

      // No lookup here: the root doubles as backupCodeContentRoot and must be a LinearLayout for
      // the cast to succeed.
      LinearLayout backupCodeContentRoot = (LinearLayout) rootView;

      id = R.id.backupCodeField;
      // A view under this id that is not a TextInputEditText fails with ClassCastException rather
      // than the missing-view error.
      TextInputEditText backupCodeField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (backupCodeField == null) {
        break missingId;
      }

      id = R.id.useAuthCodeButton;
      TextView useAuthCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (useAuthCodeButton == null) {
        break missingId;
      }

      return new FragmentBackupCodeContentBinding((LinearLayout) rootView, backupCodeContainer,
          backupCodeContentRoot, backupCodeField, useAuthCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name that getResourceName produced for the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
