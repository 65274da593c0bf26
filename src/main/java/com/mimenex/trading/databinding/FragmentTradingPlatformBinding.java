/*
 * Binds fragment_trading_platform, whose root is a FragmentContainerView and whose only field is
 * that same view, so bind performs no child lookups.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTradingPlatformBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView tradingPlatformContainer;

  private FragmentTradingPlatformBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView tradingPlatformContainer) {
    this.rootView = rootView;
    this.tradingPlatformContainer = tradingPlatformContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself when asked, so the parent supplies layout params.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTradingPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trading_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradingPlatformBinding bind(@NonNull View rootView) {
    // Needed because there is no id lookup here to fail first; a null root throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with a ClassCastException. The result is stored both
    // as the root and as tradingPlatformContainer.
    FragmentContainerView tradingPlatformContainer = (FragmentContainerView) rootView;

    return new FragmentTradingPlatformBinding((FragmentContainerView) rootView,
        tradingPlatformContainer);
  }
}
