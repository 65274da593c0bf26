/*
 * Binds the social-auth email input layout, a LinearLayout root holding a ProgressButton, a
 * TextInputLayout, a TextInputEditText and a Toolbar. inflate builds the view tree and hands it to
 * bind. bind searches the root for continueButton, emailContainer and emailField, then casts the
 * root and finally looks up toolbar. Only when every lookup succeeds does it call the private
 * constructor; otherwise it throws for the first id that failed.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialAuthEmailInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final LinearLayout socialAuthEmailInputRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static FragmentSocialAuthEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent with attachment off, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentSocialAuthEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView after inflation rather than by the inflater, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_social_auth_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private FragmentSocialAuthEmailInputBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton continueButton, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputEditText emailField, @NonNull LinearLayout socialAuthEmailInputRoot,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.socialAuthEmailInputRoot = socialAuthEmailInputRoot;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSocialAuthEmailInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw while id still names the
    // view that failed.
    missingId: {
      id = R.id.continueButton;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      // emailContainer and emailField are each found by their own id under the root, and each must
      // be present on its own; finding the container does not satisfy the field.
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if toolbar is also absent.
      LinearLayout socialAuthEmailInputRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and socialAuthEmailInputRoot refer to the same LinearLayout.
      return new FragmentSocialAuthEmailInputBinding((LinearLayout) rootView, continueButton,
          emailContainer, emailField, socialAuthEmailInputRoot, toolbar);
    }
    // For example: "Missing required view with ID: com.mimenex.trading:id/emailField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
