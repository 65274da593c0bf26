/*
 * Binds R.layout.fragment_drawing_tools_deletion, a LinearLayout root holding one delete button.
 * With only one child to look up, bind checks it directly instead of using a labelled block. The
 * root is exposed both through getRoot and as drawingToolsDeletionRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDrawingToolsDeletionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScalableButton deleteButton;

    @NonNull
    public final LinearLayout drawingToolsDeletionRoot;

    @NonNull
    public static FragmentDrawingToolsDeletionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrawingToolsDeletionBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only when attachToParent is true; in
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_drawing_tools_deletion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentDrawingToolsDeletionBinding(@NonNull LinearLayout rootView,
            @NonNull ScalableButton deleteButton,
            @NonNull LinearLayout drawingToolsDeletionRoot) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.drawingToolsDeletionRoot = drawingToolsDeletionRoot;
    }

    @NonNull
    public static FragmentDrawingToolsDeletionBinding bind(@NonNull View rootView) {
        int id = R.id.deleteButton;
        ScalableButton deleteButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
        // A missing deleteButton ends binding at once with a NullPointerException carrying the
        // resource name of R.id.deleteButton.
        if (deleteButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting the root means a non-LinearLayout view fails with ClassCastException, after the
        // button was already found.
        LinearLayout root = (LinearLayout) rootView;

        return new FragmentDrawingToolsDeletionBinding((LinearLayout) rootView, deleteButton, root);
    }
}
