/*
 * Wraps the chart overlay layout: a ConstraintLayout root holding an active investment view and a
 * tournament timer view, both custom view types. Either inflate method inflates the layout and
 * hands its root to bind, or callers pass an existing view to bind directly. bind needs both
 * children to be present; it exits on the first missing one and otherwise returns a binding whose
 * fields point into that view tree.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.bin.charts.active.investment.ActiveInvestmentView;
import com.mimenex.trading.modules.trading.bin.charts.tournamenttimer.TournamentTimerView;

public final class ViewBinOvertopChartSurfaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveInvestmentView activeInvestmentView;

  @NonNull
  public final ConstraintLayout binOvertopChartSurfaceRoot;

  @NonNull
  public final TournamentTimerView tournamentTimer;

  private ViewBinOvertopChartSurfaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveInvestmentView activeInvestmentView,
      @NonNull ConstraintLayout binOvertopChartSurfaceRoot,
      @NonNull TournamentTimerView tournamentTimer) {
    this.rootView = rootView;
    this.activeInvestmentView = activeInvestmentView;
    this.binOvertopChartSurfaceRoot = binOvertopChartSurfaceRoot;
    this.tournamentTimer = tournamentTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBinOvertopChartSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBinOvertopChartSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The call always inflates without attaching, so that the returned view is the layout root
    // that bind inspects. Attaching, when requested, happens through addView instead.
    View root = inflater.inflate(R.layout.view_bin_overtop_chart_surface, parent, false);
    if (attachToParent) {
      // Calling this with true requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBinOvertopChartSurfaceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block carries the failing id to the throw below.
    missingId: {
      id = R.id.activeInvestmentView;
      ActiveInvestmentView activeInvestmentView = ViewBindings.findChildViewById(rootView, id);
      if (activeInvestmentView == null) {
        break missingId;
      }

      // The root is cast only after activeInvestmentView is found, so a missing first child is
      // reported before a wrong root type could raise a ClassCastException. The constructor call
      // below casts the same object again for the rootView field.
      ConstraintLayout binOvertopChartSurfaceRoot = (ConstraintLayout) rootView;

      id = R.id.tournamentTimer;
      TournamentTimerView tournamentTimer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTimer == null) {
        break missingId;
      }

      return new ViewBinOvertopChartSurfaceBinding((ConstraintLayout) rootView,
          activeInvestmentView, binOvertopChartSurfaceRoot, tournamentTimer);
    }
    // The resource name replaces the raw integer, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
