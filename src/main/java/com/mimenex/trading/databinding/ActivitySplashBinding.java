/*
 * Binds the activity_splash layout, whose ConstraintLayout root is also exposed as splashRoot.
 * bind looks up fourteen required children in a fixed order. Four of them (cfdLicensesView,
 * noAssetsView, updateAppView, vpnStatusView) are wrapped by their own binding class's bind right
 * after they are found. The first missing child stops the chain and its ID is reported in a
 * NullPointerException; otherwise every reference goes to the private constructor.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mimenex.trading.R;
import com.mimenex.trading.helpers.gms.GooglePlayServicesInstallView;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.text.switcher.TextSwitcherView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the cfdLicensesView child rather than the child view
   * itself; noAssetsView, updateAppView and vpnStatusView work the same way.
   */
  @NonNull
  public final ViewCfdLicensesBinding cfdLicensesView;

  @NonNull
  public final GooglePlayServicesInstallView googlePlayServicesInstallView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ViewNoAvailableAssetsBinding noAssetsView;

  @NonNull
  public final TextView reconnectingMessage;

  /**
   * Typed as a plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View splashBackground;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final CircularProgressIndicator splashProgressBar;

  /**
   * Same object as rootView, kept as a separate public field.
   */
  @NonNull
  public final ConstraintLayout splashRoot;

  @NonNull
  public final TextSwitcherView textSwitcher;

  @NonNull
  public final TryAgainView tryAgainView;

  @NonNull
  public final ViewSplashUpdateAppBinding updateAppView;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final ViewVpnStatusBinding vpnStatusView;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is inflated detached first
      // so bind receives the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCfdLicensesBinding cfdLicensesView,
      @NonNull GooglePlayServicesInstallView googlePlayServicesInstallView,
      @NonNull ConstraintLayout loadingLayout, @NonNull ViewNoAvailableAssetsBinding noAssetsView,
      @NonNull TextView reconnectingMessage, @NonNull View splashBackground,
      @NonNull ImageView splashLogo, @NonNull CircularProgressIndicator splashProgressBar,
      @NonNull ConstraintLayout splashRoot, @NonNull TextSwitcherView textSwitcher,
      @NonNull TryAgainView tryAgainView, @NonNull ViewSplashUpdateAppBinding updateAppView,
      @NonNull TextView versionLabel, @NonNull ViewVpnStatusBinding vpnStatusView,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.cfdLicensesView = cfdLicensesView;
    this.googlePlayServicesInstallView = googlePlayServicesInstallView;
    this.loadingLayout = loadingLayout;
    this.noAssetsView = noAssetsView;
    this.reconnectingMessage = reconnectingMessage;
    this.splashBackground = splashBackground;
    this.splashLogo = splashLogo;
    this.splashProgressBar = splashProgressBar;
    this.splashRoot = splashRoot;
    this.textSwitcher = textSwitcher;
    this.tryAgainView = tryAgainView;
    this.updateAppView = updateAppView;
    this.versionLabel = versionLabel;
    this.vpnStatusView = vpnStatusView;
    this.welcomeMessage = welcomeMessage;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that the failure path after the block can report which
    // child was missing.
    int id;
    missingId: {
      id = R.id.cfdLicensesView;
      View cfdLicensesView = ViewBindings.findChildViewById(rootView, id);
      if (cfdLicensesView == null) {
        break missingId;
      }

      // The nested bind runs immediately, so any failure inside ViewCfdLicensesBinding.bind
      // surfaces before the later lookups here run.
      ViewCfdLicensesBinding viewCfdLicensesBinding = ViewCfdLicensesBinding.bind(cfdLicensesView);
      id = R.id.googlePlayServicesInstallView;
      GooglePlayServicesInstallView googlePlayServicesInstallView = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayServicesInstallView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noAssetsView;
      View noAssetsView = ViewBindings.findChildViewById(rootView, id);
      if (noAssetsView == null) {
        break missingId;
      }

      // Only the nested binding is stored; the raw noAssetsView reference is not kept.
      ViewNoAvailableAssetsBinding viewNoAvailableAssetsBinding = ViewNoAvailableAssetsBinding.bind(noAssetsView);
      id = R.id.reconnectingMessage;
      TextView reconnectingMessage = ViewBindings.findChildViewById(rootView, id);
      if (reconnectingMessage == null) {
        break missingId;
      }

      id = R.id.splashBackground;
      View splashBackground = ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashProgressBar;
      CircularProgressIndicator splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only after the first eight
      // children (cfdLicensesView through splashProgressBar) have been found.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      id = R.id.textSwitcher;
      TextSwitcherView textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tryAgainView;
      TryAgainView tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      id = R.id.updateAppView;
      View updateAppView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppView == null) {
        break missingId;
      }

      ViewSplashUpdateAppBinding viewSplashUpdateAppBinding = ViewSplashUpdateAppBinding.bind(updateAppView);
      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.vpnStatusView;
      View vpnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatusView == null) {
        break missingId;
      }

      ViewVpnStatusBinding viewVpnStatusBinding = ViewVpnStatusBinding.bind(vpnStatusView);
      id = R.id.welcomeMessage;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share a
      // type (three TextView, two ConstraintLayout), so a swapped argument would still compile.
      return new ActivitySplashBinding((ConstraintLayout) rootView, viewCfdLicensesBinding,
          googlePlayServicesInstallView, loadingLayout, viewNoAvailableAssetsBinding,
          reconnectingMessage, splashBackground, splashLogo, splashProgressBar, splashRoot,
          textSwitcher, tryAgainView, viewSplashUpdateAppBinding, versionLabel,
          viewVpnStatusBinding, welcomeMessage);
    }
    // id holds the most recent lookup, which is the first missing child in the order above;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
