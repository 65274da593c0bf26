/*
 * Maps the navigation-holder layout onto typed fields: a back button, top and bottom shadows, a
 * fragment container, and the toolbar layout, content frame and title. The ConstraintLayout root
 * is exposed both as getRoot and as navigationHolderRoot. Inflation always goes through bind,
 * which resolves the seven children in field order. It stops at the first absent child and throws
 * with that child's resource name, so the private constructor only receives views that were found.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNavigationHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as a plain View because only its id is checked, so any widget type in the layout is
   * accepted.
   */
  @NonNull
  public final View bottomShadow;

  /**
   * If the layout puts a different class under this id, bind throws ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout navigationHolderRoot;

  @NonNull
  public final FrameLayout toolbarContent;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View topShadow;

  private FragmentNavigationHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View bottomShadow,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout navigationHolderRoot, @NonNull FrameLayout toolbarContent,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomShadow = bottomShadow;
    this.fragmentContainer = fragmentContainer;
    this.navigationHolderRoot = navigationHolderRoot;
    this.toolbarContent = toolbarContent;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attachment
    // is done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is reused instead of looked up, because findChildViewById searches only below
      // rootView and would not match the root's own id.
      ConstraintLayout navigationHolderRoot = (ConstraintLayout) rootView;

      id = R.id.toolbarContent;
      FrameLayout toolbarContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Arguments follow constructor order, and rootView and navigationHolderRoot are the same
      // object.
      return new FragmentNavigationHolderBinding((ConstraintLayout) rootView, backButton,
          bottomShadow, fragmentContainer, navigationHolderRoot, toolbarContent, toolbarLayout,
          toolbarTitle, topShadow);
    }
    // For example, if toolbarTitle is absent, id is R.id.toolbarTitle when control reaches here
    // and the message names that resource. Children found earlier are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
