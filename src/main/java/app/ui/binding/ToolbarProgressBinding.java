/*
 * Binds the toolbar_progress layout by looking up its app bar, content layout, progress bar and
 * toolbar under a root view. Inflation goes through inflateAndAttach, which inflates, optionally
 * attaches the view to a parent, then calls bind. bind checks the views in a fixed order and stops
 * at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mimenex.trading.R;

public final class ToolbarProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final ConstraintLayout rootView;

    private ToolbarProgressBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppBarLayout appBar, @NonNull final ConstraintLayout contentLayout, @NonNull final ProgressBar progressBar, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarProgressBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still names the
        // view that failed for the exception message.
        int id;
        final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
        if (appBar != null) {
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.content_layout);
            if (contentLayout != null) {
                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id = R.id.progress_bar);
                if (progressBar != null) {
                    final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar);
                    if (toolbar != null) {
                        // The root itself must be a ConstraintLayout; any other root type throws
                        // ClassCastException here rather than the missing-view error.
                        return new ToolbarProgressBinding((ConstraintLayout)view, appBar, contentLayout, progressBar, toolbar);
                    }
                }
            }
        }
        // Example: if app_bar exists but content_layout does not, id holds R.id.content_layout,
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarProgressBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container against which to resolve the root's layout
        // parameters.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarProgressBinding inflateAndAttach(@NonNull final LayoutInflater layoutInflater, final ViewGroup parent, final boolean b) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root, not
        // the parent, which bind needs. The view is attached to the parent separately below.
        final View inflate = layoutInflater.inflate(R.layout.toolbar_progress, parent, false);
        if (b) {
            // parent must be non-null whenever b is true; otherwise this throws
            // NullPointerException.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
