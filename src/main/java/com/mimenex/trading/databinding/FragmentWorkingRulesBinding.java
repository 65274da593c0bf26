/*
 * Wraps a layout whose root is a single TextView with no children to look up, so bind only checks
 * for null and casts, and rootView and workingRulesRoot hold that same TextView.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWorkingRulesBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView workingRulesRoot;

    @NonNull
    public static FragmentWorkingRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkingRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so bind always gets the TextView
        // itself.
        View root = inflater.inflate(R.layout.fragment_working_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private FragmentWorkingRulesBinding(@NonNull TextView rootView,
            @NonNull TextView workingRulesRoot) {
        this.rootView = rootView;
        this.workingRulesRoot = workingRulesRoot;
    }

    @NonNull
    public static FragmentWorkingRulesBinding bind(@NonNull View rootView) {
        // Despite the annotation, a null argument is checked and fails with a NullPointerException
        // whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A layout root that is not a TextView throws ClassCastException here.
        TextView _rootView = (TextView) rootView;

        // The single view fills both fields.
        return new FragmentWorkingRulesBinding(_rootView, _rootView);
    }
}
