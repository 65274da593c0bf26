/*
 * Gives typed access to the fragment_tournament_finish layout, which exposes only a nested info
 * binding and its ClosableLayout root. inflate inflates the layout and calls bind. bind finds the
 * info child, wraps it in ViewTournamentFinishInfoBinding, and throws with the resource name if
 * the child is absent.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentFinishBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  /**
   * Built by bind from the child with id info, so callers reach that subtree's views through this
   * object.
   */
  @NonNull
  public final ViewTournamentFinishInfoBinding info;

  @NonNull
  public final ClosableLayout tournamentFinishRoot;

  private FragmentTournamentFinishBinding(@NonNull ClosableLayout rootView,
      @NonNull ViewTournamentFinishInfoBinding info,
      @NonNull ClosableLayout tournamentFinishRoot) {
    this.rootView = rootView;
    this.info = info;
    this.tournamentFinishRoot = tournamentFinishRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching to parent is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournament_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentFinishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The nested binding is created before the outer one, so the outer binding always holds a
      // complete info binding.
      ViewTournamentFinishInfoBinding binding_info = ViewTournamentFinishInfoBinding.bind(info);

      // A root that is not a ClosableLayout fails this cast with ClassCastException.
      ClosableLayout tournamentFinishRoot = (ClosableLayout) rootView;

      return new FragmentTournamentFinishBinding((ClosableLayout) rootView, binding_info,
          tournamentFinishRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
