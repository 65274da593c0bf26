/*
 * An axis over Date values, which it converts to and from doubles through ComparableUtil for
 * calculation. The constructor installs weak defaults for both text formats and five minor ticks
 * per major tick, along with date-specific tick, label and range-calculation helpers. Zoom limits
 * are Long values compared against the millisecond span of a proposed range.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.DateTickProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.DateRangeCalculationHelper;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

public class DateAxis extends AxisBase<Date> implements IDateAxis {
    public static final String DEFAULT_SUB_DAY_TEXT_FORMATTING = "HH:mm:ss";

    public static final String DEFAULT_TEXT_FORMATTING = "dd MMM yyyy";

    protected final SmartProperty<String> subDayTextFormattingProperty = new NotifiableSmartProperty<String>(invalidateElement);

    /**
     * Formatting and minor-tick defaults are set as weak values; the setter and the public
     * constructor path leave them unchanged.
     */
    protected DateAxis(final IRange<Date> visibleRange, final IAxisModifierSurface modifierSurface) {
        super(visibleRange, modifierSurface);

        textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
        subDayTextFormattingProperty.setWeakValue(DEFAULT_SUB_DAY_TEXT_FORMATTING);
        minorsPerMajorProperty.setWeakValue(5);

        setTickProvider(new DateTickProvider());

        setLabelProvider(new DateLabelProvider());

        final DateRangeCalculationHelper rangeCalculationHelper = new DateRangeCalculationHelper();
        setRangeCalculationHelper(rangeCalculationHelper);
    }

    public DateAxis(final Context context) {
        this(createDefaultRange(), new AxisModifierSurface(context));
    }

    /**
     * The range is one day either side of the clock time at construction, so axes built at
     * different moments get different defaults.
     */
    static DateRange createDefaultRange() {
        final Date now = new Date();
        final Date min = new Date(now.getTime() - DateIntervalUtil.fromDays(1));
        final Date max = new Date(now.getTime() + DateIntervalUtil.fromDays(1));
        return new DateRange(min, max);
    }

    @Override
    protected final Comparable fromDouble(final double d) {
        return ComparableUtil.toDate(d);
    }

    @Override
    public String getSubDayTextFormatting() {
        return subDayTextFormattingProperty.getValue();
    }

    @Override
    protected Class<Date> getType() {
        return Date.class;
    }

    @Override
    protected Class<? extends IRange<Date>> getVisibleRangeType() {
        return DateRange.class;
    }

    /**
     * Zoom constraints are given as Long, matching the getTime() span of the range difference used
     * in isZoomConstrainSatisfied.
     */
    @Override
    protected Class<? extends Comparable> getZoomConstrainType() {
        return Long.class;
    }

    @Override
    protected boolean isZoomConstrainSatisfied(final IRange<Date> newRange) {
        final Comparable minimalZoomConstrain = getMinimalZoomConstrain();
        final Comparable maximumZoomConstrain = getMaximumZoomConstrain();

        return ((minimalZoomConstrain == null || toDouble(newRange.getDiff().getTime()) >= toDouble(minimalZoomConstrain)) &&
                (maximumZoomConstrain == null || toDouble(newRange.getDiff().getTime()) <= toDouble(maximumZoomConstrain)));
    }

    @Override
    public void setSubDayTextFormatting(final String subDayTextFormatting) {
        subDayTextFormattingProperty.setStrongValue(subDayTextFormatting);
    }

    @Override
    protected final double toDouble(final Comparable c) {
        return ComparableUtil.toDouble(c);
    }
}
