/*
 * Wraps the cashier toolbar layout, whose root is a LinearLayout, and exposes its back button,
 * close button and header text as typed fields. Both inflate overloads end in bind. bind looks up
 * each required child by id and throws if any is absent, so a binding instance only exists with
 * every field set. The root is held twice, privately as rootView and publicly as
 * cashierToolbarRoot, and both refer to the same view.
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

public final class ViewCashierToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout cashierToolbarRoot;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView header;

    @NonNull
    public static ViewCashierToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        // getRoot satisfies the ViewBinding contract with a plain View; getRootView returns the
        // same object typed as LinearLayout.
        return getRootView();
    }

    @NonNull
    public static ViewCashierToolbarBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // The layout is never attached by the inflater itself. That way bind receives the inflated
        // layout, not the parent that LayoutInflater returns when it attaches. attachToRoot true
        // needs a non-null root, because addView is then called on it.
        View layout = layoutInflater.inflate(R.layout.view_cashier_toolbar, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ViewCashierToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull LinearLayout cashierToolbarRoot, @NonNull ImageView closeButton,
            @NonNull TextView header) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cashierToolbarRoot = cashierToolbarRoot;
        this.closeButton = closeButton;
        this.header = header;
    }

    @NonNull
    public static ViewCashierToolbarBinding bind(@NonNull View layoutView) {
        int id;
        // id is set before each lookup. When one returns null and control leaves this block, id
        // still names that first missing child for the exception.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.backButton);
            if (backButton != null) {
                // This cast runs only after backButton is found. A layout without backButton
                // therefore fails with the missing-id exception, even when its root is not a
                // LinearLayout.
                LinearLayout cashierToolbarRoot = (LinearLayout) layoutView;
                id = R.id.closeButton;
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.closeButton);
                if (closeButton != null) {
                    id = R.id.header;
                    TextView header = (TextView) ViewBindings.findChildViewById(layoutView, R.id.header);
                    if (header != null) {
                        return new ViewCashierToolbarBinding((LinearLayout) layoutView, backButton, cashierToolbarRoot, closeButton, header);
                    }
                }
            }
        }
        // Reached only after a failed lookup. Example: backButton is found but closeButton is not,
        // so id was last set to R.id.closeButton. getResourceName then gives its full name for the
        // message, and header is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));
    }
}
