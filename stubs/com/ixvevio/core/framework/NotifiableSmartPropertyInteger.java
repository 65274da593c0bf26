// Stand-in for the ixvevio charting SDK (not served): a SmartPropertyInteger that tells a listener about changes.
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyInteger extends SmartPropertyInteger {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyInteger(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public NotifiableSmartPropertyInteger(IPropertyChangeListener listener, int initial) {
        super(initial);
        this.listener = listener;
    }

    @Override
    protected void onValueChanged(int oldValue, int newValue) {
        if (listener != null) listener.onPropertyChanged();
    }
}
