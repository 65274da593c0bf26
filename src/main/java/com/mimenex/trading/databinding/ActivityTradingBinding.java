/*
 * Holds typed references to the views of the activity_trading layout, so callers reach them
 * without their own lookups. inflate builds the view tree from that layout and passes it to bind.
 * bind finds each required child by ID, casts the root to a FrameLayout, and hands everything to
 * the private constructor, which stores it in final fields. bind stops at the first absent child
 * and throws, so any instance it returns has every field set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTradingBinding implements ViewBinding {
  /**
   * The same FrameLayout object as tradingRoot, because bind passes the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator asyncProgressBar;

  @NonNull
  public final ComposeView connectionErrorPanel;

  @NonNull
  public final FragmentContainerView fullscreenContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tradingRoot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CoordinatorLayout viewPagerCoordinatorLayout;

  private ActivityTradingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator asyncProgressBar,
      @NonNull ComposeView connectionErrorPanel, @NonNull FragmentContainerView fullscreenContent,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tradingRoot,
      @NonNull ViewPager2 viewPager, @NonNull CoordinatorLayout viewPagerCoordinatorLayout) {
    this.rootView = rootView;
    this.asyncProgressBar = asyncProgressBar;
    this.connectionErrorPanel = connectionErrorPanel;
    this.fullscreenContent = fullscreenContent;
    this.tabLayout = tabLayout;
    this.tradingRoot = tradingRoot;
    this.viewPager = viewPager;
    this.viewPagerCoordinatorLayout = viewPagerCoordinatorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout parameters from
    // parent without adding the view. Attaching is done by hand on the next lines, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // was not found. The checks after it are skipped, so only the first missing view in this order
    // is reported.
    missingId: {
      id = R.id.asyncProgressBar;
      LinearProgressIndicator asyncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (asyncProgressBar == null) {
        break missingId;
      }

      id = R.id.connectionErrorPanel;
      ComposeView connectionErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorPanel == null) {
        break missingId;
      }

      id = R.id.fullscreenContent;
      FragmentContainerView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because tradingRoot is the root itself. A root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout tradingRoot = (FrameLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerCoordinatorLayout;
      CoordinatorLayout viewPagerCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCoordinatorLayout == null) {
        break missingId;
      }

      return new ActivityTradingBinding((FrameLayout) rootView, asyncProgressBar,
          connectionErrorPanel, fullscreenContent, tabLayout, tradingRoot, viewPager,
          viewPagerCoordinatorLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, for example com.mimenex.trading:id/tabLayout when the tab layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
