/*
 * Binds component_verification_doc_error, a layout whose only bound view is its LinearLayout root,
 * exposed both through getRoot and as verificationDocErrorRoot. With no children to look up, bind
 * never builds a missing-view message.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ComponentVerificationDocErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout verificationDocErrorRoot;

  private ComponentVerificationDocErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout verificationDocErrorRoot) {
    this.rootView = rootView;
    this.verificationDocErrorRoot = verificationDocErrorRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVerificationDocErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVerificationDocErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root, which bind needs as a
    // LinearLayout.
    View root = inflater.inflate(R.layout.component_verification_doc_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVerificationDocErrorBinding bind(@NonNull View rootView) {
    // Without this guard a null root would pass the cast unchanged, since casting null succeeds,
    // and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout verificationDocErrorRoot = (LinearLayout) rootView;

    return new ComponentVerificationDocErrorBinding((LinearLayout) rootView,
        verificationDocErrorRoot);
  }
}
