/*
 * Binds a dropdown item layout whose root is itself a TextView. bind wraps that view, so rootView
 * and label are the same TextView object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDropdownItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    private ViewDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDropdownItemBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, a null root is rejected explicitly with a
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The label is the root, not a child. A root that is not a TextView throws
        // ClassCastException.
        TextView label = (TextView) rootView;

        return new ViewDropdownItemBinding((TextView) rootView, label);
    }
}
