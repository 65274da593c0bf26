// Stand-in for the ixvevio charting SDK (not served): a range of Long values.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class LongRange extends NumericRange<Long> {
    public LongRange() {
        this(0L, 0L);
    }

    public LongRange(Long min, Long max) {
        super(min, max, GenericMathFactory.LONG_MATH);
    }

    public LongRange(LongRange range) {
        super(range, GenericMathFactory.LONG_MATH);
    }

    @Override
    public IRange<Long> clone() {
        return new LongRange(this);
    }

    @Override
    public Class<Long> getValueType() {
        return Long.class;
    }
}
