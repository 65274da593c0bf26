/*
 * Wraps a layout whose root is itself a TextSwitcher, exposed both as the root and as
 * textSwitcher. Inflating hands the root to bind, which only casts it, so no child lookup can
 * fail.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTextSwitcherBinding implements ViewBinding {
  @NonNull
  private final TextSwitcher rootView;

  @NonNull
  public final TextSwitcher textSwitcher;

  private ViewTextSwitcherBinding(@NonNull TextSwitcher rootView,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public TextSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextSwitcherBinding bind(@NonNull View rootView) {
    // bind takes a View from any caller, so a null root is caught here with the message "rootView"
    // rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is some other kind of view.
    TextSwitcher textSwitcher = (TextSwitcher) rootView;

    return new ViewTextSwitcherBinding((TextSwitcher) rootView, textSwitcher);
  }
}
