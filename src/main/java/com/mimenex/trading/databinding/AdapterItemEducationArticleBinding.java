/*
 * Gives typed access to the education article row. inflate creates adapter_item_education_article,
 * and bind checks that the root holds a title TextView. The returned binding's
 * educationArticleRoot and getRoot() are the same LinearLayout.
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

public final class AdapterItemEducationArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout educationArticleRoot;

  @NonNull
  public final TextView title;

  private AdapterItemEducationArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout educationArticleRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.educationArticleRoot = educationArticleRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEducationArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEducationArticleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, while still not attaching, lets the root's layout_* attributes be
    // turned into layout params that fit that parent.
    View root = inflater.inflate(R.layout.adapter_item_education_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEducationArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a check before any child is looked up, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout educationArticleRoot = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemEducationArticleBinding((LinearLayout) rootView, educationArticleRoot,
          title);
    }
    // This line is reached only after a failed lookup. getResourceName turns the numeric id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
