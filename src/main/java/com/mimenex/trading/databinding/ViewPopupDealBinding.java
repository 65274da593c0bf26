/*
 * Binds the view_popup_deal layout: a MaterialCardView root holding a ConstraintLayout, two plain
 * views, an icon and two text labels. inflate creates the tree and delegates to bind. bind finds
 * six children by id and wraps them, with the root, through the private constructor. Any missing
 * child aborts with a NullPointerException that carries the id's resource name, so a returned
 * binding always has every field set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupDealBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout dealPopupConstraintLayout;

    @NonNull
    public final MaterialCardView dealPopupRoot;

    @NonNull
    public final View glare;

    @NonNull
    public final View glow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView incomeLabel;

    @NonNull
    public final TextView title;

    @NonNull
    public static ViewPopupDealBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the card is inflated detached and without container layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPopupDealBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the root reaches bind unattached, while parent still shapes
        // layout params. It is then added only if attachToParent is true. Passing true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_popup_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private ViewPopupDealBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout dealPopupConstraintLayout,
            @NonNull MaterialCardView dealPopupRoot, @NonNull View glare, @NonNull View glow,
            @NonNull ImageView icon, @NonNull TextView incomeLabel, @NonNull TextView title) {
        this.rootView = rootView;
        this.dealPopupConstraintLayout = dealPopupConstraintLayout;
        this.dealPopupRoot = dealPopupRoot;
        this.glare = glare;
        this.glow = glow;
        this.icon = icon;
        this.incomeLabel = incomeLabel;
        this.title = title;
    }

    @NonNull
    public static ViewPopupDealBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Unlike the root cast below, this lookup comes first. So if the root is not a
            // MaterialCardView but dealPopupConstraintLayout is absent, the missing-view error
            // wins over the ClassCastException.
            id = R.id.dealPopupConstraintLayout;
            ConstraintLayout dealPopupConstraintLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dealPopupConstraintLayout == null) {
                break missingId;
            }

            // dealPopupRoot is the root card itself, the same object later stored as rootView.
            MaterialCardView dealPopupRoot = (MaterialCardView) rootView;

            id = R.id.glare;
            // glare and glow are not cast, so any View subclass with these ids is accepted.
            View glare = ViewBindings.findChildViewById(rootView, id);
            if (glare == null) {
                break missingId;
            }

            id = R.id.glow;
            View glow = ViewBindings.findChildViewById(rootView, id);
            if (glow == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.incomeLabel;
            TextView incomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (incomeLabel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root behind getRoot and once as the
            // public dealPopupRoot field.
            return new ViewPopupDealBinding((MaterialCardView) rootView,
                    dealPopupConstraintLayout, dealPopupRoot, glare, glow, icon, incomeLabel,
                    title);
        }
        // id still holds the last id tried before break. For example, when only title is absent
        // every earlier check passes and the message names title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
