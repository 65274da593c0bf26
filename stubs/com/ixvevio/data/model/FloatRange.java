// Stand-in for the ixvevio charting SDK (not served): a range of Float values.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class FloatRange extends NumericRange<Float> {
    public FloatRange() {
        this(0f, 0f);
    }

    public FloatRange(Float min, Float max) {
        super(min, max, GenericMathFactory.FLOAT_MATH);
    }

    public FloatRange(FloatRange range) {
        super(range, GenericMathFactory.FLOAT_MATH);
    }

    @Override
    public IRange<Float> clone() {
        return new FloatRange(this);
    }

    @Override
    public Class<Float> getValueType() {
        return Float.class;
    }
}
