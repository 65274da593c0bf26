/*
 * Binds the empty-trades view: a LinearLayout root with a header, a description and an icon.
 * inflate builds the tree and passes it to bind, which looks up description, then header, then
 * icon. bind throws a NullPointerException naming the first one it cannot find. getRoot and
 * emptyTradesRoot return the same root object.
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

public final class ViewEmptyTradesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout emptyTradesRoot;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView icon;

    private ViewEmptyTradesBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
            @NonNull LinearLayout emptyTradesRoot, @NonNull TextView header,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.description = description;
        this.emptyTradesRoot = emptyTradesRoot;
        this.header = header;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyTradesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyTradesBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_trades, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyTradesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order description, header, icon. If several are missing, only the
            // first in that order is named.
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The root is cast between lookups, so a non-LinearLayout root throws
            // ClassCastException once description has been found.
            LinearLayout emptyTradesRoot = (LinearLayout) rootView;
            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // This is reached only after description and header were found. A missing icon is the
            // last failure this method can report.
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new ViewEmptyTradesBinding((LinearLayout) rootView, description,
                    emptyTradesRoot, header, icon);
        }
        // This is reached only by a break. The id left by the failed lookup becomes its full
        // resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
