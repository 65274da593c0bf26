/*
 * Binds a layout whose root is a single ImageView with no children. inflate creates it and bind
 * wraps it. image and rootView refer to the same ImageView, so changing one changes what the other
 * shows.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCrosshairPointAnnotationBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public static ViewCrosshairPointAnnotationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the caller must add the returned ImageView
        // to a parent.
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the ImageView root widened to View, as ViewBinding requires.
        return getRootView();
    }

    @NonNull
    public static ViewCrosshairPointAnnotationBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches; a true attachToRoot adds the view by hand and needs a
        // non-null root.
        View layout = layoutInflater.inflate(R.layout.view_crosshair_point_annotation, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public ImageView getRootView() {
        return rootView;
    }

    private ViewCrosshairPointAnnotationBinding(@NonNull ImageView rootView,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ViewCrosshairPointAnnotationBinding bind(@NonNull View layoutView) {
        // With no child lookups, this null check alone keeps both non-null fields set.
        if (layoutView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view class throws ClassCastException here.
        ImageView imageView = (ImageView) layoutView;
        return new ViewCrosshairPointAnnotationBinding((ImageView) layoutView, imageView);
    }
}
