// Stand-in for the ixvevio charting SDK (not served): a range of Integer values.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IntegerRange extends NumericRange<Integer> {
    public IntegerRange() {
        this(0, 0);
    }

    public IntegerRange(Integer min, Integer max) {
        super(min, max, GenericMathFactory.INTEGER_MATH);
    }

    public IntegerRange(IntegerRange range) {
        super(range, GenericMathFactory.INTEGER_MATH);
    }

    @Override
    public IRange<Integer> clone() {
        return new IntegerRange(this);
    }

    @Override
    public Class<Integer> getValueType() {
        return Integer.class;
    }
}
