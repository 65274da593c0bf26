/*
 * Binds the drawing-tools settings row: a LinearLayout root with four ImageView buttons for color,
 * delete, line type and thickness. inflate builds the tree and passes it to bind, which looks up
 * the four buttons in that fixed order. bind stops at the first missing button and throws a
 * NullPointerException naming its resource. The root is exposed both through getRoot and as
 * drawingToolsSettingsRoot, which are the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDrawingToolsSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView colorButton;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final LinearLayout drawingToolsSettingsRoot;

    @NonNull
    public final ImageView lineTypeButton;

    @NonNull
    public final ImageView thicknessButton;

    private ViewDrawingToolsSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView colorButton, @NonNull ImageView deleteButton,
            @NonNull LinearLayout drawingToolsSettingsRoot, @NonNull ImageView lineTypeButton,
            @NonNull ImageView thicknessButton) {
        this.rootView = rootView;
        this.colorButton = colorButton;
        this.deleteButton = deleteButton;
        this.drawingToolsSettingsRoot = drawingToolsSettingsRoot;
        this.lineTypeButton = lineTypeButton;
        this.thicknessButton = thicknessButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDrawingToolsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDrawingToolsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_drawing_tools_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDrawingToolsSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it identifies the failing button. For
        // example, if colorButton and deleteButton are found but lineTypeButton is not, the
        // message names the lineTypeButton resource.
        missingId: {
            id = R.id.colorButton;
            ImageView colorButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (colorButton == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // The root is cast between lookups. A wrong root type throws ClassCastException at
            // this point, after colorButton and deleteButton have already been found.
            LinearLayout drawingToolsSettingsRoot = (LinearLayout) rootView;
            id = R.id.lineTypeButton;
            ImageView lineTypeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lineTypeButton == null) {
                break missingId;
            }
            id = R.id.thicknessButton;
            ImageView thicknessButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thicknessButton == null) {
                break missingId;
            }

            // This is reached only when all four buttons were found, so every field of the new
            // binding is non-null.
            return new ViewDrawingToolsSettingsBinding((LinearLayout) rootView, colorButton,
                    deleteButton, drawingToolsSettingsRoot, lineTypeButton, thicknessButton);
        }
        // The resource name comes from the root's resources, using the id left by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
