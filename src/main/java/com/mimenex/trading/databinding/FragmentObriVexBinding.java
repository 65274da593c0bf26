/*
 * Binds R.layout.fragment_top_traders to typed fields. Either inflate method builds the view tree,
 * attaches it to a parent if asked, and hands it to bind. bind looks up each required child by id
 * and builds the object through the private constructor. bind stops at the first id it cannot find
 * and throws, so a caller gets either an object with every field set or no object at all. The hall
 * of fame button child is held as its own ViewHallOfFameButtonBinding rather than as a plain view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_top_traders. All thirteen public views are required, and
 * obriVexRoot is the same CoordinatorLayout as the private root.
 */
public final class FragmentObriVexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final ViewHallOfFameButtonBinding hallOfFameButtonLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final CoordinatorLayout obriVexRoot;

  @NonNull
  public final TextView updateTimeLabel;

  @NonNull
  public final ImageView userFlagIcon;

  @NonNull
  public final TextView userNicknameLabel;

  @NonNull
  public final TextView userProfitLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null;
   * rootView and obriVexRoot receive the same CoordinatorLayout.
   */
  private FragmentObriVexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView descriptionLabel, @NonNull TryAgainView errorView,
      @NonNull ViewHallOfFameButtonBinding hallOfFameButtonLayout,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scrollContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView topLabel, @NonNull CoordinatorLayout obriVexRoot,
      @NonNull TextView updateTimeLabel, @NonNull ImageView userFlagIcon,
      @NonNull TextView userNicknameLabel, @NonNull TextView userProfitLabel) {
    this.rootView = rootView;
    this.descriptionLabel = descriptionLabel;
    this.errorView = errorView;
    this.hallOfFameButtonLayout = hallOfFameButtonLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.topLabel = topLabel;
    this.obriVexRoot = obriVexRoot;
    this.updateTimeLabel = updateTimeLabel;
    this.userFlagIcon = userFlagIcon;
    this.userNicknameLabel = userNicknameLabel;
    this.userProfitLabel = userProfitLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObriVexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the tree is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObriVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams that fit it;
    // attaching is done separately by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_top_traders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObriVexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check assigns id before its lookup, so a failed check leaves id naming that view; for
    // example, if descriptionLabel is found but errorView is not, the block is left with id =
    // R.id.errorView and the message names errorView.
    missingId: {
      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hallOfFameButtonLayout;
      View hallOfFameButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallOfFameButtonLayout == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before the later ids are checked,
      // so this nested bind runs even if a later view then turns out to be missing.
      ViewHallOfFameButtonBinding hallOfFameButtonLayoutBinding = ViewHallOfFameButtonBinding.bind(hallOfFameButtonLayout);

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The root itself serves as obriVexRoot instead of being looked up by id; the cast assumes
      // the layout's root is a CoordinatorLayout and throws ClassCastException otherwise.
      CoordinatorLayout obriVexRoot = (CoordinatorLayout) rootView;

      id = R.id.updateTimeLabel;
      TextView updateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeLabel == null) {
        break missingId;
      }

      id = R.id.userFlagIcon;
      ImageView userFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFlagIcon == null) {
        break missingId;
      }

      id = R.id.userNicknameLabel;
      TextView userNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameLabel == null) {
        break missingId;
      }

      id = R.id.userProfitLabel;
      TextView userProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (userProfitLabel == null) {
        break missingId;
      }

      return new FragmentObriVexBinding((CoordinatorLayout) rootView, descriptionLabel,
          errorView, hallOfFameButtonLayoutBinding, progressLayout, recyclerView, scrollContent,
          scrollView, topLabel, obriVexRoot, updateTimeLabel, userFlagIcon, userNicknameLabel,
          userProfitLabel);
    }
    // getResourceName gives the id's full package:type/entry name, so the message says exactly
    // which view the layout lacks; throwing here means bind never returns an object with an unset
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
