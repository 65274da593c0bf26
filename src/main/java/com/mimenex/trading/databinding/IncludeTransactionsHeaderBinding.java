/*
 * Gives typed access to the transactions header layout, two TextViews named header and
 * transactionsDate inside a LinearLayout. The inflate overloads inflate the layout and pass its
 * root to bind, which finds both TextViews by id, header first, and throws on the first one
 * missing. The root LinearLayout is held as both rootView and transactionsHeaderRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTransactionsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView transactionsDate;

    @NonNull
    public final LinearLayout transactionsHeaderRoot;

    @NonNull
    public static IncludeTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; attaching happens below
        // only when asked.
        View root = inflater.inflate(R.layout.include_transactions_header, parent, false);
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

    private IncludeTransactionsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView header, @NonNull TextView transactionsDate,
            @NonNull LinearLayout transactionsHeaderRoot) {
        this.rootView = rootView;
        this.header = header;
        this.transactionsDate = transactionsDate;
        this.transactionsHeaderRoot = transactionsHeaderRoot;
    }

    @NonNull
    public static IncludeTransactionsHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A failed lookup breaks out with id naming the missing view; if header is absent,
        // transactionsDate is never searched.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.transactionsDate;
            TextView transactionsDate = ViewBindings.findChildViewById(rootView, id);
            if (transactionsDate == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root and throws ClassCastException otherwise.
            LinearLayout transactionsHeaderRoot = (LinearLayout) rootView;

            // The same root fills both rootView and transactionsHeaderRoot.
            return new IncludeTransactionsHeaderBinding((LinearLayout) rootView, header,
                    transactionsDate, transactionsHeaderRoot);
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
