// Stand-in for the ixvevio charting SDK (not served): a range of Short values.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class ShortRange extends NumericRange<Short> {
    public ShortRange() {
        this((short) 0, (short) 0);
    }

    public ShortRange(Short min, Short max) {
        super(min, max, GenericMathFactory.SHORT_MATH);
    }

    public ShortRange(ShortRange range) {
        super(range, GenericMathFactory.SHORT_MATH);
    }

    @Override
    public IRange<Short> clone() {
        return new ShortRange(this);
    }

    @Override
    public Class<Short> getValueType() {
        return Short.class;
    }
}
