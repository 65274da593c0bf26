/*
 * Binds the chart settings bar: a LinearLayout root with ten required children. These are six
 * image buttons, one time frame TextView and three views held as plain View (chartTypeBadge,
 * indicatorsBadgeView and timeFrameBadge). inflate builds the layout and hands it to bind. bind
 * looks the children up in a fixed order and builds the binding only when all ten resolve;
 * otherwise it throws, naming the first child that is missing. The root is stored both as rootView
 * and as chartSettingsRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChartSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton calendarButton;

    @NonNull
    public final LinearLayout chartSettingsRoot;

    /**
     * Typed as plain View, like indicatorsBadgeView and timeFrameBadge, so no lookup result here
     * is cast.
     */
    @NonNull
    public final View chartTypeBadge;

    @NonNull
    public final ImageButton chartTypeIcon;

    @NonNull
    public final ImageButton drawingToolsIcon;

    @NonNull
    public final View indicatorsBadgeView;

    @NonNull
    public final ImageButton indicatorsIcon;

    @NonNull
    public final ImageButton inviteFriendIcon;

    @NonNull
    public final View timeFrameBadge;

    @NonNull
    public final TextView timeFrameLabel;

    @NonNull
    public final ImageButton dorveMexIcon;

    @NonNull
    public static ViewChartSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent, so the returned layout has no parent-derived layout params
        // and is not attached.
        return inflate(layoutInflater,  null, false);
    }

    @NonNull
    public View getRoot() {
        // Hands back the same root as getRootView, widened to View.
        return getRootView();
    }

    @NonNull
    public static ViewChartSettingsBinding inflate(@NonNull LayoutInflater layoutInflater,
             ViewGroup root, boolean attachToRoot) {
        // The inflater is told never to attach, which keeps its return value the inflated layout
        // that bind expects. A true attachToRoot then needs a non-null root for addView.
        View layout = layoutInflater.inflate(R.layout.view_chart_settings, root, false);
        if(attachToRoot) {
            root.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ViewChartSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton calendarButton, @NonNull LinearLayout chartSettingsRoot,
            @NonNull View chartTypeBadge, @NonNull ImageButton chartTypeIcon,
            @NonNull ImageButton drawingToolsIcon, @NonNull View indicatorsBadgeView,
            @NonNull ImageButton indicatorsIcon, @NonNull ImageButton inviteFriendIcon,
            @NonNull View timeFrameBadge, @NonNull TextView timeFrameLabel,
            @NonNull ImageButton dorveMexIcon) {
        this.rootView = rootView;
        this.calendarButton = calendarButton;
        this.chartSettingsRoot = chartSettingsRoot;
        this.chartTypeBadge = chartTypeBadge;
        this.chartTypeIcon = chartTypeIcon;
        this.drawingToolsIcon = drawingToolsIcon;
        this.indicatorsBadgeView = indicatorsBadgeView;
        this.indicatorsIcon = indicatorsIcon;
        this.inviteFriendIcon = inviteFriendIcon;
        this.timeFrameBadge = timeFrameBadge;
        this.timeFrameLabel = timeFrameLabel;
        this.dorveMexIcon = dorveMexIcon;
    }

    @NonNull
    public static ViewChartSettingsBinding bind(@NonNull View layoutView) {
        int id;
        // Each nested check runs only if the one before it passed. id is reassigned before every
        // lookup, so falling out of this block leaves it on the first absent child.
        missingId: {
            id = R.id.calendarButton;
            ImageButton calendarButton = (ImageButton) ViewBindings.findChildViewById(layoutView, R.id.calendarButton);
            if (calendarButton != null) {
                // The root cast happens only once calendarButton exists. A layout lacking
                // calendarButton reports that id even if its root is not a LinearLayout.
                LinearLayout chartSettingsRoot = (LinearLayout) layoutView;
                id = R.id.chartTypeBadge;
                // Lookup order after this point: chartTypeBadge, chartTypeIcon, drawingToolsIcon,
                // indicatorsBadgeView, indicatorsIcon, inviteFriendIcon, timeFrameBadge,
                // timeFrameLabel, dorveMexIcon.
                View chartTypeBadge = ViewBindings.findChildViewById(layoutView, R.id.chartTypeBadge);
                if (chartTypeBadge != null) {
                    id = R.id.chartTypeIcon;
                    ImageButton chartTypeIcon = (ImageButton) ViewBindings.findChildViewById(layoutView, R.id.chartTypeIcon);
                    if (chartTypeIcon != null) {
                        id = R.id.drawingToolsIcon;
                        ImageButton drawingToolsIcon = (ImageButton) ViewBindings.findChildViewById(layoutView, R.id.drawingToolsIcon);
                        if (drawingToolsIcon != null) {
                            id = R.id.indicatorsBadgeView;
                            View indicatorsBadgeView = ViewBindings.findChildViewById(layoutView, R.id.indicatorsBadgeView);
                            if (indicatorsBadgeView != null) {
                                id = R.id.indicatorsIcon;
                                // A view with a matching id but the wrong class throws
                                // ClassCastException here, not the missing-id exception; the same
                                // holds for every cast lookup in this method.
                                ImageButton indicatorsIcon = (ImageButton) ViewBindings.findChildViewById(layoutView, R.id.indicatorsIcon);
                                if (indicatorsIcon != null) {
                                    id = R.id.inviteFriendIcon;
                                    ImageButton inviteFriendIcon = (ImageButton) ViewBindings.findChildViewById(layoutView, R.id.inviteFriendIcon);
                                    if (inviteFriendIcon != null) {
                                        id = R.id.timeFrameBadge;
                                        View timeFrameBadge = ViewBindings.findChildViewById(layoutView, R.id.timeFrameBadge);
                                        if (timeFrameBadge != null) {
                                            id = R.id.timeFrameLabel;
                                            TextView timeFrameLabel = (TextView) ViewBindings.findChildViewById(layoutView, R.id.timeFrameLabel);
                                            if (timeFrameLabel != null) {
                                                id = R.id.dorveMexIcon;
                                                ImageButton dorveMexIcon = (ImageButton) ViewBindings.findChildViewById(layoutView, R.id.dorveMexIcon);
                                                if (dorveMexIcon != null) {
                                                    // The constructor argument order must match the
                                                    // constructor's parameter order. All but
                                                    // timeFrameLabel and the three badges are
                                                    // ImageButton, so a swap among the other ImageButton
                                                    // arguments would still compile.
                                                    return new ViewChartSettingsBinding((LinearLayout) layoutView, calendarButton, chartSettingsRoot, chartTypeBadge, chartTypeIcon, drawingToolsIcon, indicatorsBadgeView, indicatorsIcon, inviteFriendIcon, timeFrameBadge, timeFrameLabel, dorveMexIcon);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: calendarButton and chartTypeBadge resolve but chartTypeIcon does not. id was
        // last set to R.id.chartTypeIcon, so the message names chartTypeIcon, and the remaining
        // seven lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));
    }
}
