/*
 * Wraps the assets header layout: a ConstraintLayout root with three text labels and four Space
 * widgets, which take up layout room but draw nothing. The Space views are exposed as fields
 * alongside the labels, so callers can reach and adjust them directly. Inflating goes through
 * inflate, which always ends in bind, or an existing view is passed to bind. bind checks the seven
 * children in a fixed order and stops at the first one it cannot find. It builds the binding only
 * when all seven are present, so every public field is non-null once the object exists.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;

public final class ViewAssetsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assetHeaderRoot;

  @NonNull
  public final TextView assetLabel;

  @NonNull
  public final TextView profitForVipLabel;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final Space spaceForFavorite;

  @NonNull
  public final Space spaceForProfitForVipLabel;

  @NonNull
  public final Space spaceForProfitLabel;

  @NonNull
  public final Space spaceForStatus;

  private ViewAssetsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetHeaderRoot, @NonNull TextView assetLabel,
      @NonNull TextView profitForVipLabel, @NonNull TextView profitLabel,
      @NonNull Space spaceForFavorite, @NonNull Space spaceForProfitForVipLabel,
      @NonNull Space spaceForProfitLabel, @NonNull Space spaceForStatus) {
    this.rootView = rootView;
    this.assetHeaderRoot = assetHeaderRoot;
    this.assetLabel = assetLabel;
    this.profitForVipLabel = profitForVipLabel;
    this.profitLabel = profitLabel;
    this.spaceForFavorite = spaceForFavorite;
    this.spaceForProfitForVipLabel = spaceForProfitForVipLabel;
    this.spaceForProfitLabel = spaceForProfitLabel;
    this.spaceForStatus = spaceForStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately below, because
    // inflate with true would return the parent and bind would then look for the children in the
    // wrong view.
    View root = inflater.inflate(R.layout.view_assets_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, because addView is called
      // on it with no null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssetsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    ConstraintLayout assetHeaderRoot = (ConstraintLayout) rootView;

    int id;
    // The labeled block works as a single exit for failures. Any break leaves id set to the lookup
    // that failed. For example, if spaceForFavorite is missing, the three labels resolve, then the
    // break sends R.id.spaceForFavorite to the message.
    missingId: {
      id = R.id.assetLabel;
      TextView assetLabel = ViewBindings.findChildViewById(rootView, id);
      if (assetLabel == null) {
        break missingId;
      }

      id = R.id.profitForVipLabel;
      TextView profitForVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitForVipLabel == null) {
        break missingId;
      }

      id = R.id.profitLabel;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      id = R.id.spaceForFavorite;
      Space spaceForFavorite = ViewBindings.findChildViewById(rootView, id);
      if (spaceForFavorite == null) {
        break missingId;
      }

      id = R.id.spaceForProfitForVipLabel;
      Space spaceForProfitForVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceForProfitForVipLabel == null) {
        break missingId;
      }

      id = R.id.spaceForProfitLabel;
      Space spaceForProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceForProfitLabel == null) {
        break missingId;
      }

      id = R.id.spaceForStatus;
      Space spaceForStatus = ViewBindings.findChildViewById(rootView, id);
      if (spaceForStatus == null) {
        break missingId;
      }

      return new ViewAssetsHeaderBinding((ConstraintLayout) rootView, assetHeaderRoot, assetLabel,
          profitForVipLabel, profitLabel, spaceForFavorite, spaceForProfitForVipLabel,
          spaceForProfitLabel, spaceForStatus);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
