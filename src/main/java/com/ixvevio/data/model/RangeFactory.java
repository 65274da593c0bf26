/*
 * Creates default-valued ranges for a fixed set of value classes, using per-type factories held in
 * a static map that is filled at class load. newRange looks up the factory for the exact Class
 * given, builds a fresh range and, in one overload, sets its ends. clone delegates to the range's
 * own clone.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RangeFactory
{
    public static final Factory<IRange> DOUBLE_RANGE_FACTORY = new Factory<IRange>()
    {
        public IRange create()
        {
            return new DoubleRange();
        }
    };
    public static final Factory<IRange> FLOAT_RANGE_FACTORY = new Factory<IRange>()
    {
        public IRange create()
        {
            return new FloatRange();
        }
    };
    public static final Factory<IRange> INTEGER_RANGE_FACTORY = new Factory<IRange>()
    {
        public IRange create()
        {
            return new IntegerRange();
        }
    };
    public static final Factory<IRange> SHORT_RANGE_FACTORY = new Factory<IRange>()
    {
        public IRange create()
        {
            return new ShortRange();
        }
    };
    public static final Factory<IRange> LONG_RANGE_FACTORY = new Factory<IRange>()
    {
        public IRange create()
        {
            return new LongRange();
        }
    };
    public static final Factory<IRange> DATE_RANGE_FACTORY = new Factory<IRange>()
    {
        public IRange create()
        {
            return new DateRange();
        }
    };
    /**
     * Keyed by exact Class, so a subclass of a registered type, like any unregistered type, finds
     * no factory.
     */
    private static final Map factoriesByType = new HashMap();

    static
    {
        factoriesByType.put(Double.class, DOUBLE_RANGE_FACTORY);
        factoriesByType.put(Float.class, FLOAT_RANGE_FACTORY);
        factoriesByType.put(Integer.class, INTEGER_RANGE_FACTORY);
        factoriesByType.put(Short.class, SHORT_RANGE_FACTORY);
        factoriesByType.put(Long.class, LONG_RANGE_FACTORY);
        factoriesByType.put(Date.class, DATE_RANGE_FACTORY);
    }

    public static <T extends Comparable<T>> IRange<T> newRange(Class<T> type)
    {
        Factory factory;
        // Returns null rather than throwing for an unregistered type.
        return (factory = (Factory)factoriesByType.get(type)) != null ? (IRange)factory.create() : null;
    }

    public static <T extends Comparable<T>> IRange<T> newRange(Class<T> type, T min, T max)
    {
        Factory factory;
        if ((factory = (Factory)factoriesByType.get(type)) != null)
        {
            IRange range = (IRange)factory.create();
            // The ends are set after default construction, replacing the type's default ends; this
            // change goes through setMinMax and so notifies only if they differ.
            range.setMinMax(min, max);
            return range;
        }
        else
        {
            return null;
        }
    }

    public static <T extends Comparable<T>> IRange<T> clone(IRange<T> range)
    {
        try
        {
            return (IRange)range.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Logs the failure through the debug logger and returns null, so callers must handle a
            // null copy.
            IxveVioDebugLogger.instance().handleException(e);
            return null;
        }
    }
}
