/*
 * Range of Double values whose zero test applies DoubleUtil.isZero to the width, and whose growth
 * never leaves a zero-width range sitting at zero.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class DoubleRange extends NumericRange<Double>
{

    public DoubleRange() {
        this(0.0D, 0.0D);
    }

    public DoubleRange(Double min, Double max) {
        super(min, max, GenericMathFactory.DOUBLE_MATH);
    }

    public IRange<Double> clone() throws CloneNotSupportedException {
        return new DoubleRange(this);
    }

    public DoubleRange(DoubleRange range) {
        super(range, GenericMathFactory.DOUBLE_MATH);
    }

    @Override
    public boolean getIsZero() {
        return DoubleUtil.isZero(getDiff().doubleValue());
    }

    public final Class<Double> getValueType() {
        return Double.class;
    }

    public void growBy(double minFraction, double maxFraction)
    {
        double diff = this.getDiff().doubleValue();
        boolean isZero = this.getIsZero();
        // Growth is based on the width, falling back to each end's own value when the width is
        // zero; e.g., 0..10 with both fractions 0.1 becomes -1..11, and 5..5 becomes 4.5..5.5.
        double newMin = this.getMin().doubleValue() - minFraction * (isZero ? this.getMin().doubleValue() : diff);
        double newMax = this.getMax().doubleValue() + maxFraction * (isZero ? this.getMax().doubleValue() : diff);
        double swap;
        if (newMin >= newMax)
        {
            swap = newMin;
            newMin = newMax;
            newMax = swap;
        }

        // A range still empty at zero, such as 0..0, which no fraction can widen, is replaced by
        // -1..1.
        if (DoubleUtil.isZero(newMin - newMax) && DoubleUtil.isZero(newMin))
        {
            newMin = -1.0D;
            newMax = 1.0D;
        }

        this.setMinMax(newMin, newMax);
    }
}
