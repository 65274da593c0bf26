/*
 * Binds a layout that is only a FrameLayout root with no children looked up. inflate creates it
 * and bind wraps it, storing the same FrameLayout as rootView and closeButtonRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCloseButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout closeButtonRoot;

    @NonNull
    public static ViewCloseButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and no attaching leave the caller to place the returned root.
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ViewCloseButtonBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // Attaching is done by hand after inflation, so bind receives the layout itself;
        // attachToRoot true requires a non-null root.
        View layout = layoutInflater.inflate(R.layout.view_close_button, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    private ViewCloseButtonBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout closeButtonRoot) {
        this.rootView = rootView;
        this.closeButtonRoot = closeButtonRoot;
    }

    @NonNull
    public static ViewCloseButtonBinding bind(@NonNull View layoutView) {
        // This is the only check, since no children are looked up. It stops a null argument from
        // becoming a binding with null fields.
        if (layoutView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout frameLayout = (FrameLayout) layoutView;
        return new ViewCloseButtonBinding((FrameLayout) layoutView, frameLayout);
    }
}
