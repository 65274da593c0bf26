/*
 * Binds the empty-state view for active indicators: a LinearLayout root with an icon and a label.
 * inflate creates the tree and passes it to bind, which looks up the icon first and then the
 * label. bind throws a NullPointerException naming the first one missing. getRoot and
 * indicatorsEmptyViewRoot return the same root object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEmptyActiveIndicatorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyLabel;

    @NonNull
    public final LinearLayout indicatorsEmptyViewRoot;

    private ViewEmptyActiveIndicatorsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView emptyIcon, @NonNull TextView emptyLabel,
            @NonNull LinearLayout indicatorsEmptyViewRoot) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyLabel = emptyLabel;
        this.indicatorsEmptyViewRoot = indicatorsEmptyViewRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyActiveIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyActiveIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_active_indicators, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyActiveIndicatorsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set. The code after
        // the block can therefore report which view was absent.
        missingId: {
            id = R.id.emptyIcon;
            ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }
            id = R.id.emptyLabel;
            // This lookup is reached only after emptyIcon was found. If both views are missing,
            // only emptyIcon is reported.
            TextView emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyLabel == null) {
                break missingId;
            }

            // The root is cast only after both children were found. A wrong root type then throws
            // ClassCastException.
            LinearLayout indicatorsEmptyViewRoot = (LinearLayout) rootView;

            return new ViewEmptyActiveIndicatorsBinding((LinearLayout) rootView, emptyIcon,
                    emptyLabel, indicatorsEmptyViewRoot);
        }
        // The resource name is resolved from the id left by the failed lookup, e.g. the emptyLabel
        // resource when only the label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
