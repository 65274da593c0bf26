// Stand-in for the ixvevio charting SDK (not served): formats numbers with the axis' text formatting (a DecimalFormat pattern).
package com.ixvevio.charting.numerics.labelProviders;

import java.text.DecimalFormat;

public class NumericLabelProvider extends LabelProviderBase {
    @Override
    public CharSequence formatLabel(double dataValue) {
        String pattern = axis != null ? axis.getTextFormatting() : null;
        return new DecimalFormat(pattern != null && !pattern.isEmpty() ? pattern : "0.####").format(dataValue);
    }
}
