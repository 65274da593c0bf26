/*
 * Binds the deposit amount layout, whose root is a TextInputLayout holding one TextInputEditText.
 * inflate creates the tree and passes it to bind, which requires the edit field and fails with a
 * NullPointerException naming its id. Both getRoot and depositAmountRoot return the same root
 * object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDepositFieldBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText depositAmountField;

    @NonNull
    public final TextInputLayout depositAmountRoot;

    private ViewDepositFieldBinding(@NonNull TextInputLayout rootView,
            @NonNull TextInputEditText depositAmountField,
            @NonNull TextInputLayout depositAmountRoot) {
        this.rootView = rootView;
        this.depositAmountField = depositAmountField;
        this.depositAmountRoot = depositAmountRoot;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDepositFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDepositFieldBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand when requested. This way
        // bind always gets the inflated root, and parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_deposit_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDepositFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one child is required, so on failure the id left here is always the one
            // reported.
            id = R.id.depositAmountField;
            TextInputEditText depositAmountField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (depositAmountField == null) {
                break missingId;
            }

            // The root is cast directly. A layout whose root is not a TextInputLayout throws
            // ClassCastException rather than the missing-view error.
            TextInputLayout depositAmountRoot = (TextInputLayout) rootView;

            return new ViewDepositFieldBinding((TextInputLayout) rootView, depositAmountField,
                    depositAmountRoot);
        }
        // This is reached only when the edit field was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
