/*
 * Range of Date values that uses epoch milliseconds for its double views and when growing.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.util.Date;

public class DateRange extends RangeBase<Date>
{

    public DateRange() {
        this(DateUtil.DATE_MAX_VALUE, DateUtil.DATE_MAX_VALUE);
    }

    public DateRange(Date min, Date max) {
        super(min, max, GenericMathFactory.DATE_MATH);
    }

    public IRange<Date> clone() throws CloneNotSupportedException {
        return new DateRange(this);
    }

    public DateRange(RangeBase<Date> range) {
        super(range, GenericMathFactory.DATE_MATH);
    }

    public double getMaxAsDouble()
    {
        return (double)this.getMax().getTime();
    }

    public double getMinAsDouble()
    {
        return (double)this.getMin().getTime();
    }

    public Class<Date> getValueType() {
        return Date.class;
    }

    public void growBy(double minFraction, double maxFraction)
    {
        // Does nothing unless both ends count as defined according to ComparableUtil.isDefined.
        if (ComparableUtil.isDefined(this.getMin()) && ComparableUtil.isDefined(this.getMax()))
        {
            long diff = this.getDiff().getTime();
            boolean isZero = this.getIsZero();
            // Growth is a fraction of the width, or of each end's own millisecond value when the
            // width is zero; e.g., min 1000 and max 2000 with both fractions 0.1 give newMin 900
            // and newMax 2100.
            long newMax = (long)(this.getMax().getTime() + maxFraction * (double)(isZero ? this.getMax().getTime() : diff));
            long newMin = (long)(this.getMin().getTime() - minFraction * (double)(isZero ? this.getMin().getTime() : diff));
            long swap;
            // Results above the fixed upper millisecond limit or below zero leave the range
            // unchanged.
            if (newMax <= 315555177599999L && newMin >= 0L)
            {
                if (newMin < newMax)
                {
                    swap = newMax;
                    newMax = newMin;
                    newMin = swap;
                }

                this.setMinMax(new Date(newMax), new Date(newMin));
            }
        }
    }
}
