/*
 * Wraps a view tree built from R.layout.fragment_deposit_proposal and exposes its buttons,
 * description and header views, plus the root, as typed final fields. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then hand the root
 * to bind, which does all the lookups. bind can also be called directly on a view that is already
 * inflated. A binding is built only once every child has been found, so its fields are never null.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDepositProposalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShadingButtonsView buttons;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout nextStatusProgressRoot;

    @NonNull
    public static FragmentDepositProposalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositProposalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned View is the layout's own root rather
        // than parent. When attachToParent is true the code adds the view itself, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_deposit_proposal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentDepositProposalBinding(@NonNull LinearLayout rootView,
            @NonNull ShadingButtonsView buttons, @NonNull TextView description,
            @NonNull TextView header, @NonNull LinearLayout nextStatusProgressRoot) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.description = description;
        this.header = header;
        this.nextStatusProgressRoot = nextStatusProgressRoot;
    }

    @NonNull
    public static FragmentDepositProposalBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block leaves it naming the
        // missing child. For example, if header is absent, id is R.id.header and the message
        // reports that resource name.
        missingId: {
            id = R.id.buttons;
            ShadingButtonsView buttons = (ShadingButtonsView) ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The root itself serves as nextStatusProgressRoot, so that field and getRoot return
            // the same object. The cast fails with ClassCastException if the view is not a
            // LinearLayout.
            LinearLayout nextStatusProgressRoot = (LinearLayout) rootView;

            return new FragmentDepositProposalBinding((LinearLayout) rootView, buttons,
                    description, header, nextStatusProgressRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
