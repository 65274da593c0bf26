/*
 * Binds R.layout.fragment_time_frame, a LinearLayout root holding a label and a RecyclerView, to
 * typed fields. inflate builds the tree, and bind resolves the two children by id, throwing with
 * the resource name of the first one missing.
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

public final class FragmentTimeFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blitzLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeFrameRoot;

  /**
   * bind passes the same LinearLayout as both rootView and timeFrameRoot.
   */
  private FragmentTimeFrameBinding(@NonNull LinearLayout rootView, @NonNull TextView blitzLabel,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout timeFrameRoot) {
    this.rootView = rootView;
    this.blitzLabel = blitzLabel;
    this.recyclerView = recyclerView;
    this.timeFrameRoot = timeFrameRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the tree is added to it afterwards by addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only two ids are checked: blitzLabel first, then recyclerView; when blitzLabel is missing,
    // recyclerView is never looked up and the message names blitzLabel.
    missingId: {
      id = R.id.blitzLabel;
      TextView blitzLabel = ViewBindings.findChildViewById(rootView, id);
      if (blitzLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken as timeFrameRoot by casting, which throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout timeFrameRoot = (LinearLayout) rootView;

      return new FragmentTimeFrameBinding((LinearLayout) rootView, blitzLabel, recyclerView,
          timeFrameRoot);
    }
    // Reached only by leaving the block, so id is always the one that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
