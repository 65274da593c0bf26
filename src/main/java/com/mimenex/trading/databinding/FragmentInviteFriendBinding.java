/*
 * Holds typed references to the main invite-friend screen's views, including five sections that
 * are each wrapped in their own binding class. inflate creates the view tree and calls bind. bind
 * looks up ten children by id in a fixed order, wraps each included section as soon as it is
 * found, reuses the root itself, and passes everything to the private constructor. The first
 * absent child stops the lookups and becomes an exception that names it, so no partly filled
 * instance is ever returned.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, and bind applies no cast to it, so any view class at this id is accepted.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ViewInviteFriendDepositBinding depositLayout;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final ViewInviteFriendHeaderBinding headerLayout;

  /**
   * The same object as rootView; bind fills both from a cast of the root.
   */
  @NonNull
  public final FrameLayout inviteFriendRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewInviteFriendReferralBinding referralLayout;

  /**
   * Like cover, typed as plain View and taken without a cast.
   */
  @NonNull
  public final View referrerDivider;

  @NonNull
  public final ViewInviteFriendReferrerFinishBinding referrerFinishLayout;

  @NonNull
  public final ViewInviteFriendReferrerBinding referrerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentInviteFriendBinding(@NonNull FrameLayout rootView, @NonNull View cover,
      @NonNull ViewInviteFriendDepositBinding depositLayout, @NonNull TryAgainView errorView,
      @NonNull ViewInviteFriendHeaderBinding headerLayout,
      @NonNull FrameLayout inviteFriendRoot, @NonNull ProgressBar progressBar,
      @NonNull ViewInviteFriendReferralBinding referralLayout,
      @NonNull View referrerDivider,
      @NonNull ViewInviteFriendReferrerFinishBinding referrerFinishLayout,
      @NonNull ViewInviteFriendReferrerBinding referrerLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cover = cover;
    this.depositLayout = depositLayout;
    this.errorView = errorView;
    this.headerLayout = headerLayout;
    this.inviteFriendRoot = inviteFriendRoot;
    this.progressBar = progressBar;
    this.referralLayout = referralLayout;
    this.referrerDivider = referrerDivider;
    this.referrerFinishLayout = referrerFinishLayout;
    this.referrerLayout = referrerLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is left outside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply the root's layout params. Attaching
    // is decided by the check below.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id naming the lookup that failed, so the code after the
    // block can report it.
    missingId: {
      id = R.id.cover;
      // No cast is applied here, so only absence can fail this lookup, not the type.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      View depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }
      // The section is wrapped right after it is found; only its binding is stored, not the raw
      // view.
      ViewInviteFriendDepositBinding depositLayoutBinding = ViewInviteFriendDepositBinding.bind(depositLayout);

      id = R.id.errorView;
      TryAgainView errorView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      ViewInviteFriendHeaderBinding headerLayoutBinding = ViewInviteFriendHeaderBinding.bind(headerLayout);

      // Cast rather than searched, so the root needs no id. A root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout inviteFriendRoot = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referralLayout;
      View referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }
      ViewInviteFriendReferralBinding referralLayoutBinding = ViewInviteFriendReferralBinding.bind(referralLayout);

      id = R.id.referrerDivider;
      View referrerDivider = ViewBindings.findChildViewById(rootView, id);
      if (referrerDivider == null) {
        break missingId;
      }

      id = R.id.referrerFinishLayout;
      View referrerFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (referrerFinishLayout == null) {
        break missingId;
      }
      // The finish section is wrapped in the same way as the referral section above; only its
      // binding reaches the constructor.
      ViewInviteFriendReferrerFinishBinding referrerFinishLayoutBinding = ViewInviteFriendReferrerFinishBinding.bind(referrerFinishLayout);

      id = R.id.referrerLayout;
      View referrerLayout = ViewBindings.findChildViewById(rootView, id);
      if (referrerLayout == null) {
        break missingId;
      }
      ViewInviteFriendReferrerBinding referrerLayoutBinding = ViewInviteFriendReferrerBinding.bind(referrerLayout);

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentInviteFriendBinding((FrameLayout) rootView, cover, depositLayoutBinding,
          errorView, headerLayoutBinding, inviteFriendRoot, progressBar, referralLayoutBinding,
          referrerDivider, referrerFinishLayoutBinding, referrerLayoutBinding, scrollView);
    }
    // Example: if referrerFinishLayout is absent, the earlier lookups through referrerDivider have
    // already succeeded and been wrapped. id then holds R.id.referrerFinishLayout, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
