/*
 * Wraps the deposit banner layout so callers reach its views through typed final fields. Either
 * inflate overload turns the layout resource into a view tree and passes it to bind. bind looks up
 * each required child by id and hands the found views to the private constructor. It checks the
 * children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that view's resource. The root LinearLayout is stored twice, as
 * rootView returned by getRoot and as depositBannerRoot, so both fields refer to the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDepositBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView astroPayButton;

    @NonNull
    public final MaterialCardView banner;

    @NonNull
    public final LinearLayout depositBannerRoot;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView header2;

    @NonNull
    public final TextView hint;

    @NonNull
    public final MaterialCardView jetonButton;

    @NonNull
    public final ImageView tapesImage;

    private ViewDepositBannerBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView astroPayButton, @NonNull MaterialCardView banner,
            @NonNull LinearLayout depositBannerRoot, @NonNull TextView description,
            @NonNull TextView header, @NonNull TextView header2, @NonNull TextView hint,
            @NonNull MaterialCardView jetonButton, @NonNull ImageView tapesImage) {
        this.rootView = rootView;
        this.astroPayButton = astroPayButton;
        this.banner = banner;
        this.depositBannerRoot = depositBannerRoot;
        this.description = description;
        this.header = header;
        this.header2 = header2;
        this.hint = hint;
        this.jetonButton = jetonButton;
        this.tapesImage = tapesImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDepositBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDepositBannerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when the caller asks to attach.
        // Passing parent still lets the root get layout params from it. Attaching is then done by
        // addView, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.view_deposit_banner, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws. The
            // one-argument inflate passes null together with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDepositBannerBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        // For example, if banner is absent, id is still R.id.banner when the block exits, and the
        // message reports that resource name.
        int id;
        // Each missing view breaks out of this labeled block to the error path below. Only a
        // complete lookup reaches the return inside it.
        missingId: {
            id = R.id.astroPayButton;
            MaterialCardView astroPayButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (astroPayButton == null) {
                break missingId;
            }
            id = R.id.banner;
            MaterialCardView banner = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The root is cast rather than searched for. A root that is not a LinearLayout
            // therefore throws ClassCastException here instead of the missing-view error.
            LinearLayout depositBannerRoot = (LinearLayout) rootView;
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.header2;
            TextView header2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }
            id = R.id.hint;
            TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }
            id = R.id.jetonButton;
            MaterialCardView jetonButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (jetonButton == null) {
                break missingId;
            }
            id = R.id.tapesImage;
            ImageView tapesImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tapesImage == null) {
                break missingId;
            }

            return new ViewDepositBannerBinding((LinearLayout) rootView, astroPayButton, banner,
                    depositBannerRoot, description, header, header2, hint, jetonButton, tapesImage
            );
        }
        // This is reached only through a break. It turns the numeric id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
