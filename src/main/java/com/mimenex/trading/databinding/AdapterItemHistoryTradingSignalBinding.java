/*
 * Binds the adapter_item_history_trading_signal layout, a MaterialCardView holding a date label
 * and a TradingSignalHeaderView, into final fields. inflate always passes false to the inflater,
 * attaches by hand when asked, then calls bind. bind checks each required child in turn and throws
 * NullPointerException naming the first missing id, right where that lookup happens.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.signals.header.TradingSignalHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemHistoryTradingSignalBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final MaterialCardView historyTradingSignalRoot;

    @NonNull
    public final TradingSignalHeaderView tradingSignalHeader;


    /**
     * Inflate a new {@link AdapterItemHistoryTradingSignalBinding} instance
     */
    @NonNull
    public static AdapterItemHistoryTradingSignalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new {@link AdapterItemHistoryTradingSignalBinding} instance *
     */
    @NonNull
    public static AdapterItemHistoryTradingSignalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Passing root lets the inflater build layout params for that parent, while attachToRoot
        // false defers attaching to the next line. With attachToRoot true, a null root throws on
        // addView.
        final View rootView = inflater.inflate(R.layout.adapter_item_history_trading_signal, root, false);
        if (attachToRoot) root.addView(rootView);
        return bind(rootView);
    }

    /**
     * Build a new {@link AdapterItemHistoryTradingSignalBinding} instance
     */
    @NonNull
    public static AdapterItemHistoryTradingSignalBinding bind(@NonNull View rootView) {

        // Reassigned before each lookup, so the throw that follows reports the id just searched.
        int id;

        // dateLabel: TextView
        id = R.id.dateLabel;
        final TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
        if (dateLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root cast sits between the two lookups. A missing dateLabel is reported first, while
        // a root of the wrong type fails with ClassCastException before tradingSignalHeader is
        // checked.
        final MaterialCardView historyTradingSignalRoot = (MaterialCardView) rootView;

        // tradingSignalHeader: TradingSignalHeaderView
        id = R.id.tradingSignalHeader;
        // The result is cast to the assignment's type, so a view with this id that is not a
        // TradingSignalHeaderView fails with ClassCastException, not with the missing-view
        // exception.
        final TradingSignalHeaderView tradingSignalHeader = ViewBindings.findChildViewById(rootView, id);
        if (tradingSignalHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Build and return
        return new AdapterItemHistoryTradingSignalBinding(
            (MaterialCardView) rootView,
            dateLabel,
            historyTradingSignalRoot,
            tradingSignalHeader
        );
    }

    /**
     * Private constructor
     */
    private AdapterItemHistoryTradingSignalBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView dateLabel,
            @NonNull MaterialCardView historyTradingSignalRoot,
            @NonNull TradingSignalHeaderView tradingSignalHeader
    ) {
        this.rootView = rootView;
        this.dateLabel = dateLabel;
        this.historyTradingSignalRoot = historyTradingSignalRoot;
        this.tradingSignalHeader = tradingSignalHeader;
    }

}
