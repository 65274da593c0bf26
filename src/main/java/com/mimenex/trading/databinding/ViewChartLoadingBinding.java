/*
 * Binds a layout that is nothing but a LinearLayout root with no children looked up. inflate
 * creates it and bind wraps it. The public chartLoadingRoot and the private rootView are the same
 * view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewChartLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chartLoadingRoot;

    @NonNull
    public static ViewChartLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ViewChartLoadingBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches; a true attachToRoot adds the layout by hand and needs a
        // non-null root.
        View layout = layoutInflater.inflate(R.layout.view_chart_loading, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ViewChartLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chartLoadingRoot) {
        this.rootView = rootView;
        this.chartLoadingRoot = chartLoadingRoot;
    }

    @NonNull
    public static ViewChartLoadingBinding bind(@NonNull View layoutView) {
        // With no child lookups, this check alone keeps the non-null fields from holding null.
        // Without it, a null argument would pass the cast and produce a binding with null fields.
        if (layoutView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view class throws ClassCastException here.
        LinearLayout chartLoadingRoot = (LinearLayout) layoutView;
        return new ViewChartLoadingBinding((LinearLayout) layoutView, chartLoadingRoot);
    }
}
