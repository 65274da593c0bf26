/*
 * Gives typed access to the balance header layout: an amount tile, an image, a deposit button and
 * a withdrawal button inside a ConstraintLayout. The inflate overloads inflate the layout and pass
 * its root to bind, which finds each child by id and throws NullPointerException naming the first
 * one missing. The root is held both as rootView for getRoot and as balanceHeaderRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;
import com.mimenex.trading.views.components.buttons.ScalableButton;
import com.mimenex.trading.views.components.text.tiles.LabelTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeBalanceHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A LabelTextTiles view found by the id amount.
     */
    @NonNull
    public final LabelTextTiles amount;

    @NonNull
    public final ImageView balanceHeaderImage;

    @NonNull
    public final ConstraintLayout balanceHeaderRoot;

    @NonNull
    public final ProgressButton deposit;

    @NonNull
    public final ScalableButton withdrawal;

    @NonNull
    public static IncludeBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root; attachment, if
        // asked for, is done separately below.
        View root = inflater.inflate(R.layout.include_balance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private IncludeBalanceHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LabelTextTiles amount, @NonNull ImageView balanceHeaderImage,
            @NonNull ConstraintLayout balanceHeaderRoot, @NonNull ProgressButton deposit,
            @NonNull ScalableButton withdrawal) {
        this.rootView = rootView;
        this.amount = amount;
        this.balanceHeaderImage = balanceHeaderImage;
        this.balanceHeaderRoot = balanceHeaderRoot;
        this.deposit = deposit;
        this.withdrawal = withdrawal;
    }

    @NonNull
    public static IncludeBalanceHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup that finds nothing breaks out with id set to the id searched, and the code
        // after the block reports it.
        missingId: {
            id = R.id.amount;
            LabelTextTiles amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.balanceHeaderImage;
            ImageView balanceHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (balanceHeaderImage == null) {
                break missingId;
            }

            // The root is cast between the image and deposit lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before deposit and withdrawal are
            // checked.
            ConstraintLayout balanceHeaderRoot = (ConstraintLayout) rootView;

            id = R.id.deposit;
            ProgressButton deposit = ViewBindings.findChildViewById(rootView, id);
            if (deposit == null) {
                break missingId;
            }

            id = R.id.withdrawal;
            ScalableButton withdrawal = ViewBindings.findChildViewById(rootView, id);
            if (withdrawal == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and balanceHeaderRoot are one
            // object.
            return new IncludeBalanceHeaderBinding((ConstraintLayout) rootView, amount,
                    balanceHeaderImage, balanceHeaderRoot, deposit, withdrawal);
        }
        // Turns the failed id into its resource name, such as a package:id/deposit form when
        // deposit is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
