/*
 * Gives typed access to the search input and hint views of the search_field layout through the
 * data binding library. inflate uses the default binding component. inflateInternal inflates the
 * layout and casts the result to this type. A concrete subclass supplies setListener for the
 * ComposeListHost.
 */
package app.ui.binding;

import listhost.ComposeListHost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView hintView;
    /**
     * Holds null until a subclass assigns it; protected so setListener implementations can reach
     * it.
     */
    protected ComposeListHost listener;

    /**
     * o, view and n pass straight to ViewDataBinding; only the two views are kept here.
     */
    protected SearchFieldBinding(final Object o, final View view, final int n, final EditText searchInput, final TextView hintView) {
        super(o, view, n);
        this.searchInput = searchInput;
        this.hintView = hintView;
    }

    @NonNull
    public static SearchFieldBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflateInternal(layoutInflater, viewGroup, b, bindingutil.BindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFieldBinding inflateInternal(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // A layout that does not yield this binding type makes the cast throw ClassCastException.
        return (SearchFieldBinding) ViewDataBinding.inflateInternal(layoutInflater, LineAuthTypes.ClickStreamMetricMapper.search_field, viewGroup, b, o);
    }

    public abstract void setListener(final ComposeListHost p0);
}
