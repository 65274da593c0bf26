/*
 * Holds typed references to every view in the form_fields layout, so callers reach each field
 * without lookups. The views come through the data binding library. inflate supplies the library's
 * default binding component to inflateInternal. inflateInternal inflates the layout through
 * ViewDataBinding and casts the result to this type. How the ComposeListHost listener is applied
 * is left to a concrete subclass through setListener.
 */
package app.ui.binding;

import listhost.ComposeListHost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintView;
    @NonNull
    public final View separator;
    @NonNull
    public final EditText textInput;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final View spacer;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final TextView helpView;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView footnoteView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView summaryView;
    /**
     * Protected so the subclass that implements setListener can read and assign it; it holds null
     * until something assigns it.
     */
    protected ComposeListHost listener;

    /**
     * Parameters arrive in a different order from the field declarations, so each is assigned by
     * name. Swapping two same-typed arguments at a call site would silently bind the wrong view.
     * o, view and n go unchanged to the ViewDataBinding constructor.
     */
    protected FormFieldsBinding(final Object o, final View view, final int n, final View divider, final TextView titleView, final TextView subtitleView, final TextView summaryView, final TextView hintView, final View separator, final EditText textInput, final TextView errorView, final View spacer, final EditText emailInput, final TextView linkView, final TextView helpView, final CheckBox rememberCheckBox, final ConstraintLayout containerLayout, final TextView footnoteView) {
        super(o, view, n);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.hintView = hintView;
        this.separator = separator;
        this.textInput = textInput;
        this.errorView = errorView;
        this.spacer = spacer;
        this.emailInput = emailInput;
        this.linkView = linkView;
        this.helpView = helpView;
        this.rememberCheckBox = rememberCheckBox;
        this.containerLayout = containerLayout;
        this.footnoteView = footnoteView;
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Callers that need a non-default binding component must call inflateInternal directly.
        return inflateInternal(layoutInflater, viewGroup, b, bindingutil.BindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormFieldsBinding inflateInternal(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // b is the attach-to-parent flag handed to the inflater; viewGroup may be null when b is
        // false. The cast fails with ClassCastException if the layout does not produce this
        // binding type.
        return (FormFieldsBinding) ViewDataBinding.inflateInternal(layoutInflater, LineAuthTypes.ClickStreamMetricMapper.form_fields, viewGroup, b, o);
    }

    /**
     * Abstract, so each concrete binding decides how the listener reaches the bound views.
     */
    public abstract void setListener(final ComposeListHost p0);
}
