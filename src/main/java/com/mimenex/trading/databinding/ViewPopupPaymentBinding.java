/*
 * Binds view_popup_payment: a ConstraintLayout root holding two image views and a message text.
 * inflate creates the layout and forwards the root to bind. bind resolves all three children by id
 * before casting the root, then builds the binding through the private constructor. If any child
 * is absent, bind throws a NullPointerException naming that child's id, so callers never see a
 * null field.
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

public final class ViewPopupPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView paymentMessage;

    @NonNull
    public final ConstraintLayout successPaymentPopupRoot;

    @NonNull
    public static ViewPopupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, the root is left detached and has no container layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so bind always receives the layout root. The addView below is the
        // only attachment and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_popup_payment, parent, false);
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

    private ViewPopupPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconContainer, @NonNull ImageView image,
            @NonNull TextView paymentMessage,
            @NonNull ConstraintLayout successPaymentPopupRoot) {
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.image = image;
        this.paymentMessage = paymentMessage;
        this.successPaymentPopupRoot = successPaymentPopupRoot;
    }

    @NonNull
    public static ViewPopupPaymentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // iconContainer is checked first, so if every child is missing the error names
            // iconContainer.
            id = R.id.iconContainer;
            ImageView iconContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.paymentMessage;
            // A view with this id that is not a TextView fails with a ClassCastException rather
            // than the missing-view error.
            TextView paymentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentMessage == null) {
                break missingId;
            }

            // The root cast comes last, so missing children are reported ahead of a wrong root
            // type. The same ConstraintLayout becomes both rootView and successPaymentPopupRoot.
            ConstraintLayout successPaymentPopupRoot = (ConstraintLayout) rootView;

            return new ViewPopupPaymentBinding((ConstraintLayout) rootView, iconContainer, image,
                    paymentMessage, successPaymentPopupRoot);
        }
        // Runs only after a break, with id set to the child lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
