/*
 * Gives typed access to the sign-up content layout: the email and password inputs, a currency
 * RecyclerView, several text views, an agreements row, and two nested sub-layout bindings. inflate
 * creates the layout and passes its root to bind. bind runs eighteen child lookups in a fixed
 * order, then takes the root as the nineteenth field. The first absent child aborts the bind with
 * a NullPointerException naming its resource, so a returned binding always has every field set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSignUpContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreementsLayout;

  @NonNull
  public final TextView currencyLabel;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView currencyRecyclerView;

  @NonNull
  public final TextView description;

  /**
   * Holds a ViewDividerOrBinding wrapping the included divider view, not the view itself.
   */
  @NonNull
  public final ViewDividerOrBinding divider;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final TextView legalDocuments;

  @NonNull
  public final TextView logInButton;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final ProgressButton signUpButton;

  /**
   * The same ConstraintLayout as getRoot(); bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout signUpContentRoot;

  @NonNull
  public final TextView signUpOptionLabel;

  /**
   * A nested binding whose own bind has already looked up the three social image buttons.
   */
  @NonNull
  public final ViewSocialButtonsBinding socialButtons;

  @NonNull
  public final TextView workingRules;

  private ViewSignUpContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreementsLayout, @NonNull TextView currencyLabel,
      @NonNull RecyclerView currencyRecyclerView, @NonNull TextView description,
      @NonNull ViewDividerOrBinding divider, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputEditText emailField, @NonNull TextView header, @NonNull ImageView image,
      @NonNull Guideline imageGuideline, @NonNull TextView legalDocuments,
      @NonNull TextView logInButton, @NonNull TextInputLayout passwordContainer,
      @NonNull TextInputEditText passwordField, @NonNull ProgressButton signUpButton,
      @NonNull ConstraintLayout signUpContentRoot, @NonNull TextView signUpOptionLabel,
      @NonNull ViewSocialButtonsBinding socialButtons, @NonNull TextView workingRules) {
    this.rootView = rootView;
    this.agreementsLayout = agreementsLayout;
    this.currencyLabel = currencyLabel;
    this.currencyRecyclerView = currencyRecyclerView;
    this.description = description;
    this.divider = divider;
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.header = header;
    this.image = image;
    this.imageGuideline = imageGuideline;
    this.legalDocuments = legalDocuments;
    this.logInButton = logInButton;
    this.passwordContainer = passwordContainer;
    this.passwordField = passwordField;
    this.signUpButton = signUpButton;
    this.signUpContentRoot = signUpContentRoot;
    this.signUpOptionLabel = signUpOptionLabel;
    this.socialButtons = socialButtons;
    this.workingRules = workingRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignUpContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params and never attaches. attachToParent adds
   * the root afterwards, so parent must be non-null whenever that flag is true.
   */
  @NonNull
  public static ViewSignUpContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_up_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignUpContentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, matching the constructor, and stop at the first
      // miss. If both agreementsLayout and workingRules are absent, only agreementsLayout is
      // named.
      id = R.id.agreementsLayout;
      LinearLayout agreementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agreementsLayout == null) {
        break missingId;
      }

      id = R.id.currencyLabel;
      TextView currencyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.currencyRecyclerView;
      // A view with this id but another type is not caught here; the cast throws
      // ClassCastException rather than the missing-view error.
      RecyclerView currencyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (currencyRecyclerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found. A divider sub-layout that fails its own
      // checks ends bind before any later lookup.
      ViewDividerOrBinding binding_divider = ViewDividerOrBinding.bind(divider);

      id = R.id.emailContainer;
      TextInputLayout emailContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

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

      id = R.id.imageGuideline;
      Guideline imageGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.legalDocuments;
      TextView legalDocuments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legalDocuments == null) {
        break missingId;
      }

      id = R.id.logInButton;
      TextView logInButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      ProgressButton signUpButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Comes from the root without a lookup, so it cannot be missing. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout signUpContentRoot = (ConstraintLayout) rootView;

      id = R.id.signUpOptionLabel;
      TextView signUpOptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionLabel == null) {
        break missingId;
      }

      id = R.id.socialButtons;
      View socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }
      // ViewSocialButtonsBinding.bind requires a LinearLayout holding facebookButton, googleButton
      // and lineMeButton. A missing one throws its own NullPointerException naming that inner id.
      ViewSocialButtonsBinding binding_socialButtons = ViewSocialButtonsBinding.bind(socialButtons);

      // workingRules is checked last. A layout lacking only this view still runs every earlier
      // lookup and both nested binds before it fails.
      id = R.id.workingRules;
      TextView workingRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingRules == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is passed twice, once as
      // rootView and once as signUpContentRoot.
      return new ViewSignUpContentBinding((ConstraintLayout) rootView, agreementsLayout,
          currencyLabel, currencyRecyclerView, description, binding_divider, emailContainer,
          emailField, header, image, imageGuideline, legalDocuments, logInButton, passwordContainer,
          passwordField, signUpButton, signUpContentRoot, signUpOptionLabel, binding_socialButtons,
          workingRules);
    }
    // id still holds the lookup that broke out. getResourceName turns it into the full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
