/*
 * Wraps a layout whose root is a single ImageView; bind checks for null, casts, and stores that
 * view as both rootView and closeView, so there are no child lookups that can fail.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutClosableBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public static LayoutClosableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClosableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_closable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    private LayoutClosableBinding(@NonNull ImageView rootView, @NonNull ImageView closeView) {
        this.rootView = rootView;
        this.closeView = closeView;
    }

    @NonNull
    public static LayoutClosableBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message rootView instead of failing
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView _rootView = (ImageView) rootView;

        // The single ImageView is both the root and closeView.
        return new LayoutClosableBinding(_rootView, _rootView);
    }
}
