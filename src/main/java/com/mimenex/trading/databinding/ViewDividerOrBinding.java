/*
 * Binds a layout that consists of a single FrameLayout with no required children. inflate creates
 * the view and bind wraps it, so rootView and dividerRoot are the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDividerOrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout dividerRoot;

    private ViewDividerOrBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout dividerRoot) {
        this.rootView = rootView;
        this.dividerRoot = dividerRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDividerOrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDividerOrBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_divider_or, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDividerOrBinding bind(@NonNull View rootView) {
        // There is no child lookup to fail here, so a null root is rejected explicitly with a
        // NullPointerException carrying the text "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the only bound view. A non-FrameLayout root throws
        // ClassCastException.
        FrameLayout dividerRoot = (FrameLayout) rootView;

        return new ViewDividerOrBinding((FrameLayout) rootView, dividerRoot);
    }
}
