/*
 * Binds the education chapter row. inflate creates adapter_item_education_chapter, and bind
 * resolves clickableView, image, imageCard and title under the ConstraintLayout root. If a child
 * is not found, bind throws a NullPointerException naming the first one missing. clickableView is
 * typed as a plain View, so any view class with that id is accepted. The other three children are
 * cast to ImageView, MaterialCardView and TextView, and a view of the wrong class throws
 * ClassCastException.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemEducationChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final ConstraintLayout educationChapterRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final TextView title;

  private AdapterItemEducationChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull ConstraintLayout educationChapterRoot,
      @NonNull ImageView image, @NonNull MaterialCardView imageCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.educationChapterRoot = educationChapterRoot;
    this.image = image;
    this.imageCard = imageCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEducationChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEducationChapterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, reaches bind. It is added to the
    // parent only when the caller asks.
    View root = inflater.inflate(R.layout.adapter_item_education_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEducationChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clickableView is looked up before the root is cast. A layout missing clickableView
      // therefore reports that id even when its root is not a ConstraintLayout.
      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      ConstraintLayout educationChapterRoot = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      // When both image and imageCard are absent, the message names image, because image is
      // checked first.
      MaterialCardView imageCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot() and once as
      // educationChapterRoot, so both fields refer to one object.
      return new AdapterItemEducationChapterBinding((ConstraintLayout) rootView, clickableView,
          educationChapterRoot, image, imageCard, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
