// Stand-in for the ixvevio charting SDK (not served): IMath for each value type the ranges use.
package com.ixvevio.data.numerics.math;

import java.util.Date;

public final class GenericMathFactory {
    private GenericMathFactory() {
    }

    private abstract static class MathBase<T extends Comparable<T>> implements IMath<T> {
        @Override
        public int compare(T a, T b) {
            return a.compareTo(b);
        }
    }

    public static final IMath<Double> DOUBLE_MATH = new MathBase<Double>() {
        public Double subtract(Double a, Double b) { return a - b; }
        public Double fromDouble(double value) { return value; }
        public Double getZeroValue() { return 0d; }
    };

    public static final IMath<Float> FLOAT_MATH = new MathBase<Float>() {
        public Float subtract(Float a, Float b) { return a - b; }
        public Float fromDouble(double value) { return (float) value; }
        public Float getZeroValue() { return 0f; }
    };

    public static final IMath<Long> LONG_MATH = new MathBase<Long>() {
        public Long subtract(Long a, Long b) { return a - b; }
        public Long fromDouble(double value) { return (long) value; }
        public Long getZeroValue() { return 0L; }
    };

    public static final IMath<Integer> INTEGER_MATH = new MathBase<Integer>() {
        public Integer subtract(Integer a, Integer b) { return a - b; }
        public Integer fromDouble(double value) { return (int) value; }
        public Integer getZeroValue() { return 0; }
    };

    public static final IMath<Short> SHORT_MATH = new MathBase<Short>() {
        public Short subtract(Short a, Short b) { return (short) (a - b); }
        public Short fromDouble(double value) { return (short) value; }
        public Short getZeroValue() { return 0; }
    };

    /** Dates are handled as milliseconds; a difference is a Date holding that many. */
    public static final IMath<Date> DATE_MATH = new MathBase<Date>() {
        public Date subtract(Date a, Date b) { return new Date(a.getTime() - b.getTime()); }
        public Date fromDouble(double value) { return new Date((long) value); }
        public Date getZeroValue() { return new Date(0); }
    };
}
