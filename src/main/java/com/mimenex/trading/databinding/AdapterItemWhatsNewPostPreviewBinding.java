/*
 * Binds a preview row for a post. The inflate overloads load the preview layout, and bind collects
 * the badge, date, likes count, likes icon, preview text and title views into one object. bind
 * checks each id in turn and throws on the first missing one, so every public field of a returned
 * binding is set. The root ConstraintLayout is exposed both through getRoot and as
 * whatsNewPostPreviewRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemWhatsNewPostPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind takes it without a cast, and a view of any class under this id is
   * accepted.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView likesCountLabel;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final TextView previewTextLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ConstraintLayout whatsNewPostPreviewRoot;

  private AdapterItemWhatsNewPostPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View badgeView, @NonNull TextView dateLabel, @NonNull TextView likesCountLabel,
      @NonNull ImageView likesIcon, @NonNull TextView previewTextLabel,
      @NonNull TextView titleLabel, @NonNull ConstraintLayout whatsNewPostPreviewRoot) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.dateLabel = dateLabel;
    this.likesCountLabel = likesCountLabel;
    this.likesIcon = likesIcon;
    this.previewTextLabel = previewTextLabel;
    this.titleLabel = titleLabel;
    this.whatsNewPostPreviewRoot = whatsNewPostPreviewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWhatsNewPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWhatsNewPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row rather than parent, which lets bind
    // work on the row. Attaching by hand below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_item_whats_new_post_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWhatsNewPostPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, and the first absent id ends the block. For example, with both
    // dateLabel and titleLabel missing, the message names dateLabel.
    missingId: {
      // findChildViewById looks only below rootView, so an id placed on the root itself would be
      // treated as missing.
      View badgeView = ViewBindings.findChildViewById(rootView, R.id.badgeView);
      if (badgeView == null) {
        id = R.id.badgeView;
        break missingId;
      }
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateLabel);
      if (dateLabel == null) {
        id = R.id.dateLabel;
        break missingId;
      }
      TextView likesCountLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.likesCountLabel);
      if (likesCountLabel == null) {
        id = R.id.likesCountLabel;
        break missingId;
      }
      ImageView likesIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.likesIcon);
      if (likesIcon == null) {
        id = R.id.likesIcon;
        break missingId;
      }
      TextView previewTextLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.previewTextLabel);
      if (previewTextLabel == null) {
        id = R.id.previewTextLabel;
        break missingId;
      }
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleLabel);
      if (titleLabel == null) {
        id = R.id.titleLabel;
        break missingId;
      }

      // This cast runs after all six lookups succeed, and it throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout whatsNewPostPreviewRoot = (ConstraintLayout) rootView;

      return new AdapterItemWhatsNewPostPreviewBinding((ConstraintLayout) rootView, badgeView,
          dateLabel, likesCountLabel, likesIcon, previewTextLabel, titleLabel,
          whatsNewPostPreviewRoot);
    }
    // Reached only through a break. getResourceName gives package:id/name, so a missing likesIcon
    // yields a message ending in id/likesIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
