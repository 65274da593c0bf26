/*
 * Binds the CFD deal layout: a LinearLayout root, one TextView, and five views held as plain View
 * (corner, down trend, point, triangle and up trend). inflate creates the layout and hands it to
 * bind. bind checks the six children one after another and builds the binding only when all are
 * found; otherwise it throws, naming the first absent one. rootView and cfdDealRoot end up as the
 * same object. Callers reach the five plain views only through View methods.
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

public final class ViewCfdDealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cfdDealRoot;

    @NonNull
    public final View cornerView;

    @NonNull
    public final View downTrendView;

    @NonNull
    public final View pointView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View triangleView;

    @NonNull
    public final View upTrendView;

    @NonNull
    public static ViewCfdDealBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the returned layout gets no layout params derived from a parent.
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ViewCfdDealBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // Attaching is done by hand after inflation, so bind always gets the layout itself. With
        // attachToRoot true, root must not be null.
        View layout = layoutInflater.inflate(R.layout.view_cfd_deal, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ViewCfdDealBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cfdDealRoot, @NonNull View cornerView,
            @NonNull View downTrendView, @NonNull View pointView, @NonNull TextView textView,
            @NonNull View triangleView, @NonNull View upTrendView) {
        this.rootView = rootView;
        this.cfdDealRoot = cfdDealRoot;
        this.cornerView = cornerView;
        this.downTrendView = downTrendView;
        this.pointView = pointView;
        this.textView = textView;
        this.triangleView = triangleView;
        this.upTrendView = upTrendView;
    }

    @NonNull
    public static ViewCfdDealBinding bind(@NonNull View layoutView) {
        int id;
        // id tracks the child currently being looked up, so falling out of this block leaves it on
        // the first one missing.
        missingId: {
            // The root is cast before any lookup. A root that is not a LinearLayout throws
            // ClassCastException even if every child exists.
            LinearLayout cfdDealRoot = (LinearLayout) layoutView;
            id = R.id.cornerView;
            // Lookups run in a fixed order: cornerView, downTrendView, pointView, textView,
            // triangleView, upTrendView. The first null one stops the search.
            View cornerView = ViewBindings.findChildViewById(layoutView, R.id.cornerView);
            if (cornerView != null) {
                id = R.id.downTrendView;
                View downTrendView = ViewBindings.findChildViewById(layoutView, R.id.downTrendView);
                if (downTrendView != null) {
                    id = R.id.pointView;
                    View pointView = ViewBindings.findChildViewById(layoutView, R.id.pointView);
                    if (pointView != null) {
                        id = R.id.textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(layoutView, R.id.textView);
                        if (textView != null) {
                            id = R.id.triangleView;
                            View triangleView = ViewBindings.findChildViewById(layoutView, R.id.triangleView);
                            if (triangleView != null) {
                                id = R.id.upTrendView;
                                View upTrendView = ViewBindings.findChildViewById(layoutView, R.id.upTrendView);
                                if (upTrendView != null) {
                                    return new ViewCfdDealBinding((LinearLayout) layoutView, cfdDealRoot, cornerView, downTrendView, pointView, textView, triangleView, upTrendView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: cornerView, downTrendView and pointView resolve but textView does not. id was
        // last set to R.id.textView, so the message names textView, and triangleView and
        // upTrendView are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));
    }
}
