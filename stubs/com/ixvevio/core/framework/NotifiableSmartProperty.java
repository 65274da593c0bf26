// Stand-in for the ixvevio charting SDK (not served): a SmartProperty that tells a listener about changes.
package com.ixvevio.core.framework;

public class NotifiableSmartProperty<T> extends SmartProperty<T> {
    private final IPropertyChangeListener listener;

    public NotifiableSmartProperty(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public NotifiableSmartProperty(IPropertyChangeListener listener, T initial) {
        super(initial);
        this.listener = listener;
    }

    @Override
    protected void onValueChanged(T oldValue, T newValue) {
        if (listener != null) listener.onPropertyChanged();
    }
}
