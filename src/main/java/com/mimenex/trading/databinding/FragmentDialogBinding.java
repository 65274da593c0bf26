/*
 * Wraps the R.layout.fragment_dialog view tree, whose root is a FragmentContainerView, and exposes
 * that root both through getRoot and as dialogContentRoot. inflate builds the view and delegates
 * to bind, which performs no child lookups.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDialogBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView dialogContentRoot;

    @NonNull
    public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the returned root as
        // the layout's own view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    private FragmentDialogBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView dialogContentRoot) {
        this.rootView = rootView;
        this.dialogContentRoot = dialogContentRoot;
    }

    @NonNull
    public static FragmentDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException. The same instance fills
        // both fields.
        FragmentContainerView view = (FragmentContainerView) rootView;
        return new FragmentDialogBinding(view, view);
    }
}
