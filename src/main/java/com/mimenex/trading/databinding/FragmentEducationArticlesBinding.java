/*
 * Binds R.layout.fragment_education_articles, a ConstraintLayout root with a recycler view, a
 * progress bar and a retry view. inflate creates the tree and hands the root to bind, which finds
 * the three children in order and stores the root itself as educationArticlesRoot. A binding is
 * built only when all children exist; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEducationArticlesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView educationArticlesRecyclerView;

    @NonNull
    public final ConstraintLayout educationArticlesRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TryAgainView tryAgainView;

    @NonNull
    public static FragmentEducationArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEducationArticlesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView, so the inflater returns the layout root.
        // attachToParent true with a null parent throws at that addView call.
        View root = inflater.inflate(R.layout.fragment_education_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentEducationArticlesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView educationArticlesRecyclerView,
            @NonNull ConstraintLayout educationArticlesRoot, @NonNull ProgressBar progressBar,
            @NonNull TryAgainView tryAgainView) {
        this.rootView = rootView;
        this.educationArticlesRecyclerView = educationArticlesRecyclerView;
        this.educationArticlesRoot = educationArticlesRoot;
        this.progressBar = progressBar;
        this.tryAgainView = tryAgainView;
    }

    @NonNull
    public static FragmentEducationArticlesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block keeps id equal to the child being searched. Breaking out with, say,
        // progressBar missing leaves id as R.id.progressBar for the message below.
        missingId: {
            id = R.id.educationArticlesRecyclerView;
            RecyclerView educationArticlesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (educationArticlesRecyclerView == null) {
                break missingId;
            }

            // This is the same object getRoot returns. The cast throws ClassCastException for a
            // root of another type, before progressBar is looked up.
            ConstraintLayout educationArticlesRoot = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tryAgainView;
            TryAgainView tryAgainView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
            if (tryAgainView == null) {
                break missingId;
            }

            return new FragmentEducationArticlesBinding((ConstraintLayout) rootView,
                    educationArticlesRecyclerView, educationArticlesRoot, progressBar, tryAgainView);
        }
        // getResourceName gives the full resource name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
