/*
 * Binds one leaderboard row. bind checks that the balance, name, place and prize text views exist
 * under the given root. It keeps them in a holder with final fields, together with the root, which
 * serves as both rootView and leaderBoardItemRoot. inflate creates the row from its layout and
 * always routes through bind, so both entry points share the same checks. A missing child ends in
 * a NullPointerException that names the absent id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout leaderBoardItemRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView prize;

  @NonNull
  public static AdapterItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterItemLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout leaderBoardItemRoot, @NonNull TextView name,
      @NonNull TextView place, @NonNull TextView prize) {
    this.rootView = rootView;
    this.balance = balance;
    this.leaderBoardItemRoot = leaderBoardItemRoot;
    this.name = name;
    this.place = place;
    this.prize = prize;
  }

  @NonNull
  public static AdapterItemLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // The root serves as this field too, so bind throws ClassCastException when the given view
      // is not a LinearLayout.
      LinearLayout leaderBoardItemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      return new AdapterItemLeaderboardBinding((LinearLayout) rootView, balance,
          leaderBoardItemRoot, name, place, prize);
    }
    // id holds the first failed lookup, checked in the order balance, name, place, prize. For
    // example, with place and prize both absent, the message names place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
