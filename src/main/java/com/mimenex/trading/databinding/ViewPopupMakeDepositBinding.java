/*
 * Wraps the view_popup_make_deposit layout, exposing its root LinearLayout, an icon and a message
 * text. Both inflate overloads end in bind. bind finds the children by id and passes them with the
 * root to the private constructor, so a binding only exists with every field non-null. A missing
 * child throws a NullPointerException carrying that child's resource name.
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

public final class ViewPopupMakeDepositBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout makeDepositPopupRoot;

    @NonNull
    public final TextView message;

    @NonNull
    public static ViewPopupMakeDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root with no container layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupMakeDepositBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so bind always gets the root view. addView runs only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_popup_make_deposit, parent, false);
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

    private ViewPopupMakeDepositBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout makeDepositPopupRoot, @NonNull TextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.makeDepositPopupRoot = makeDepositPopupRoot;
        this.message = message;
    }

    @NonNull
    public static ViewPopupMakeDepositBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // icon is resolved before the root cast, so its absence is reported first, even on a
            // root that is not a LinearLayout.
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // makeDepositPopupRoot is the root itself. A root of the wrong type fails here, before
            // message is looked up.
            LinearLayout makeDepositPopupRoot = (LinearLayout) rootView;

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new ViewPopupMakeDepositBinding((LinearLayout) rootView, icon,
                    makeDepositPopupRoot, message);
        }
        // id keeps the value set just before the failing lookup: icon if it is missing, otherwise
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
