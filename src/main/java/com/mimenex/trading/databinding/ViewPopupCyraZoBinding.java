/*
 * Wraps the view_popup_increased_profit layout, whose root is a ConstraintLayout holding a header
 * text, an image and a timer text. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id in a fixed order and passes them all to the private constructor, so no
 * field can be null. The first child that cannot be found stops binding with a
 * NullPointerException that names its resource id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of view_popup_increased_profit. rootView and cyraZoPopupRoot are the
 * same ConstraintLayout.
 */
public final class ViewPopupCyraZoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cyraZoPopupRoot;

    @NonNull
    public final TextView popupHeader;

    @NonNull
    public final ImageView popupImage;

    @NonNull
    public final TextView popupTimer;

    @NonNull
    public static ViewPopupCyraZoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params are applied and nothing is attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupCyraZoBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout's own root even when a
        // parent is given. Adding to parent happens only for attachToParent true, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.view_popup_increased_profit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewPopupCyraZoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cyraZoPopupRoot, @NonNull TextView popupHeader,
            @NonNull ImageView popupImage, @NonNull TextView popupTimer) {
        this.rootView = rootView;
        this.cyraZoPopupRoot = cyraZoPopupRoot;
        this.popupHeader = popupHeader;
        this.popupImage = popupImage;
        this.popupTimer = popupTimer;
    }

    @NonNull
    public static ViewPopupCyraZoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // This cast runs before the child lookups, so a root of the wrong type raises a
            // ClassCastException even if children are also missing.
            ConstraintLayout cyraZoPopupRoot = (ConstraintLayout) rootView;

            // Lookups run header, image, timer, and the error names only the first one missing. A
            // layout without popupImage and popupTimer reports popupImage.
            id = R.id.popupHeader;
            TextView popupHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popupHeader == null) {
                break missingId;
            }

            id = R.id.popupImage;
            ImageView popupImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (popupImage == null) {
                break missingId;
            }

            id = R.id.popupTimer;
            TextView popupTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popupTimer == null) {
                break missingId;
            }

            return new ViewPopupCyraZoBinding((ConstraintLayout) rootView,
                    cyraZoPopupRoot, popupHeader, popupImage, popupTimer);
        }
        // getResourceName turns the failed int id into its full resource name for the message.
        // Being outside the labelled block, this code runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
