/*
 * Binds a layout made of a single WebView that serves as both the root and
 * webViewContentContainer. inflate hands the inflated view to bind, which casts it without any
 * child lookup.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentProviderWebViewContentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webViewContentContainer;

  private FragmentPaymentProviderWebViewContentBinding(@NonNull WebView rootView,
      @NonNull WebView webViewContentContainer) {
    this.rootView = rootView;
    this.webViewContentContainer = webViewContentContainer;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProviderWebViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProviderWebViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attachment is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_provider_web_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProviderWebViewContentBinding bind(@NonNull View rootView) {
    // This guard is needed because the cast below would accept null, letting a binding with null
    // fields be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose top view is not a WebView throws ClassCastException here.
    WebView webViewContentContainer = (WebView) rootView;

    return new FragmentPaymentProviderWebViewContentBinding((WebView) rootView,
        webViewContentContainer);
  }
}
