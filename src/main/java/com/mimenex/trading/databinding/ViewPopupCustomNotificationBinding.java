/*
 * Inflates or wraps the view_popup_custom_notification layout and exposes its root LinearLayout,
 * icon and message as typed fields. Both inflate overloads end in bind. bind looks up each child
 * by id and is the only caller of the private constructor, so every field is non-null once an
 * instance exists. A missing child makes bind throw rather than return a partial binding.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupCustomNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout customNotificationPopupRoot;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public static ViewPopupCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupCustomNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false here, so bind sees a detached root, but a non-null parent
        // still supplies layout params. The view is added by hand only when attachToParent is
        // true, and then a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.view_popup_custom_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViewPopupCustomNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customNotificationPopupRoot, @NonNull ImageView icon,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.customNotificationPopupRoot = customNotificationPopupRoot;
        this.icon = icon;
        this.message = message;
    }

    @NonNull
    public static ViewPopupCustomNotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // a ClassCastException, not the missing-view error.
            LinearLayout customNotificationPopupRoot = (LinearLayout) rootView;

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new ViewPopupCustomNotificationBinding((LinearLayout) rootView,
                    customNotificationPopupRoot, icon, message);
        }
        // Reached only through break, with id left at the lookup that failed. For example, a
        // layout lacking both children reports icon, because icon is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
