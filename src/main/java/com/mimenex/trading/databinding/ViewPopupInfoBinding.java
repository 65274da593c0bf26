/*
 * Binds view_popup_info: a root LinearLayout containing an icon, a Space and a text view. inflate
 * produces the tree and passes it to bind. bind resolves the children by id, taking the root as
 * infoPopupRoot between lookups, and builds the only instance through the private constructor. A
 * missing child makes bind throw a NullPointerException naming its id instead of returning.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout infoPopupRoot;

    @NonNull
    public final Space startSpace;

    @NonNull
    public final TextView text;

    @NonNull
    public static ViewPopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is created detached and without container layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so bind receives the layout's own root. The root is added to
        // parent only for attachToParent true, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.view_popup_info, parent, false);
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

    private ViewPopupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout infoPopupRoot, @NonNull Space startSpace,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.infoPopupRoot = infoPopupRoot;
        this.startSpace = startSpace;
        this.text = text;
    }

    @NonNull
    public static ViewPopupInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // icon is checked before the root is cast, so a missing icon is reported even when the
            // root is not a LinearLayout.
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // After icon is found, a root of another type fails here with a ClassCastException,
            // ahead of the startSpace and text checks.
            LinearLayout infoPopupRoot = (LinearLayout) rootView;

            id = R.id.startSpace;
            // The Space cast means a view with this id of any other type throws a
            // ClassCastException instead of the missing-view error.
            Space startSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (startSpace == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ViewPopupInfoBinding((LinearLayout) rootView, icon, infoPopupRoot,
                    startSpace, text);
        }
        // Reached only via break; id names the first child not found, for instance startSpace when
        // both startSpace and text are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
