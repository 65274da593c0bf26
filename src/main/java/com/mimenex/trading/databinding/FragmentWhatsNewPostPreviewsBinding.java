/*
 * Gives typed access to the previews layout: a RecyclerView, a cover view, a progress bar, an
 * error view and a nested empty-state binding, all inside a CoordinatorLayout. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the children by id in the
 * order cover, emptyView, errorView, progressBar, recyclerView and throws on the first one
 * missing. Only a binding with every child found is ever constructed.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWhatsNewPostPreviewsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View cover;

    /**
     * Holds a binding built from the child with id emptyView, not the view itself.
     */
    @NonNull
    public final ViewWhatsNewPostPreviewsEmptyBinding emptyView;

    @NonNull
    public final TryAgainView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout whatsNewPostPreviewsRoot;

    @NonNull
    public static FragmentWhatsNewPostPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsNewPostPreviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand below, so root stays the layout root even when the
        // parent is attached to.
        View root = inflater.inflate(R.layout.fragment_whats_new_post_previews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private FragmentWhatsNewPostPreviewsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View cover, @NonNull ViewWhatsNewPostPreviewsEmptyBinding emptyView,
            @NonNull TryAgainView errorView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull CoordinatorLayout whatsNewPostPreviewsRoot) {
        this.rootView = rootView;
        this.cover = cover;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.whatsNewPostPreviewsRoot = whatsNewPostPreviewsRoot;
    }

    @NonNull
    public static FragmentWhatsNewPostPreviewsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break with id set to the failed lookup jumps to the error code after the block;
        // finding all five children returns from inside it.
        missingId: {
            id = R.id.cover;
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The empty view is bound as soon as it is found, before errorView, progressBar and
            // recyclerView are looked up.
            ViewWhatsNewPostPreviewsEmptyBinding binding_emptyView = ViewWhatsNewPostPreviewsEmptyBinding.bind(emptyView);

            id = R.id.errorView;
            TryAgainView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The layout root must be a CoordinatorLayout or this cast throws ClassCastException.
            CoordinatorLayout whatsNewPostPreviewsRoot = (CoordinatorLayout) rootView;

            // The same root is passed twice, as rootView and as whatsNewPostPreviewsRoot.
            return new FragmentWhatsNewPostPreviewsBinding((CoordinatorLayout) rootView, cover, binding_emptyView, errorView, progressBar, recyclerView, whatsNewPostPreviewsRoot);
        }
        // The id left by the failed lookup becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
