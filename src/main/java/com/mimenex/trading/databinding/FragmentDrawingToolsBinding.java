/*
 * Binds the R.layout.fragment_drawing_tools view tree, giving typed access to the delete-all
 * button, the limit label, the recycler view and the LinearLayout root. inflate creates and
 * optionally attaches the layout. bind then looks up each child in order and either builds the
 * binding or throws, naming the first child it could not find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDrawingToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScalableButton deleteAllButton;

    @NonNull
    public final TextView drawingToolsLimitLabel;

    @NonNull
    public final LinearLayout drawingToolsRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static FragmentDrawingToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrawingToolsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView after inflation rather than by the inflater, so a
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_drawing_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentDrawingToolsBinding(@NonNull LinearLayout rootView,
            @NonNull ScalableButton deleteAllButton,
            @NonNull TextView drawingToolsLimitLabel, @NonNull LinearLayout drawingToolsRoot,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.deleteAllButton = deleteAllButton;
        this.drawingToolsLimitLabel = drawingToolsLimitLabel;
        this.drawingToolsRoot = drawingToolsRoot;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDrawingToolsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on break id identifies the missing view.
        // If deleteAllButton is found but drawingToolsLimitLabel is not, the exception names the
        // drawingToolsLimitLabel resource.
        missingId: {
            id = R.id.deleteAllButton;
            ScalableButton deleteAllButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
            if (deleteAllButton == null) {
                break missingId;
            }

            id = R.id.drawingToolsLimitLabel;
            TextView drawingToolsLimitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawingToolsLimitLabel == null) {
                break missingId;
            }

            // drawingToolsRoot is the root cast, not a looked-up child, so it is the same object
            // getRoot returns. This cast comes between lookups, so a non-LinearLayout root fails
            // here with ClassCastException even if recyclerView is also missing.
            LinearLayout drawingToolsRoot = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentDrawingToolsBinding((LinearLayout) rootView, deleteAllButton,
                    drawingToolsLimitLabel, drawingToolsRoot, recyclerView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
