/*
 * A text view that shows the formatted axis value at the cursor. update passes the raw value to
 * the shared AxisInfo, and updateInternal copies the formatted text into the view before a
 * relayout and a redraw. The theme supplies the text style and a background as a weak value, while
 * setTooltipBackground stores a strong one. Either change reaches the view through the property
 * listener.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.ObservableSmartPropertyInteger;
import com.ixvevio.core.framework.SmartPropertyInteger;

public class AxisTooltip extends TooltipBase implements IAxisTooltip {
    private final AxisInfo axisInfo;

    /**
     * The listener treats the int as a drawable resource id and applies it each time the value
     * changes.
     */
    protected final SmartPropertyInteger tooltipBackgroundProperty = new ObservableSmartPropertyInteger(new ObservableSmartPropertyInteger.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(int oldValue, int newValue) {
            AxisTooltip.this.setBackgroundResource(newValue);
        }
    });

    public AxisTooltip(final Context context, final AxisInfo axisInfo) {
        super(context);

        this.axisInfo = axisInfo;

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Padding is 3 dp horizontally and 1 dp vertically, rounded to pixels; at a density of 2
        // this gives 6 px and 2 px.
        final int horizontalPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        final int verticalPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));

        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        themeProvider.getAxisTooltipTextStyle().initTextView(this);
        tooltipBackgroundProperty.setWeakValue(themeProvider.getAxisTooltipBackground());
    }

    @Override
    public void clear() {
        // Only the AxisInfo is reset; the text already shown in the view stays until the next
        // update.
        axisInfo.clear();
    }

    @Override
    public final IAxis getAxis() {
        return axisInfo.getAxis();
    }

    @Override
    public final AxisInfo getAxisInfo() {
        return axisInfo;
    }

    public final void setTooltipBackground(int value) {
        tooltipBackgroundProperty.setStrongValue(value);
    }

    @Override
    public void update(Comparable dataValue) {
        // AxisInfo is updated first so that updateInternal reads the freshly formatted value.
        axisInfo.update(dataValue);

        if (updateInternal(axisInfo)) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Returning false skips the relayout and redraw; this base version always returns true.
     */
    protected boolean updateInternal(AxisInfo axisInfo) {
        this.setText(axisInfo.cursorFormattedDataValue);

        return true;
    }

    @Override
    public void updateTooltip(Action1<View> callback) {
        // The callback runs at once with this view as its argument.
        callback.execute(this);
    }
}
