/*
 * Holds a min and a max of a comparable type and notifies registered observers whenever they
 * change. Arithmetic goes through the IMath supplied by the subclass, which computes the width by
 * subtraction and converts from doubles; ordering uses that math or compareTo. Every mutator ends
 * in setMin, setMax or setMinMaxForced. These store the new ends and then call each observer
 * synchronously with the old and new values and a code naming what changed.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.Objects;

public abstract class RangeBase<T extends Comparable<T>> implements IRange<T>
{
    /**
     * Guarded by this object's monitor, since adding, removing and notifying all synchronize on
     * this.
     */
    private final ArrayList observers = new ArrayList();
    private Comparable max;
    private Comparable min;
    protected final IMath<T> math;

    protected RangeBase(RangeBase<T> range, IMath<T> math)
    {
        // Copies the source range's min and max references, not the objects they point to.
        this((T)range.min, (T)range.max, math);
    }

    /**
     * Clamps each end into lower..upper and then sets both at once; e.g., 0..10 clipped to 2..8
     * becomes 2..8, and 12..15 becomes 8..8.
     */
    private void clipWithin(Comparable lower, Comparable upper)
    {
        Comparable newMin = this.min;
        if (this.math.compare((T)newMin, (T)lower) < 0)
        {
            newMin = lower;
        }

        if (this.math.compare((T)newMin, (T)upper) > 0)
        {
            newMin = upper;
        }

        Comparable newMax = this.max;
        if (this.math.compare((T)newMax, (T)upper) > 0)
        {
            newMax = upper;
        }

        if (this.math.compare((T)newMax, (T)lower) < 0)
        {
            newMax = lower;
        }

        this.setMinMax((T)newMin, (T)newMax);
    }

    public final void clipTo(IRange<T> range)
    {
        this.clipWithin(range.getMin(), range.getMax());
    }

    public final void union(IRange<T> range)
    {
        this.union(range.getMin(), range.getMax());
    }

    protected RangeBase(T min, T max, IMath<T> math)
    {
        this.max = max;
        this.min = min;
        this.math = math;
    }

    public final void clipTo(IRange<T> range, RangeClipMode mode)
    {
        Comparable lower;
        Comparable upper;
        switch (mode)
        {
            // Min mode clips only the low side to the other range's min and keeps this max as the
            // upper bound; Max mode does the reverse; any other mode clips both sides.
            case Min:
                lower = range.getMin();
                upper = this.max;
                break;
            case Max:
                lower = this.min;
                upper = range.getMax();
                break;
            default:
                lower = range.getMin();
                upper = range.getMax();
        }

        this.clipWithin(lower, upper);
    }

    public final void union(T min, T max)
    {
        // Combines the ends through ComparableUtil.min and ComparableUtil.max, and notifies only
        // if either end actually changed.
        this.setMinMax(ComparableUtil.min((T)this.min, min), ComparableUtil.max((T)this.max, max));
    }

    /**
     * Observers run on the caller's thread while this object's monitor is held; changedProperty is
     * 0 for both ends, 1 for max and 2 for min.
     */
    private synchronized void notifyRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changedProperty)
    {
        int index = 0;

        for (int size = this.observers.size(); index < size; ++index)
        {
            IRangeChangeObserver observer = (IRangeChangeObserver)this.observers.get(index);
            observer.onRangeChanged(oldMin, oldMax, newMin, newMax, changedProperty);
        }

    }

    public final void addRangeChangeObserver(IRangeChangeObserver<T> observer)
    {
        Guard.notNull(observer, "observer");
        synchronized(this)
        {
            ListUtil.safeAddExact(this.observers, observer);
        }
    }

    public abstract IRange<T> clone() throws CloneNotSupportedException;

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (other != null && this.getClass() == other.getClass())
        {
            RangeBase range = (RangeBase)other;
            // Equality requires the exact same class and equal ends, which matches hashCode.
            return this.max.equals(range.max) && this.min.equals(range.min);
        }
        else {
            return false;
        }
    }

    public T getDiff()
    {
        return this.math.subtract((T)this.max, (T)this.min);
    }

    public boolean getIsDefined()
    {
        return ComparableUtil.isDefined((T)this.min) && ComparableUtil.isDefined((T)this.max);
    }

    /**
     * Allows min to equal max, so a zero-width range counts as valid.
     */
    public final boolean getIsMinMaxValid()
    {
        return this.min.compareTo(this.max) <= 0;
    }

    public boolean getIsZero()
    {
        return this.getDiff().compareTo(this.math.getZeroValue()) == 0;
    }

    public final IMath<T> getMath()
    {
        return this.math;
    }

    public final T getMax()
    {
        return (T)this.max;
    }

    public final T getMin()
    {
        return (T)this.min;
    }

    @Override
    public int hashCode()
    {
        return this.max.hashCode() * 31 + this.min.hashCode();
    }

    public final boolean isValueWithinRange(T value)
    {
        // Both ends are inclusive.
        return this.min.compareTo(value) <= 0 && this.max.compareTo(value) >= 0;
    }

    public final synchronized void removeRangeChangeObserver(IRangeChangeObserver<T> observer)
    {
        this.observers.remove(observer);
    }

    public final void set(IRange<T> range)
    {
        this.setMinMax(range.getMin(), range.getMax());
    }

    public final void setMax(T max)
    {
        // Uses Objects.equals, so setting the same value, or null over null, fires no
        // notification.
        if (!Objects.equals(this.max, max))
        {
            Comparable oldMax = this.max;
            this.max = max;
            this.notifyRangeChanged((T)this.min, (T)oldMax, (T)this.min, max, 1);
        }
    }

    public final void setMin(T min)
    {
        if (!Objects.equals(this.min, min))
        {
            Comparable oldMin = this.min;
            this.min = min;
            this.notifyRangeChanged((T)oldMin, (T)this.max, min, (T)this.max, 2);
        }
    }

    public final void setMinMax(T min, T max)
    {
        // Skips notification when both ends equal the current ones, whereas setMinMaxForced
        // notifies regardless.
        if (!Objects.equals(this.min, min) || !Objects.equals(this.max, max))
        {
            this.setMinMaxForced(min, max);
        }
    }

    public final void setMinMaxDouble(double min, double max)
    {
        this.setMinMax(this.math.fromDouble(min), this.math.fromDouble(max));
    }

    public final void setMinMaxDoubleForced(double min, double max)
    {
        this.setMinMaxForced(this.math.fromDouble(min), this.math.fromDouble(max));
    }

    public final void setMinMaxForced(T min, T max)
    {
        Comparable oldMin = this.min;
        Comparable oldMax = this.max;
        this.min = min;
        this.max = max;
        this.notifyRangeChanged((T)oldMin, (T)oldMax, min, max, 0);
    }

    public final void setMinMaxWithLimit(double min, double max, IRange<T> limit)
    {
        // Clamps in double space against the limit and then converts back through math; e.g.,
        // -5..50 within a 0..20 limit sets 0..20.
        this.setMinMaxDouble(Math.max(min, limit.getMinAsDouble()), Math.min(max, limit.getMaxAsDouble()));
    }

    public String toString()
    {
        return String.format("%s (Min = %s, Max = %s)", this.getClass().toString(), this.min.toString(), this.max.toString());
    }
}
