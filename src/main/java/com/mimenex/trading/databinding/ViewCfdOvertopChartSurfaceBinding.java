/*
 * Binds a ConstraintLayout whose single required child is an ActiveInvestmentView found by id.
 * inflate creates the layout and calls bind. bind checks that child directly with no labelled
 * block, since there is only one id that can be missing. The root is stored both as rootView and
 * as cfdOvertopChartSurfaceRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.bin.charts.active.investment.ActiveInvestmentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCfdOvertopChartSurfaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActiveInvestmentView activeInvestmentView;

    @NonNull
    public final ConstraintLayout cfdOvertopChartSurfaceRoot;

    @NonNull
    public static ViewCfdOvertopChartSurfaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attaching, the result stands alone until a caller adds its root
        // somewhere.
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ViewCfdOvertopChartSurfaceBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // Attaching happens after inflation so bind sees the inflated layout; attachToRoot true
        // with a null root would fail at addView.
        View layout = layoutInflater.inflate(R.layout.view_cfd_overtop_chart_surface, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ViewCfdOvertopChartSurfaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActiveInvestmentView activeInvestmentView,
            @NonNull ConstraintLayout cfdOvertopChartSurfaceRoot) {
        this.rootView = rootView;
        this.activeInvestmentView = activeInvestmentView;
        this.cfdOvertopChartSurfaceRoot = cfdOvertopChartSurfaceRoot;
    }

    @NonNull
    public static ViewCfdOvertopChartSurfaceBinding bind(@NonNull View layoutView) {
        // The cast applies to whatever view carries that id. A view of another class there throws
        // ClassCastException rather than the missing-id exception.
        ActiveInvestmentView activeInvestmentView = (ActiveInvestmentView) ViewBindings.findChildViewById(layoutView, R.id.activeInvestmentView);
        if (activeInvestmentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(R.id.activeInvestmentView)));
        }
        // The root is cast only after the child check, so a missing child is reported even if the
        // root is not a ConstraintLayout.
        ConstraintLayout cfdOvertopChartSurfaceRoot = (ConstraintLayout) layoutView;
        return new ViewCfdOvertopChartSurfaceBinding((ConstraintLayout) layoutView, activeInvestmentView, cfdOvertopChartSurfaceRoot);
    }
}
