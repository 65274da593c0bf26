/*
 * Holds typed references to the views of the hall of fame layout, so callers reach them through
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves each
 * required child by id under the root and wraps the two date sub-layouts in their own
 * ViewHallOfFameDateBinding. The instance is built through the private constructor only when every
 * lookup succeeds; the first empty lookup aborts with an exception naming that id. The root is
 * cast to FrameLayout and serves both as getRoot's result and as the hallOfFameRoot field.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import me.relex.circleindicator.CircleIndicator3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHallOfFameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TryAgainView errorView;

  /**
   * Same object as the value returned by getRoot, since bind assigns both from rootView.
   */
  @NonNull
  public final FrameLayout hallOfFameRoot;

  @NonNull
  public final ImageView infoButton;

  /**
   * Exposes the binding of an included date sub-layout rather than a plain View, so its own views
   * are reached through this object.
   */
  @NonNull
  public final ViewHallOfFameDateBinding lastUpdateLayout;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ViewHallOfFameDateBinding nextUpdateLayout;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleIndicator3 viewPagerIndicator;

  /**
   * Only bind calls this, after the looked-up views have passed their null checks; it stores the
   * references without checks of its own.
   */
  private FragmentHallOfFameBinding(@NonNull FrameLayout rootView, @NonNull View cover,
      @NonNull LinearLayout dateLayout, @NonNull TextView description,
      @NonNull LinearLayout descriptionLayout, @NonNull TryAgainView errorView,
      @NonNull FrameLayout hallOfFameRoot, @NonNull ImageView infoButton,
      @NonNull ViewHallOfFameDateBinding lastUpdateLayout, @NonNull ImageView lightImage,
      @NonNull ImageView nextButton, @NonNull ViewHallOfFameDateBinding nextUpdateLayout,
      @NonNull ImageView prevButton, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 viewPager, @NonNull CircleIndicator3 viewPagerIndicator) {
    this.rootView = rootView;
    this.cover = cover;
    this.dateLayout = dateLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.errorView = errorView;
    this.hallOfFameRoot = hallOfFameRoot;
    this.infoButton = infoButton;
    this.lastUpdateLayout = lastUpdateLayout;
    this.lightImage = lightImage;
    this.nextButton = nextButton;
    this.nextUpdateLayout = nextUpdateLayout;
    this.prevButton = prevButton;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost view of the layout, the one to add to a hierarchy or hand back as the
    // screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which is why false is passed here.
    View root = inflater.inflate(R.layout.fragment_hall_of_fame, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHallOfFameBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup records its id and breaks out of this labelled block on null; the success path
    // returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.cover;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the lookups run in a fixed order, and the first miss ends the search.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      // The cast throws ClassCastException if the view under this id has another type, and that
      // bypasses the missing-view message.
      LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout hallOfFameRoot = (FrameLayout) rootView;

      id = R.id.infoButton;
      ImageView infoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.lastUpdateLayout;
      View lastUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateLayout == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, becomes the lastUpdateLayout field.
      ViewHallOfFameDateBinding binding_lastUpdateLayout = ViewHallOfFameDateBinding.bind(lastUpdateLayout);

      id = R.id.lightImage;
      ImageView lightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextUpdateLayout;
      View nextUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextUpdateLayout == null) {
        break missingId;
      }
      ViewHallOfFameDateBinding binding_nextUpdateLayout = ViewHallOfFameDateBinding.bind(nextUpdateLayout);

      id = R.id.prevButton;
      ImageView prevButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      CircleIndicator3 viewPagerIndicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups found a view.
      return new FragmentHallOfFameBinding((FrameLayout) rootView, cover, dateLayout, description,
          descriptionLayout, errorView, hallOfFameRoot, infoButton, binding_lastUpdateLayout,
          lightImage, nextButton, binding_nextUpdateLayout, prevButton, progressBar, viewPager,
          viewPagerIndicator);
    }
    // Example: cover found but dateLayout absent leaves id at R.id.dateLayout, so getResourceName
    // gives its package:id/dateLayout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
