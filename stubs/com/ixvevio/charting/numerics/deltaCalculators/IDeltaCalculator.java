// Stand-in for the ixvevio charting SDK (not served): works out tick spacing for an axis range.
package com.ixvevio.charting.numerics.deltaCalculators;

public interface IDeltaCalculator {
    IAxisDelta getDeltaFromRange(Comparable<?> minimum, Comparable<?> maximum, int minorsPerMajor, int majorTickCount);
}
