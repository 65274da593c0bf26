/*
 * Holds typed references to the views of the fragment_assets layout, so callers need no
 * findViewById of their own. A caller either uses an inflate overload, which ends in bind, or
 * passes an already inflated root straight to bind. bind finds each required child by id in a
 * fixed order and wraps the two included sub-layouts in their own binding classes. It throws on
 * the first child it cannot find, so a returned instance has every field set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAssetsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and assetsRoot refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView assetGroupRecycler;

  /**
   * Held as the included layout's binding, built from the view with id assetsHeader, not as a bare
   * view; banner is held the same way.
   */
  @NonNull
  public final ViewAssetsHeaderBinding assetsHeader;

  @NonNull
  public final View assetsHeaderDivider;

  @NonNull
  public final RecyclerView assetsRecycler;

  @NonNull
  public final CoordinatorLayout assetsRoot;

  @NonNull
  public final ViewAssetsBannerBinding banner;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final TextView cfdOnDemoLabel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ComposeView cyraZoBannerView;

  @NonNull
  public final ComposeView cyraZoPromoBannerView;

  /**
   * Private, so instances come only from bind, which passes references that have all passed their
   * null checks.
   */
  private FragmentAssetsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView assetGroupRecycler,
      @NonNull ViewAssetsHeaderBinding assetsHeader, @NonNull View assetsHeaderDivider,
      @NonNull RecyclerView assetsRecycler, @NonNull CoordinatorLayout assetsRoot,
      @NonNull ViewAssetsBannerBinding banner, @NonNull BottomAppBar bottomAppBar,
      @NonNull TextView cfdOnDemoLabel, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ComposeView cyraZoBannerView,
      @NonNull ComposeView cyraZoPromoBannerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.assetGroupRecycler = assetGroupRecycler;
    this.assetsHeader = assetsHeader;
    this.assetsHeaderDivider = assetsHeaderDivider;
    this.assetsRecycler = assetsRecycler;
    this.assetsRoot = assetsRoot;
    this.banner = banner;
    this.bottomAppBar = bottomAppBar;
    this.cfdOnDemoLabel = cfdOnDemoLabel;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cyraZoBannerView = cyraZoBannerView;
    this.cyraZoPromoBannerView = cyraZoPromoBannerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below, so bind receives the layout root
    // rather than the parent; parent only lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so if bottomAppBar is absent, id holds
    // R.id.bottomAppBar at the break and the four lookups after it never run.
    missingId: {
      id = R.id.appBarLayout;
      // The cast assumes the view under this id is an AppBarLayout; a view of another type throws
      // ClassCastException, not the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.assetGroupRecycler;
      RecyclerView assetGroupRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (assetGroupRecycler == null) {
        break missingId;
      }

      id = R.id.assetsHeader;
      View assetsHeader = ViewBindings.findChildViewById(rootView, id);
      if (assetsHeader == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ViewAssetsHeaderBinding.bind never receives null.
      ViewAssetsHeaderBinding binding_assetsHeader = ViewAssetsHeaderBinding.bind(assetsHeader);

      id = R.id.assetsHeaderDivider;
      View assetsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (assetsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.assetsRecycler;
      RecyclerView assetsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (assetsRecycler == null) {
        break missingId;
      }

      // The root itself serves as assetsRoot without a lookup, which requires the layout root to
      // be a CoordinatorLayout.
      CoordinatorLayout assetsRoot = (CoordinatorLayout) rootView;

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      ViewAssetsBannerBinding binding_banner = ViewAssetsBannerBinding.bind(banner);

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.cfdOnDemoLabel;
      TextView cfdOnDemoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cfdOnDemoLabel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cyraZoBannerView;
      ComposeView cyraZoBannerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cyraZoBannerView == null) {
        break missingId;
      }

      id = R.id.cyraZoPromoBannerView;
      ComposeView cyraZoPromoBannerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cyraZoPromoBannerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView goes in twice, as the root and as
      // assetsRoot.
      return new FragmentAssetsBinding((CoordinatorLayout) rootView, appBarLayout,
          assetGroupRecycler, binding_assetsHeader, assetsHeaderDivider, assetsRecycler,
          assetsRoot, binding_banner, bottomAppBar, cfdOnDemoLabel, collapsingToolbarLayout,
          cyraZoBannerView, cyraZoPromoBannerView);
    }
    // Turns the numeric id left by the break into its full resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
