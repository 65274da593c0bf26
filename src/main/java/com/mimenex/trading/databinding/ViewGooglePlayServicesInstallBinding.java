/*
 * Binds a layout whose root is itself one TextView, so the binding holds that view under two names
 * and needs no ID lookup. Both inflate overloads end in bind, which casts and wraps the view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewGooglePlayServicesInstallBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView installGooglePlayServicesMessage;

    @NonNull
    public static ViewGooglePlayServicesInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootText();
    }

    @NonNull
    public static ViewGooglePlayServicesInstallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params while attaching
        // follows the flag; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_google_play_services_install, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public TextView getRootText() {
        return rootView;
    }

    private ViewGooglePlayServicesInstallBinding(@NonNull TextView rootView,
            @NonNull TextView installGooglePlayServicesMessage) {
        this.rootView = rootView;
        this.installGooglePlayServicesMessage = installGooglePlayServicesMessage;
    }

    @NonNull
    public static ViewGooglePlayServicesInstallBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time; without this test a null would be cast and
        // stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException here.
        TextView installGooglePlayServicesMessage = (TextView) rootView;

        return new ViewGooglePlayServicesInstallBinding((TextView) rootView, installGooglePlayServicesMessage);
    }
}
