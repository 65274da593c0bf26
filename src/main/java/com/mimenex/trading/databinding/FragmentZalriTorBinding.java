/*
 * Binds the layout R.layout.fragment_doc_verification, a LinearLayout root containing an app bar,
 * a collapsing toolbar, a coordinator layout, a nested error component, a documents list, a
 * progress overlay and a purpose label. inflate builds the tree, then bind finds each child in a
 * fixed order inside a labelled block, so the first missing view ends the search and is named in
 * the thrown exception. The error component is not stored as a raw view: it is wrapped by
 * ComponentVerificationDocErrorBinding.bind, so callers reach its inner views through
 * zalriTorErrorView. The root itself fills verificationRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentZalriTorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds a nested binding rather than a view; its root is the child found under
     * R.id.zalriTorErrorView.
     */
    @NonNull
    public final ComponentVerificationDocErrorBinding zalriTorErrorView;

    @NonNull
    public final RecyclerView documentsList;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final TextView verificationPurposeLabel;

    @NonNull
    public final LinearLayout verificationRoot;

    @NonNull
    public static FragmentZalriTorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZalriTorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout inflated is fragment_doc_verification. It is attached only through addView
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_doc_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentZalriTorBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ComponentVerificationDocErrorBinding zalriTorErrorView,
            @NonNull RecyclerView documentsList, @NonNull FrameLayout progressLayout,
            @NonNull TextView verificationPurposeLabel,
            @NonNull LinearLayout verificationRoot) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.zalriTorErrorView = zalriTorErrorView;
        this.documentsList = documentsList;
        this.progressLayout = progressLayout;
        this.verificationPurposeLabel = verificationPurposeLabel;
        this.verificationRoot = verificationRoot;
    }

    @NonNull
    public static FragmentZalriTorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run appBarLayout, collapsingToolbar, coordinatorLayout, zalriTorErrorView,
        // documentsList, progressLayout, verificationPurposeLabel, and each sets id first. So
        // when, for example, documentsList is absent, the exception reports R.id.documentsList
        // even if later children are missing too.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.zalriTorErrorView;
            View zalriTorErrorView = ViewBindings.findChildViewById(rootView, id);
            if (zalriTorErrorView == null) {
                break missingId;
            }
            // The error component is bound before documentsList is searched, so anything
            // ComponentVerificationDocErrorBinding.bind throws surfaces ahead of the later
            // lookups.
            ComponentVerificationDocErrorBinding binding_zalriTorErrorView = ComponentVerificationDocErrorBinding.bind(zalriTorErrorView);

            id = R.id.documentsList;
            RecyclerView documentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (documentsList == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.verificationPurposeLabel;
            TextView verificationPurposeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verificationPurposeLabel == null) {
                break missingId;
            }

            // verificationRoot is the cast root, identical to what getRoot returns. A
            // non-LinearLayout root throws ClassCastException here, after all children were found.
            LinearLayout verificationRoot = (LinearLayout) rootView;

            return new FragmentZalriTorBinding((LinearLayout) rootView, appBarLayout,
                    collapsingToolbar, coordinatorLayout, binding_zalriTorErrorView,
                    documentsList, progressLayout, verificationPurposeLabel, verificationRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
