/*
 * Gives typed access to the tab item layout, one ImageView inside a LinearLayout root. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the image by id and throws a
 * NullPointerException naming it when absent. The root is held as both rootView and tabItemRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabCustomImage;

    @NonNull
    public final LinearLayout tabItemRoot;

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, then added to the parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private TabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabCustomImage,
            @NonNull LinearLayout tabItemRoot) {
        this.rootView = rootView;
        this.tabCustomImage = tabCustomImage;
        this.tabItemRoot = tabItemRoot;
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The only required child; when it is missing, the block is left with id set to
            // R.id.tabCustomImage.
            id = R.id.tabCustomImage;
            ImageView tabCustomImage = ViewBindings.findChildViewById(rootView, id);
            if (tabCustomImage == null) {
                break missingId;
            }

            // Needs a LinearLayout root; any other type throws ClassCastException.
            LinearLayout tabItemRoot = (LinearLayout) rootView;

            // The root is passed twice, as rootView and tabItemRoot.
            return new TabItemBinding((LinearLayout) rootView, tabCustomImage, tabItemRoot);
        }
        // Reached only when the image lookup fails; the resource name of that id goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
