/*
 * Wraps view_popup_doc_verification, exposing its root LinearLayout, an icon and a message text.
 * It has the same fields and bind steps as ViewPopupEmailConfirmationBinding but inflates a
 * different layout. bind casts the root, finds both children by id and only then calls the private
 * constructor. A missing child makes bind throw a NullPointerException naming its id.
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
 * Holds the views of view_popup_doc_verification. zalriTorPopupRoot is the root
 * LinearLayout itself.
 */
public final class ViewPopupZalriTorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout zalriTorPopupRoot;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public static ViewPopupZalriTorBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and gets no container layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupZalriTorBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so bind works on the unattached root. It is added to parent only
        // for attachToParent true, and then a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_popup_doc_verification, parent, false);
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

    private ViewPopupZalriTorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout zalriTorPopupRoot, @NonNull ImageView icon,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.zalriTorPopupRoot = zalriTorPopupRoot;
        this.icon = icon;
        this.message = message;
    }

    @NonNull
    public static ViewPopupZalriTorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Casting before the lookups means a root that is not a LinearLayout throws a
            // ClassCastException before any child is checked.
            LinearLayout zalriTorPopupRoot = (LinearLayout) rootView;

            // Order matters for the error: with icon and message both absent, only icon is
            // reported.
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

            return new ViewPopupZalriTorBinding((LinearLayout) rootView,
                    zalriTorPopupRoot, icon, message);
        }
        // Reached only by break. The failing int id becomes its resource name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
