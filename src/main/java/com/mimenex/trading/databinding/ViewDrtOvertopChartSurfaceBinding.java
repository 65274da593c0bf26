/*
 * Binds a chart overlay layout: a ConstraintLayout root holding an ActiveInvestmentView. inflate
 * creates the tree and passes it to bind, which requires that one child. If it is absent, bind
 * throws a NullPointerException naming its resource. getRoot and drtOvertopChartSurfaceRoot return
 * the same root object.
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

public final class ViewDrtOvertopChartSurfaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActiveInvestmentView activeInvestmentView;

    @NonNull
    public final ConstraintLayout drtOvertopChartSurfaceRoot;

    private ViewDrtOvertopChartSurfaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActiveInvestmentView activeInvestmentView,
            @NonNull ConstraintLayout drtOvertopChartSurfaceRoot) {
        this.rootView = rootView;
        this.activeInvestmentView = activeInvestmentView;
        this.drtOvertopChartSurfaceRoot = drtOvertopChartSurfaceRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDrtOvertopChartSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDrtOvertopChartSurfaceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_drt_overtop_chart_surface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDrtOvertopChartSurfaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activeInvestmentView;
            // The result is cast to ActiveInvestmentView. If a view with this id exists but has a
            // different type, this throws ClassCastException rather than taking the missing-view
            // path.
            ActiveInvestmentView activeInvestmentView = (ActiveInvestmentView) ViewBindings.findChildViewById(rootView, id);
            if (activeInvestmentView == null) {
                break missingId;
            }

            // The root is cast after the child lookup, so a missing child is reported before any
            // problem with the root's type.
            ConstraintLayout drtOvertopChartSurfaceRoot = (ConstraintLayout) rootView;

            return new ViewDrtOvertopChartSurfaceBinding((ConstraintLayout) rootView,
                    activeInvestmentView, drtOvertopChartSurfaceRoot);
        }
        // This is reached only when activeInvestmentView was not found. id still holds its value
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
