/*
 * Holds typed references to the views of the profile editing layout, so callers need no id lookups
 * of their own. Either inflate overload builds the layout and passes the new root to bind. bind
 * also works on a root inflated elsewhere: it looks each view up under that root and hands every
 * reference to the private constructor. Nineteen views are required and make bind throw when
 * absent. The bottom space and the barrier are kept even when null, and the root itself fills both
 * rootView and profileEditingRoot. After construction the instance does no further work and only
 * exposes the references.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ProgressButton;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileEditingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind sets it to the same object as
   * profileEditingRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final TextInputLayout birthdayContainer;

  @NonNull
  public final MaterialCardView changeEmailWarning;

  @NonNull
  public final ScalableButton confirmEmailButton;

  public final Space confirmEmailButtonBottomSpace;

  @NonNull
  public final Group confirmEmailViews;

  @NonNull
  public final Group containerFields;

  @NonNull
  public final AppCompatAutoCompleteTextView country;

  @NonNull
  public final TextInputLayout countryContainer;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView emailConfirmationLabel;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameContainer;

  /**
   * Not a view but a nested binding built from the view with id idButton; the inner views of that
   * part are reached through it.
   */
  @NonNull
  public final ViewIdFieldBinding idButton;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameContainer;

  /**
   * Like the bottom space, this may be null because bind does not require it.
   */
  public final Barrier lineBarrier;

  /**
   * Filled by casting the root rather than by a lookup, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout profileEditingRoot;

  @NonNull
  public final ProgressButton saveBtn;

  @NonNull
  public final NestedScrollView settingsContainer;

  private FragmentProfileEditingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText birthday, @NonNull TextInputLayout birthdayContainer,
      @NonNull MaterialCardView changeEmailWarning, @NonNull ScalableButton confirmEmailButton,
      Space confirmEmailButtonBottomSpace, @NonNull Group confirmEmailViews,
      @NonNull Group containerFields, @NonNull AppCompatAutoCompleteTextView country,
      @NonNull TextInputLayout countryContainer, @NonNull TextInputEditText email,
      @NonNull TextView emailConfirmationLabel, @NonNull TextInputLayout emailContainer,
      @NonNull TryAgainView errorView, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameContainer, @NonNull ViewIdFieldBinding idButton,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameContainer,
      Barrier lineBarrier, @NonNull CoordinatorLayout profileEditingRoot,
      @NonNull ProgressButton saveBtn, @NonNull NestedScrollView settingsContainer) {
    // Only bind calls this constructor, and it stores the references as given without checking
    // them.
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayContainer = birthdayContainer;
    this.changeEmailWarning = changeEmailWarning;
    this.confirmEmailButton = confirmEmailButton;
    this.confirmEmailButtonBottomSpace = confirmEmailButtonBottomSpace;
    this.confirmEmailViews = confirmEmailViews;
    this.containerFields = containerFields;
    this.country = country;
    this.countryContainer = countryContainer;
    this.email = email;
    this.emailConfirmationLabel = emailConfirmationLabel;
    this.emailContainer = emailContainer;
    this.errorView = errorView;
    this.firstName = firstName;
    this.firstNameContainer = firstNameContainer;
    this.idButton = idButton;
    this.lastName = lastName;
    this.lastNameContainer = lastNameContainer;
    this.lineBarrier = lineBarrier;
    this.profileEditingRoot = profileEditingRoot;
    this.saveBtn = saveBtn;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind was given, narrowing the ViewBinding return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the caller
    // supplies them when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params for the root.
    // Attaching is always done by hand below, so the call returns the new root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_editing, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // that case needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditingBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // with its id, optional views are taken as found.
    int id;
    missingId: {
      // id is set before every required lookup, so after a break it names the view that was
      // missing. For example, with birthday found and birthdayContainer absent, the second check
      // breaks and leaves id = R.id.birthdayContainer.
      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      TextInputLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.changeEmailWarning;
      MaterialCardView changeEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailWarning == null) {
        break missingId;
      }

      id = R.id.confirmEmailButton;
      ScalableButton confirmEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailButton == null) {
        break missingId;
      }

      // Optional view: there is no id update and no null check, so a missing space neither stops
      // binding nor changes the id reported later.
      Space confirmEmailButtonBottomSpace = ViewBindings.findChildViewById(rootView,
          R.id.confirmEmailButtonBottomSpace);

      id = R.id.confirmEmailViews;
      Group confirmEmailViews = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailViews == null) {
        break missingId;
      }

      id = R.id.containerFields;
      Group containerFields = ViewBindings.findChildViewById(rootView, id);
      if (containerFields == null) {
        break missingId;
      }

      id = R.id.country;
      AppCompatAutoCompleteTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryContainer;
      TextInputLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailConfirmationLabel;
      TextView emailConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameContainer;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.idButton;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding made next.
      View idButton = ViewBindings.findChildViewById(rootView, id);
      if (idButton == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later required view turns out missing and bind throws.
      ViewIdFieldBinding binding_idButton = ViewIdFieldBinding.bind(idButton);

      id = R.id.lastName;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      // Handled like the optional space above: stored as found, possibly null.
      Barrier lineBarrier = ViewBindings.findChildViewById(rootView, R.id.lineBarrier);

      // The root is cast rather than looked up, since the lookup only searches below rootView. A
      // root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout profileEditingRoot = (CoordinatorLayout) rootView;

      id = R.id.saveBtn;
      ProgressButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      NestedScrollView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // Reached only when all nineteen required lookups succeeded; the same root object is passed
      // for both rootView and profileEditingRoot.
      return new FragmentProfileEditingBinding((CoordinatorLayout) rootView, birthday,
          birthdayContainer, changeEmailWarning, confirmEmailButton,
          confirmEmailButtonBottomSpace, confirmEmailViews, containerFields, country,
          countryContainer, email, emailConfirmationLabel, emailContainer, errorView, firstName,
          firstNameContainer, binding_idButton, lastName, lastNameContainer, lineBarrier,
          profileEditingRoot, saveBtn, settingsContainer);
    }
    // getResourceName turns the int id into its full name, package:id/entry. The message then ends
    // with, for example, id/birthdayContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that guards a bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
