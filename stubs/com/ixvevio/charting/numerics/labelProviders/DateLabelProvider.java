// Stand-in for the ixvevio charting SDK (not served): formats epoch milliseconds with the axis' text formatting (a SimpleDateFormat pattern).
package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateLabelProvider extends LabelProviderBase {
    @Override
    public CharSequence formatLabel(double dataValue) {
        String pattern = axis != null ? axis.getTextFormatting() : null;
        return new SimpleDateFormat(pattern != null && !pattern.isEmpty() ? pattern : "dd MMM yyyy", Locale.getDefault())
                .format(new Date((long) dataValue));
    }
}
