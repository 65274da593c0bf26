/*
 * Binds a LinearLayout holding two image views, a left and a right licenses icon, looked up by id.
 * inflate builds the layout and passes it to bind, which returns a binding only when both icons
 * are present. rootView and cfdLicensesRoot receive the same root object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCfdLicensesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cfdLicensesRoot;

    @NonNull
    public final ImageView leftLicensesIco;

    @NonNull
    public final ImageView rightLicensesIco;

    @NonNull
    public static ViewCfdLicensesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the same root as getRootView, widened to View for the ViewBinding interface.
        return getRootView();
    }

    @NonNull
    public static ViewCfdLicensesBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // attachToRoot is always false for the inflater; a true argument attaches by hand below
        // and then requires a non-null root.
        View layout = layoutInflater.inflate(R.layout.view_cfd_licenses, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ViewCfdLicensesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cfdLicensesRoot, @NonNull ImageView leftLicensesIco,
            @NonNull ImageView rightLicensesIco) {
        this.rootView = rootView;
        this.cfdLicensesRoot = cfdLicensesRoot;
        this.leftLicensesIco = leftLicensesIco;
        this.rightLicensesIco = rightLicensesIco;
    }

    @NonNull
    public static ViewCfdLicensesBinding bind(@NonNull View layoutView) {
        int id;
        missingId: {
            // The root cast comes before the lookups, so a non-LinearLayout root throws
            // ClassCastException before any missing child is reported.
            LinearLayout cfdLicensesRoot = (LinearLayout) layoutView;
            id = R.id.leftLicensesIco;
            // leftLicensesIco is checked before rightLicensesIco. If both are absent, only the
            // left one is named.
            ImageView leftLicensesIco = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.leftLicensesIco);
            if (leftLicensesIco != null) {
                id = R.id.rightLicensesIco;
                ImageView rightLicensesIco = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.rightLicensesIco);
                if (rightLicensesIco != null) {
                    return new ViewCfdLicensesBinding((LinearLayout) layoutView, cfdLicensesRoot, leftLicensesIco, rightLicensesIco);
                }
            }
        }
        // Example: leftLicensesIco resolves but rightLicensesIco does not. id holds
        // R.id.rightLicensesIco, and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));
    }
}
