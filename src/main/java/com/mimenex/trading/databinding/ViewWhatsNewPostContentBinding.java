/*
 * Binds a post content layout: a ConstraintLayout root holding a body container and text, a nested
 * header, like and dislike ReactionButtons, a ScalableButton, a TryAgainView error view, a
 * ProgressBar and a ConstraintLayout Group. Both inflate overloads feed the inflated root to bind.
 * bind looks up nine children by id in a fixed order and builds a ViewWhatsNewPostHeaderBinding
 * from the header child. It stops with an exception at the first absent view. The root is exposed
 * as whatsNewPostScrollRoot and through getRoot/getRootView.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ScalableButton;
import com.mimenex.trading.views.components.buttons.reaction.ReactionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWhatsNewPostContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ReactionButton dislikeButton;

  @NonNull
  public final TryAgainView errorView;

  /**
   * This field is a nested binding rather than a view. The header's own text views are reached
   * through it, and its root is the child found under R.id.header.
   */
  @NonNull
  public final ViewWhatsNewPostHeaderBinding header;

  @NonNull
  public final ReactionButton likeButton;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references. So one call
   * on this field can show or hide several views of the post together.
   */
  @NonNull
  public final Group postContentGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScalableButton tryItButton;

  @NonNull
  public final ConstraintLayout whatsNewPostScrollRoot;

  @NonNull
  public static ViewWhatsNewPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewWhatsNewPostContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes the call return this layout's root, not parent. The
    // manual addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_whats_new_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private ViewWhatsNewPostContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull TextView bodyText,
      @NonNull LinearLayout buttonsContainer, @NonNull ReactionButton dislikeButton,
      @NonNull TryAgainView errorView, @NonNull ViewWhatsNewPostHeaderBinding header,
      @NonNull ReactionButton likeButton, @NonNull Group postContentGroup,
      @NonNull ProgressBar progressBar, @NonNull ScalableButton tryItButton,
      @NonNull ConstraintLayout whatsNewPostScrollRoot) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.bodyText = bodyText;
    this.buttonsContainer = buttonsContainer;
    this.dislikeButton = dislikeButton;
    this.errorView = errorView;
    this.header = header;
    this.likeButton = likeButton;
    this.postContentGroup = postContentGroup;
    this.progressBar = progressBar;
    this.tryItButton = tryItButton;
    this.whatsNewPostScrollRoot = whatsNewPostScrollRoot;
  }

  @NonNull
  public static ViewWhatsNewPostContentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Order of checks: bodyContainer, bodyText, buttonsContainer, dislikeButton, errorView,
    // header, likeButton, postContentGroup, progressBar, tryItButton. id always holds the id just
    // tried, so a break reports only the first missing one. For example, if errorView is absent,
    // the message names R.id.errorView, and the header and later ids are not searched.
    missingId: {
      id = R.id.bodyContainer;
      LinearLayout bodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      ReactionButton dislikeButton = (ReactionButton) ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View with no cast, because only the nested binding below
      // needs its type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If the header lacks createTimeText or titleText, the
      // exception comes from there and names that inner id, not R.id.header. In that case
      // likeButton and the later ids are never looked up.
      ViewWhatsNewPostHeaderBinding binding_header = ViewWhatsNewPostHeaderBinding.bind(header);

      id = R.id.likeButton;
      ReactionButton likeButton = (ReactionButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.postContentGroup;
      Group postContentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (postContentGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryItButton;
      ScalableButton tryItButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (tryItButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A non-ConstraintLayout root therefore
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout whatsNewPostScrollRoot = (ConstraintLayout) rootView;

      return new ViewWhatsNewPostContentBinding((ConstraintLayout) rootView, bodyContainer,
          bodyText, buttonsContainer, dislikeButton, errorView, binding_header, likeButton,
          postContentGroup, progressBar, tryItButton, whatsNewPostScrollRoot);
    }
    // Resolves the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
