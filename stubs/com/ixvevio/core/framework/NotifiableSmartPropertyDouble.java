// Stand-in for the ixvevio charting SDK (not served): a SmartPropertyDouble that tells a listener about changes.
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyDouble extends SmartPropertyDouble {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyDouble(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public NotifiableSmartPropertyDouble(IPropertyChangeListener listener, double initial) {
        super(initial);
        this.listener = listener;
    }

    @Override
    protected void onValueChanged(double oldValue, double newValue) {
        if (listener != null) listener.onPropertyChanged();
    }
}
