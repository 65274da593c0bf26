/*
 * Wraps a post header layout with a LinearLayout root and two TextViews, titleText and
 * createTimeText. inflate creates the layout and passes its root to bind, and bind finds both text
 * views by id. Besides these entry points, the content binding calls bind directly on the view it
 * finds under R.id.header. In that use, a missing child here surfaces as that call's exception.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWhatsNewPostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout whatsNewPostHeaderRoot;

  @NonNull
  public static ViewWhatsNewPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewWhatsNewPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater call leaves attachment off so it returns the header root. Adding to parent
    // happens afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_whats_new_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private ViewWhatsNewPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeText, @NonNull TextView titleText,
      @NonNull LinearLayout whatsNewPostHeaderRoot) {
    this.rootView = rootView;
    this.createTimeText = createTimeText;
    this.titleText = titleText;
    this.whatsNewPostHeaderRoot = whatsNewPostHeaderRoot;
  }

  @NonNull
  public static ViewWhatsNewPostHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // createTimeText is checked before titleText. Because id is updated before each lookup, only
    // the first missing one is named. With createTimeText absent, titleText is never searched.
    missingId: {
      id = R.id.createTimeText;
      TextView createTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is stored both as whatsNewPostHeaderRoot and as the value of getRootView. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout whatsNewPostHeaderRoot = (LinearLayout) rootView;

      return new ViewWhatsNewPostHeaderBinding((LinearLayout) rootView, createTimeText, titleText,
          whatsNewPostHeaderRoot);
    }
    // Maps the remembered id to its full resource name so the message identifies which header
    // child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
