/*
 * Wraps the view_popup_email_confirmation layout, exposing its root LinearLayout together with an
 * icon and a message text. Each inflate overload creates the view and calls bind. bind casts the
 * root, finds the two children by id and only then constructs the binding. A missing child ends
 * binding with a NullPointerException naming that id.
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

/**
 * Holds the views of view_popup_email_confirmation. Its zalriTorPopupRoot field is the root
 * LinearLayout itself.
 */
public final class ViewPopupEmailConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout zalriTorPopupRoot;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public static ViewPopupEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets bind work on the layout root itself. The manual addView
        // runs only for attachToParent true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.view_popup_email_confirmation, parent, false);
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

    private ViewPopupEmailConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout zalriTorPopupRoot, @NonNull ImageView icon,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.zalriTorPopupRoot = zalriTorPopupRoot;
        this.icon = icon;
        this.message = message;
    }

    @NonNull
    public static ViewPopupEmailConfirmationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The cast precedes both lookups, so a non-LinearLayout root throws a
            // ClassCastException before any child is checked.
            LinearLayout zalriTorPopupRoot = (LinearLayout) rootView;

            // icon is looked up before message, so when both are missing the error names icon.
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

            return new ViewPopupEmailConfirmationBinding((LinearLayout) rootView,
                    zalriTorPopupRoot, icon, message);
        }
        // Runs only after a break. The int id that failed is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
