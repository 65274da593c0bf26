/*
 * Binds the locked-asset banner layout: a LinearLayout root with a status icon, a message text and
 * a ProgressButton below it. bind checks message, statusIcon and upgradeButton in that order and
 * throws naming the first absent id. Otherwise it passes them with the root to the private
 * constructor. The root is reachable both through getRoot and as lockedAssetBannerRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotAvailableByStatusAssetBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout lockedAssetBannerRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressButton upgradeButton;

  private FragmentNotAvailableByStatusAssetBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lockedAssetBannerRoot, @NonNull TextView message,
      @NonNull ImageView statusIcon, @NonNull ProgressButton upgradeButton) {
    this.rootView = rootView;
    this.lockedAssetBannerRoot = lockedAssetBannerRoot;
    this.message = message;
    this.statusIcon = statusIcon;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotAvailableByStatusAssetBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotAvailableByStatusAssetBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout params here and addView attaches the view afterwards. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_not_available_by_status_asset_banner, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotAvailableByStatusAssetBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This line comes before id is first set, which compiles because every break follows an
      // assignment to id. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lockedAssetBannerRoot = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      ProgressButton upgradeButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      return new FragmentNotAvailableByStatusAssetBannerBinding((LinearLayout) rootView,
          lockedAssetBannerRoot, message, statusIcon, upgradeButton);
    }
    // If message is present but statusIcon is not, id holds R.id.statusIcon here and that name
    // appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
