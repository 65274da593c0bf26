/*
 * Binds the view_story_error layout, a LinearLayout root with one required child, a ScalableButton
 * found by id. inflate builds the tree and passes its root to bind, and the root is kept as both
 * the getRoot value and storyErrorRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoryErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storyErrorRoot;

  @NonNull
  public final ScalableButton tryAgainButton;

  private ViewStoryErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storyErrorRoot, @NonNull ScalableButton tryAgainButton) {
    this.rootView = rootView;
    this.storyErrorRoot = storyErrorRoot;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView attaches, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.view_story_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryErrorBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view error.
    LinearLayout storyErrorRoot = (LinearLayout) rootView;

    // With a single child there is no labeled block; the null check throws directly, naming the
    // tryAgainButton resource.
    ScalableButton tryAgainButton = ViewBindings.findChildViewById(rootView, R.id.tryAgainButton);
    if (tryAgainButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tryAgainButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewStoryErrorBinding((LinearLayout) rootView, storyErrorRoot, tryAgainButton);
  }
}
