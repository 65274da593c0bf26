/*
 * Binds the views of a title row: a LinearLayout holding a title text and a tagView text. inflate
 * builds the row from its layout and passes it to bind. bind finds both texts by id and throws a
 * NullPointerException naming the first one absent. titleRoot and getRoot return the same
 * LinearLayout, because both are set from the root view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRoot;

  private AdapterItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tagView,
      @NonNull TextView title, @NonNull LinearLayout titleRoot) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.title = title;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below is what attaches the row, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tagView is looked up before title. With both absent, the message names tagView.
    missingId: {
      id = R.id.tagView;
      TextView tagView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is the row itself. Its cast sets no id, so a root of the wrong type throws a
      // ClassCastException instead of the missing-id message.
      LinearLayout titleRoot = (LinearLayout) rootView;

      return new AdapterItemTitleBinding((LinearLayout) rootView, tagView, title, titleRoot);
    }
    // id still holds the failed lookup, so the resource name in the message points at that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
