/*
 * Binds the expiration layout: a LinearLayout root holding two header-and-list pairs (binHeader
 * with binRecyclerView, turboHeader with turboRecyclerView) plus the blitzButton and blitzLabel
 * text views. The inflate overloads inflate the layout and pass the view to bind, which looks up
 * the six children by id and fails on the first one that is absent. Every field is final and
 * non-null once construction succeeds, so callers can use them without null checks.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExpirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView binHeader;

  @NonNull
  public final RecyclerView binRecyclerView;

  @NonNull
  public final TextView blitzButton;

  @NonNull
  public final TextView blitzLabel;

  @NonNull
  public final LinearLayout expirationRoot;

  @NonNull
  public final TextView turboHeader;

  @NonNull
  public final RecyclerView turboRecyclerView;

  private FragmentExpirationBinding(@NonNull LinearLayout rootView, @NonNull TextView binHeader,
      @NonNull RecyclerView binRecyclerView, @NonNull TextView blitzButton,
      @NonNull TextView blitzLabel, @NonNull LinearLayout expirationRoot,
      @NonNull TextView turboHeader, @NonNull RecyclerView turboRecyclerView) {
    this.rootView = rootView;
    this.binHeader = binHeader;
    this.binRecyclerView = binRecyclerView;
    this.blitzButton = blitzButton;
    this.blitzLabel = blitzLabel;
    this.expirationRoot = expirationRoot;
    this.turboHeader = turboHeader;
    this.turboRecyclerView = turboRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params here, and
    // the optional addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirationBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // Labeled block: each lookup sets id first, and any miss breaks out to the throw, skipping the
    // constructor; only a full set of six children reaches the return.
    missingId: {
      id = R.id.binHeader;
      TextView binHeader = ViewBindings.findChildViewById(rootView, id);
      if (binHeader == null) {
        break missingId;
      }

      id = R.id.binRecyclerView;
      RecyclerView binRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (binRecyclerView == null) {
        break missingId;
      }

      // Example: if binHeader and binRecyclerView are found but blitzButton is not, the break
      // leaves id equal to R.id.blitzButton, the error names blitzButton, and blitzLabel and the
      // turbo views are never checked.
      id = R.id.blitzButton;
      TextView blitzButton = ViewBindings.findChildViewById(rootView, id);
      if (blitzButton == null) {
        break missingId;
      }

      id = R.id.blitzLabel;
      TextView blitzLabel = ViewBindings.findChildViewById(rootView, id);
      if (blitzLabel == null) {
        break missingId;
      }

      // expirationRoot is the root itself, cast rather than searched for; it needs no id and
      // cannot cause a break.
      LinearLayout expirationRoot = (LinearLayout) rootView;

      id = R.id.turboHeader;
      TextView turboHeader = ViewBindings.findChildViewById(rootView, id);
      if (turboHeader == null) {
        break missingId;
      }

      id = R.id.turboRecyclerView;
      RecyclerView turboRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (turboRecyclerView == null) {
        break missingId;
      }

      return new FragmentExpirationBinding((LinearLayout) rootView, binHeader, binRecyclerView,
          blitzButton, blitzLabel, expirationRoot, turboHeader, turboRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
