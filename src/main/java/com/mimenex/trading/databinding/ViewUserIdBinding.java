/*
 * Wraps a layout whose root is itself a TextView, so the one view is held twice: as the private
 * root and as the public userId field. Both inflate overloads end in bind, which casts the view;
 * getRoot and getRootView return that same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUserIdBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView userId;

  @NonNull
  public static ViewUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewUserIdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflater call, so it returns the layout root rather than parent,
    // which bind needs. The root is then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  private ViewUserIdBinding(@NonNull TextView rootView, @NonNull TextView userId) {
    this.rootView = rootView;
    this.userId = userId;
  }

  @NonNull
  public static ViewUserIdBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with ClassCastException.
    TextView userId = (TextView) view;
    return new ViewUserIdBinding((TextView) view, userId);
  }
}
