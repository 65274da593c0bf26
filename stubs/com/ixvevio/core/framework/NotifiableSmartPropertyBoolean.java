// Stand-in for the ixvevio charting SDK (not served): a SmartPropertyBoolean that tells a listener about changes.
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyBoolean extends SmartPropertyBoolean {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyBoolean(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public NotifiableSmartPropertyBoolean(IPropertyChangeListener listener, boolean initial) {
        super(initial);
        this.listener = listener;
    }

    @Override
    protected void onValueChanged(boolean oldValue, boolean newValue) {
        if (listener != null) listener.onPropertyChanged();
    }
}
