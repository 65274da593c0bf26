// Stand-in for the ixvevio charting SDK (not served): a SmartPropertyInteger that reports old and new
// values.
package com.ixvevio.core.framework;

public class ObservableSmartPropertyInteger extends SmartPropertyInteger {
    public interface IPropertyChangeListener {
        void onPropertyChanged(int oldValue, int newValue);
    }

    private final IPropertyChangeListener listener;

    public ObservableSmartPropertyInteger(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onValueChanged(int oldValue, int newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
