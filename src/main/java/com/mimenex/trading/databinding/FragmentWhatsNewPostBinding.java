/*
 * Gives typed access to the views of the fragment_whats_new_post layout: an app bar with a
 * collapsing toolbar, two images, a shadow view, a nested scroll view and a nested content
 * binding, all under a CoordinatorLayout. Both inflate overloads inflate the layout and end in
 * bind, and callers with an already inflated root can call bind directly. bind looks up each
 * required child by id in a fixed order and throws on the first one absent. A returned binding
 * therefore has every field set, and the root is held twice, as rootView for getRoot and as
 * whatsNewPostRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.AppBarLayoutWithExpandedState;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWhatsNewPostBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and it is the same object as whatsNewPostRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayoutWithExpandedState appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final NestedScrollView postScrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarImage;

    @NonNull
    public final View toolbarShadow;

    /**
     * A nested binding rather than a raw view, so the views inside the content child are reached
     * through this object.
     */
    @NonNull
    public final ViewWhatsNewPostContentBinding whatsNewPostContent;

    @NonNull
    public final CoordinatorLayout whatsNewPostRoot;

    @NonNull
    public static FragmentWhatsNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root whose layout params come from no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsNewPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false and the view is added by hand below, because
        // LayoutInflater returns the parent instead of the layout root when it attaches; passing
        // parent still lets the root's layout params be built for that parent.
        View root = inflater.inflate(R.layout.fragment_whats_new_post, parent, false);
        // When true, parent must be non-null; the root is appended as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any required child missing from the inflated layout makes bind throw here.
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private FragmentWhatsNewPostBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayoutWithExpandedState appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView logoImage,
            @NonNull NestedScrollView postScrollView, @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarImage, @NonNull View toolbarShadow,
            @NonNull ViewWhatsNewPostContentBinding whatsNewPostContent,
            @NonNull CoordinatorLayout whatsNewPostRoot) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.logoImage = logoImage;
        this.postScrollView = postScrollView;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.toolbarShadow = toolbarShadow;
        this.whatsNewPostContent = whatsNewPostContent;
        this.whatsNewPostRoot = whatsNewPostRoot;
    }

    @NonNull
    public static FragmentWhatsNewPostBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // searched; a full pass returns from inside it. For example, if the app bar and collapsing
        // toolbar are found but logoImage is not, the block is left with id equal to
        // R.id.logoImage.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById gives null when no view under rootView has this id; the declared
            // variable type sets what the result is cast to.
            AppBarLayoutWithExpandedState appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.postScrollView;
            NestedScrollView postScrollView = ViewBindings.findChildViewById(rootView, id);
            if (postScrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarImage;
            ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarImage == null) {
                break missingId;
            }

            id = R.id.toolbarShadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            id = R.id.whatsNewPostContent;
            View whatsNewPostContent = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewPostContent == null) {
                break missingId;
            }
            // The raw content view is turned into its own binding, and that binding, not the view,
            // is passed to the constructor.
            ViewWhatsNewPostContentBinding binding_whatsNewPostContent = ViewWhatsNewPostContentBinding.bind(whatsNewPostContent);

            // Assumes the layout root is a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            CoordinatorLayout whatsNewPostRoot = (CoordinatorLayout) rootView;

            // rootView is passed both as the root and as whatsNewPostRoot, so the two fields refer
            // to one view.
            return new FragmentWhatsNewPostBinding((CoordinatorLayout) rootView, appBarLayout,
                    collapsingToolbar, logoImage, postScrollView, toolbar, toolbarImage,
                    toolbarShadow, binding_whatsNewPostContent, whatsNewPostRoot);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
