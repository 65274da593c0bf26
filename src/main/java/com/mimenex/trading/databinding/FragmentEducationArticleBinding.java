/*
 * Binds the R.layout.fragment_education_article view tree: a FrameLayout root holding an article
 * progress indicator, a general progress bar, a retry view and a ScrollProgressObservableWebView.
 * The inflate overloads build the tree and pass its root to bind. bind resolves the four children
 * one after another in a labelled block and stops at the first gap. Callers receive either a fully
 * populated binding or a NullPointerException naming the missing view, so code using the fields
 * need not check them for null.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mimenex.trading.R;
import com.mimenex.trading.views.ScrollProgressObservableWebView;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEducationArticleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearProgressIndicator articleProgressBar;

    @NonNull
    public final FrameLayout educationArticleRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TryAgainView tryAgainView;

    @NonNull
    public final ScrollProgressObservableWebView webView;

    @NonNull
    public static FragmentEducationArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEducationArticleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching; addView below does it when asked.
        // So parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_education_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentEducationArticleBinding(@NonNull FrameLayout rootView,
            @NonNull LinearProgressIndicator articleProgressBar,
            @NonNull FrameLayout educationArticleRoot, @NonNull ProgressBar progressBar,
            @NonNull TryAgainView tryAgainView,
            @NonNull ScrollProgressObservableWebView webView) {
        this.rootView = rootView;
        this.articleProgressBar = articleProgressBar;
        this.educationArticleRoot = educationArticleRoot;
        this.progressBar = progressBar;
        this.tryAgainView = tryAgainView;
        this.webView = webView;
    }

    @NonNull
    public static FragmentEducationArticleBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported when several are missing.
        // articleProgressBar is tried first, then progressBar, tryAgainView and webView, and the
        // first null breaks out with id still set to that child.
        missingId: {
            id = R.id.articleProgressBar;
            LinearProgressIndicator articleProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (articleProgressBar == null) {
                break missingId;
            }

            // The root doubles as educationArticleRoot. A root that is not a FrameLayout throws
            // ClassCastException here, before progressBar and the later children are searched.
            FrameLayout educationArticleRoot = (FrameLayout) rootView;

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

            id = R.id.webView;
            ScrollProgressObservableWebView webView = (ScrollProgressObservableWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentEducationArticleBinding((FrameLayout) rootView, articleProgressBar,
                    educationArticleRoot, progressBar, tryAgainView, webView);
        }
        // Reached only by a break, so id is the resource that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
